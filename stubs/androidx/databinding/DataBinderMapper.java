// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served on Maven Central).
// Base of the generated mappers that turn an inflated layout into its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of the libraries this module's layouts rely on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
