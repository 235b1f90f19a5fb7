/*
 * Holds the views of a PDF list row: a document icon, a thumbnail, size, time and title labels,
 * and a selection view. The concrete binding supplies them once through the constructor, and they
 * stay fixed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PdfItemBaseBinding extends ViewDataBinding {
    // imageView
    @NonNull
    public final ImageView docIcon;
    @NonNull
    public final ImageView thumbnail;

    // textView
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    // view
    @NonNull
    public final View selectedView;

    public PdfItemBaseBinding(Object bindingComponent, View view, ImageView docIcon,
                                 ImageView thumbnail, TextView sizeText, TextView timeText,
                                 TextView titleText, View selectedView) {
        // The 0 tells the runtime that the row watches no observable fields.
        super(bindingComponent, view, 0);

        // views
        this.docIcon = docIcon;
        this.thumbnail = thumbnail;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.selectedView = selectedView;
    }
}
