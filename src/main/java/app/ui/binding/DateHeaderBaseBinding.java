/*
 * Abstract holder for the date header layout: it keeps the single text view the concrete binding
 * passes in and tracks no observable fields, hence the 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DateHeaderBaseBinding extends ViewDataBinding {

    public final AppCompatTextView dateText;

    public DateHeaderBaseBinding(Object _bindingComponent, View _root,
                                 AppCompatTextView dateText) {

        super(_bindingComponent, _root, 0);
        this.dateText = dateText;
    }

}
