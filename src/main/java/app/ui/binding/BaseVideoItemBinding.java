/*
 * Abstract data-binding base for one video list row, keeping the deleted-video icon, the name,
 * size and time labels, and the view that marks the row as selected. A subclass finds these views
 * and passes them in, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVideoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deletedVideoIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View selectedView;

    /**
     * The three TextViews arrive as name, size, time; a swap would compile and show the wrong text
     * in each label.
     */
    public BaseVideoItemBinding(Object _bindingComponent, View _root, ImageView deletedVideoIcon, TextView nameText, TextView sizeText, TextView timeText, View selectedView) {
        super(_bindingComponent, _root, 0);
        this.deletedVideoIcon = deletedVideoIcon;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.selectedView = selectedView;
    }
}
