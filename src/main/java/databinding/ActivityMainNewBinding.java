/*
 * Wraps the data-binding object of the main layout and republishes its views under the alias names
 * callers use. The constructor hands every view of the wrapped binding to the superclass, so both
 * objects refer to the same views, and then fills the aliases. The toolbar include is wrapped once
 * in LiToolbarBinding and shared by three names. The binding lifecycle methods pass through to the
 * wrapped object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MainActivityBinding2;
import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager;

/**
 * The binding of layout activity_main_new (MainActivityA) under the names MainActivityA and its listeners
 * read. Data binding builds MainActivityBindingImpl for that layout; this shares its views.
 */
public final class ActivityMainNewBinding extends MainActivityBinding2 {

    private final MainActivityBinding2 generated;

    /** The li_toolbar include. */
    public final LiToolbarBinding includes, toolbar, topBar;

    public final ConstraintLayout rootLayout, mainLayout, snackbarLayout, downloadLayout;

    public final SmartViewPager viewPager, viewPager2;

    public final ConstraintLayout lyBottomNav;

    // Bottom navigation: statuses, recover, and the third page.
    public final ConstraintLayout layoutNavFirst, statusTab, layoutNavSecond, recoverTab, layoutNavThird;
    public final ImageView ivNavFirst, statusIcon, ivNavSecond, recoverIcon, ivNavThird, fontIcon;
    public final TextView tvNavFirst, statusLabel, tvNavSecond, recoverLabel, tvNavThird, fontLabel;

    /** The tutorial overlay over the whole screen. */
    public final ConstraintLayout overlayLayout;

    /** The overlay, as HideViewAction reads it. */
    public final Overlay includedLayout;

    public static final class Overlay {
        public final View overlayView;

        Overlay(View overlayView) {
            this.overlayView = overlayView;
        }
    }

    public ActivityMainNewBinding(MainActivityBinding2 b) {
        // super gets a null component along with the wrapped binding's root and views, so this
        // object inflates nothing of its own.
        super(null, b.getRoot(), b.filterTutorialLayout, b.toolbarBinding, b.navDirectMessageIcon,
                b.navRecoverChatsIcon, b.navWhatsappIcon, b.filterAnimation, b.bottomNavLayout,
                b.navDirectMessageLayout, b.navWhatsappLayout, b.recoverChatLayout, b.smartViewPager,
                b.directMessageText, b.filterDescriptionText, b.gotItText, b.recoverChatsText, b.whatsappText);
        this.generated = b;

        includes = new LiToolbarBinding(b.toolbarBinding);
        toolbar = includes;
        topBar = includes;

        // The root is cast to ConstraintLayout, and all four layout names refer to that one view.
        ConstraintLayout root = (ConstraintLayout) b.getRoot();
        rootLayout = root;
        mainLayout = root;
        snackbarLayout = root;
        downloadLayout = root;

        viewPager = b.smartViewPager;
        viewPager2 = b.smartViewPager;
        lyBottomNav = b.bottomNavLayout;

        // Each navigation slot has two names for one view: first is the WhatsApp tab, second the
        // recover-chats tab, and third the direct-message tab, whose icon and label are also
        // called fontIcon and fontLabel.
        layoutNavFirst = b.navWhatsappLayout;
        statusTab = b.navWhatsappLayout;
        ivNavFirst = b.navWhatsappIcon;
        statusIcon = b.navWhatsappIcon;
        tvNavFirst = b.whatsappText;
        statusLabel = b.whatsappText;

        layoutNavSecond = b.recoverChatLayout;
        recoverTab = b.recoverChatLayout;
        ivNavSecond = b.navRecoverChatsIcon;
        recoverIcon = b.navRecoverChatsIcon;
        tvNavSecond = b.recoverChatsText;
        recoverLabel = b.recoverChatsText;

        layoutNavThird = b.navDirectMessageLayout;
        ivNavThird = b.navDirectMessageIcon;
        fontIcon = b.navDirectMessageIcon;
        tvNavThird = b.directMessageText;
        fontLabel = b.directMessageText;

        overlayLayout = b.filterTutorialLayout;
        // Overlay wraps the same tutorial layout again, so overlayLayout and
        // includedLayout.overlayView are one object.
        includedLayout = new Overlay(b.filterTutorialLayout);
    }

    @Override
    protected void executeBindings() {
        // The wrapped binding runs its own generated binding code; this class has no variables of
        // its own to bind.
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
