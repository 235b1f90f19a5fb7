/*
 * Holds typed references to every view of a toolbar layout, filled by ToolbarBindingImpl from its
 * slot array. MainActivityBindingImpl holds a ToolbarBinding as the included child in its slot 1
 * and forwards dirty checks and rebinds to it. The fields form a plain group, a chat group and a
 * media group, each with a selection layout, a back image, a select-all image and a title text,
 * plus images for the title bar. The constructor only assigns fields, so any view logic lives in
 * callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ConstraintLayout chatSelectionLayout;

    /**
     * Filled from slot 0 in ToolbarBindingImpl, where its tag is cleared after mapping.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout mediaSelectionLayout;

    public final ConstraintLayout selectionLayout;

    public final ImageView backImage;

    public final ImageView chatBackImage;

    public final ImageView mediaBackImage;

    /**
     * Filled from slot 17, which is mapped from R.id.iv_empty.
     */
    public final ImageView emptyImage;

    public final ImageView mediaShareImage;

    public final ImageView filterImage;

    /**
     * Filled from slot 2. It is a LottieAnimationView, so callers that treat it as an ImageView
     * must go through that type.
     */
    public final LottieAnimationView premiumAnimation;

    public final ImageView selectAllImage;

    public final ImageView chatSelectAllImage;

    public final ImageView mediaSelectAllImage;

    public final ImageView chatDeleteImage;

    public final ImageView mediaDeleteImage;

    public final ImageView downloadImage;

    public final ImageView mediaDownloadImage;

    public final ImageView repostImage;

    public final ImageView shareImage;

    public final ImageView settingImage;

    public final ImageView whatsappImage;

    public final TextView selectionTitleText;

    public final TextView chatSelectionTitleText;

    public final TextView mediaSelectionTitleText;

    /**
     * Filled from slot 1. The other three TextViews come from slots 9, 16 and 22.
     */
    public final TextView toolbarTitleText;

    /**
     * Argument order must match ToolbarBindingImpl's casts exactly. There are 17 ImageView
     * parameters, interrupted only by the Lottie view, so swapping two of them compiles but binds
     * the wrong view.
     */
    public ToolbarBinding(Object _bindingComponent, View _root
            , ConstraintLayout chatSelectionLayout, ConstraintLayout rootLayout
            , ConstraintLayout mediaSelectionLayout, ConstraintLayout selectionLayout
            , ImageView backImage, ImageView chatBackImage, ImageView mediaBackImage
            , ImageView emptyImage, ImageView mediaShareImage, ImageView filterImage
            , LottieAnimationView premiumAnimation, ImageView selectAllImage, ImageView chatSelectAllImage
            , ImageView mediaSelectAllImage, ImageView chatDeleteImage, ImageView mediaDeleteImage
            , ImageView downloadImage, ImageView mediaDownloadImage, ImageView repostImage
            , ImageView shareImage, ImageView settingImage, ImageView whatsappImage
            , TextView selectionTitleText, TextView chatSelectionTitleText, TextView mediaSelectionTitleText
            , TextView toolbarTitleText) {
        // A local field count of 0 means no observable variables are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.chatSelectionLayout = chatSelectionLayout;
        this.rootLayout = rootLayout;
        this.mediaSelectionLayout = mediaSelectionLayout;
        this.selectionLayout = selectionLayout;
        this.backImage = backImage;
        this.chatBackImage = chatBackImage;
        this.mediaBackImage = mediaBackImage;
        this.emptyImage = emptyImage;
        this.mediaShareImage = mediaShareImage;
        this.filterImage = filterImage;
        this.premiumAnimation = premiumAnimation;
        this.selectAllImage = selectAllImage;
        this.chatSelectAllImage = chatSelectAllImage;
        this.mediaSelectAllImage = mediaSelectAllImage;
        this.chatDeleteImage = chatDeleteImage;
        this.mediaDeleteImage = mediaDeleteImage;
        this.downloadImage = downloadImage;
        this.mediaDownloadImage = mediaDownloadImage;
        this.repostImage = repostImage;
        this.shareImage = shareImage;
        this.settingImage = settingImage;
        this.whatsappImage = whatsappImage;
        this.selectionTitleText = selectionTitleText;
        this.chatSelectionTitleText = chatSelectionTitleText;
        this.mediaSelectionTitleText = mediaSelectionTitleText;
        this.toolbarTitleText = toolbarTitleText;
    }

}
