/*
 * Abstract data-binding base for a font list layout that exposes only its RecyclerView; a subclass
 * looks the view up and passes it in, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFontListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public BaseFontListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
