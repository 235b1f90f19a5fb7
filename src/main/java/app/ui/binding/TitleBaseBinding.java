/*
 * Holds a single title TextView for a concrete binding; the constructor stores it once and tells
 * the runtime there are no observable fields to watch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;

    public TitleBaseBinding(Object bindingComponent, View view, @NonNull TextView titleText) {
        super(bindingComponent, view, 0);

        // views
        this.titleText = titleText;
    }
}
