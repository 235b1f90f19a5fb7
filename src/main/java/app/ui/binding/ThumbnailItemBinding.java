/*
 * Abstract holder for a list item with one thumbnail image, three text views and a separator view,
 * stored exactly as they are passed in; it tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailItemBinding extends ViewDataBinding {

    public final ImageView thumbnailImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    /**
     * Typed as plain View, so the separator can be any view class.
     */
    public final View separator;

    public ThumbnailItemBinding(Object _bindingComponent, View _root,
                                ImageView thumbnailImage,
                                TextView primaryText,
                                TextView secondaryText,
                                TextView tertiaryText,
                                View separator) {

        super(_bindingComponent, _root, 0);
        this.thumbnailImage = thumbnailImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.separator = separator;
    }

}
