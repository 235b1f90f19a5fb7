/*
 * Abstract data-binding base for a status video grid cell, holding the same six views as the image
 * cell but typed as plain ImageView. The download icon is also exposed as ivDownloadImg, so both
 * fields refer to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStatusVideoBinding extends ViewDataBinding {

    public static final int defaultValue;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView checkboxIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView statusImageSelection;

    @NonNull
    public final ImageView audioIcon;

    // The name the item click actions read the download icon under.
    public final ImageView ivDownloadImg;

    static {
        defaultValue = 0;
    }

    /**
     * All six parameters are ImageView, so the compiler cannot catch a wrong order; the expected
     * order is audio, checkbox, download, play, thumbnail, selection.
     */
    public BaseStatusVideoBinding(Object _bindingComponent, View _root, ImageView audioIcon, ImageView checkboxIcon, ImageView downloadIcon, ImageView playIcon, ImageView statusImage, ImageView statusImageSelection) {
        super(_bindingComponent, _root, 0);
        this.audioIcon = audioIcon;
        this.checkboxIcon = checkboxIcon;
        this.downloadIcon = downloadIcon;
        this.playIcon = playIcon;
        this.statusImage = statusImage;
        this.statusImageSelection = statusImageSelection;
        // Same object as downloadIcon, so a click listener or visibility change set through either
        // field affects the one on-screen icon.
        this.ivDownloadImg = downloadIcon;
    }
}
