/*
 * Holds the views of a file list row for its concrete binding: an image, name, size and time
 * labels, and a selection view. Each is stored once from the constructor and exposed as a final
 * public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {

    // views
    // textView
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView timeText;

    // imageView
    @NonNull
    public final ImageView imageView;
    // view
    @NonNull
    public final View selectedView;

    public FileItemBaseBinding(Object bindingComponent, View view, ImageView imageView,
                                  TextView nameText, TextView sizeText, TextView timeText,
                                  View selectedView) {
        // Zero local fields: no observable objects are tracked, so the binding registers no change
        // listeners.
        super(bindingComponent, view, 0);

        // views
        this.imageView = imageView;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.selectedView = selectedView;
    }
}
