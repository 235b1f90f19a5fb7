/*
 * Abstract data-binding base for a status image grid cell: the thumbnail, its selection overlay,
 * and the play, audio, checkbox and download icons. Each view is also exposed under a second name,
 * so callers using either name reach the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseStatusImageBinding extends ViewDataBinding {

    public static final int defaultValue;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final ShapeableImageView statusImage;

    @NonNull
    public final ImageView checkboxIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ShapeableImageView statusImageSelection;

    @NonNull
    public final ImageView audioIcon;

    // The names callers read these views under.
    public final ImageView ivDownloadIcon;
    public final ImageView ivPlayIcon;
    public final ImageView ivAudioIcon;
    /**
     * seleted refers to the same view as statusImageSelection; ivDownloadIcon and ivDownloadImg
     * both refer to downloadIcon, so a change made through one name shows through the other.
     */
    public final ShapeableImageView seleted;
    public final ImageView ivDownloadImg;

    static {
        defaultValue = 0;
    }

    /**
     * The order is audio, checkbox, download, play, thumbnail, selection; the four plain icons
     * share a type, so a swapped argument would compile and bind the wrong view.
     */
    public BaseStatusImageBinding(Object _bindingComponent, View _root, ImageView audioIcon, ImageView checkboxIcon, ImageView downloadIcon, ImageView playIcon, ShapeableImageView statusImage, ShapeableImageView statusImageSelection) {
        super(_bindingComponent, _root, 0);
        this.audioIcon = audioIcon;
        this.checkboxIcon = checkboxIcon;
        this.downloadIcon = downloadIcon;
        this.playIcon = playIcon;
        this.statusImage = statusImage;
        this.statusImageSelection = statusImageSelection;
        this.ivDownloadIcon = downloadIcon;
        this.ivPlayIcon = playIcon;
        this.ivAudioIcon = audioIcon;
        this.seleted = statusImageSelection;
        this.ivDownloadImg = downloadIcon;
    }
}
