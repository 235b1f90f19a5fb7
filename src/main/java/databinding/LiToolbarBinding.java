/*
 * Wraps the toolbar include's data-binding object and maps its views onto the alias names callers
 * use, often two names for one view. The constructor hands every view to the superclass, then
 * assigns the aliases. Binding lifecycle calls pass through to the wrapped object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ToolbarBinding;

/**
 * The old main screen's toolbar (the li_toolbar include of activity_main_new) under the names MainActivityA
 * and its listeners read. It shares the views of the ToolbarBinding that data binding built for the include.
 * The toolbar holds the plain bar and three selection bars: statuses, chats and recovered media.
 */
public final class LiToolbarBinding extends ToolbarBinding {

    private final ToolbarBinding generated;

    // Plain bar.
    public final TextView title;
    public final ImageView ivBack, backButton;
    public final View ivPremium;
    public final ImageView ivAppType, actionButton;
    public final ImageView ivMenu, optionsButton;

    // Status selection bar.
    public final ConstraintLayout selectionBar;
    public final TextView tvSelectionFirst;
    public final ImageView ivSettings, ivSelectAll, selectAllIcon, ivShareSelected, ivDeleteSelected, ivDownloadSelected;

    // Chat selection bar.
    public final ConstraintLayout bannerContainer;
    public final TextView tvSelectionSecond;
    public final ImageView ivPrivateFolder, ivEmpty, ivSelectAllStatus, ivHelp;

    // Recovered-media selection bar.
    public final ConstraintLayout toolbar;
    public final TextView tvSelectionThird;
    public final ImageView ivShare, ivCloseSelection, ivSelectAllSaved, ivFilter, ivSaveToGallery;

    public LiToolbarBinding(ToolbarBinding b) {
        // Every view of the include goes to the superclass with a null component, so both bindings
        // refer to the same views.
        super(null, b.getRoot(), b.chatSelectionLayout, b.rootLayout, b.mediaSelectionLayout, b.selectionLayout,
                b.backImage, b.chatBackImage, b.mediaBackImage, b.emptyImage, b.mediaShareImage, b.filterImage,
                b.premiumAnimation, b.selectAllImage, b.chatSelectAllImage, b.mediaSelectAllImage, b.chatDeleteImage,
                b.mediaDeleteImage, b.downloadImage, b.mediaDownloadImage, b.repostImage, b.shareImage,
                b.settingImage, b.whatsappImage, b.selectionTitleText, b.chatSelectionTitleText,
                b.mediaSelectionTitleText, b.toolbarTitleText);
        this.generated = b;

        title = b.toolbarTitleText;
        // The settings icon: off on the status page (whose first tab is the settings page).
        ivBack = b.settingImage;
        backButton = b.settingImage;
        ivPremium = b.premiumAnimation;
        // App type and filter sheet: only on the status page.
        ivAppType = b.whatsappImage;
        actionButton = b.whatsappImage;
        ivMenu = b.filterImage;
        optionsButton = b.filterImage;

        selectionBar = b.selectionLayout;
        tvSelectionFirst = b.selectionTitleText;
        // ivSettings holds the status selection bar's backImage, while the settings icon itself is
        // ivBack above.
        ivSettings = b.backImage;
        ivSelectAll = b.selectAllImage;
        selectAllIcon = b.selectAllImage;
        ivShareSelected = b.shareImage;
        // ivDeleteSelected refers to repostImage.
        ivDeleteSelected = b.repostImage;
        ivDownloadSelected = b.downloadImage;

        bannerContainer = b.chatSelectionLayout;
        tvSelectionSecond = b.chatSelectionTitleText;
        // In the chat bar, ivPrivateFolder is the back image, ivEmpty the empty image and ivHelp
        // the delete image.
        ivPrivateFolder = b.chatBackImage;
        ivEmpty = b.emptyImage;
        ivSelectAllStatus = b.chatSelectAllImage;
        ivHelp = b.chatDeleteImage;

        // Here toolbar names the media selection layout, not the toolbar's root.
        toolbar = b.mediaSelectionLayout;
        tvSelectionThird = b.mediaSelectionTitleText;
        // In the media bar, ivShare is the back image, ivCloseSelection the share image, ivFilter
        // the delete image and ivSaveToGallery the download image.
        ivShare = b.mediaBackImage;
        ivCloseSelection = b.mediaShareImage;
        ivSelectAllSaved = b.mediaSelectAllImage;
        ivFilter = b.mediaDeleteImage;
        ivSaveToGallery = b.mediaDownloadImage;
    }

    @Override
    protected void executeBindings() {
        // The wrapped binding does all pending-binding work.
        generated.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return generated.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        generated.invalidateAll();
    }
}
