/*
 * Holds typed references to the main screen's views and to its included toolbar binding, as a
 * ViewDataBinding base that MainActivityBindingImpl fills in. The subclass maps the inflated view
 * tree into a slot array, casts the slots it needs and passes them to this constructor. The
 * constructor only stores each one in a final field, and nothing here reads or changes a view.
 * Callers reach the views through these fields once construction returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager;

public abstract class MainActivityBinding2 extends ViewDataBinding {

    /**
     * Filled from slot 15 of the array built by MainActivityBindingImpl.
     */
    public final ConstraintLayout filterTutorialLayout;

    /**
     * Taken from slot 1, the included toolbar. MainActivityBindingImpl calls into it from executeBindings(), hasPendingBindings()
     * and invalidateAll().
     */
    public final ToolbarBinding toolbarBinding;

    public final ImageView navDirectMessageIcon;

    public final ImageView navRecoverChatsIcon;

    public final ImageView navWhatsappIcon;

    public final LottieAnimationView filterAnimation;

    public final ConstraintLayout bottomNavLayout;

    public final ConstraintLayout navDirectMessageLayout;

    public final ConstraintLayout navWhatsappLayout;

    public final ConstraintLayout recoverChatLayout;

    /**
     * Filled from slot 4, the view mapped from R.id.smart_VP.
     */
    public final SmartViewPager smartViewPager;

    public final TextView directMessageText;

    public final TextView filterDescriptionText;

    public final TextView gotItText;

    public final TextView recoverChatsText;

    public final TextView whatsappText;

    /**
     * Argument order must match the casts in MainActivityBindingImpl's private constructor, since
     * both walk the same slot array. The five TextView parameters sit side by side, so swapping
     * two of them still compiles but binds the wrong view to each field.
     */
    public MainActivityBinding2(Object _bindingComponent, View _root
            , ConstraintLayout filterTutorialLayout, ToolbarBinding toolbarBinding
            , ImageView navDirectMessageIcon, ImageView navRecoverChatsIcon, ImageView navWhatsappIcon
            , LottieAnimationView filterAnimation, ConstraintLayout bottomNavLayout
            , ConstraintLayout navDirectMessageLayout, ConstraintLayout navWhatsappLayout
            , ConstraintLayout recoverChatLayout, SmartViewPager smartViewPager, TextView directMessageText
            , TextView filterDescriptionText, TextView gotItText, TextView recoverChatsText
            , TextView whatsappText) {
        // Passes 1 as the local field count, while the other bindings here pass 0.
        super(_bindingComponent, _root, 1);
        this.filterTutorialLayout = filterTutorialLayout;
        this.toolbarBinding = toolbarBinding;
        this.navDirectMessageIcon = navDirectMessageIcon;
        this.navRecoverChatsIcon = navRecoverChatsIcon;
        this.navWhatsappIcon = navWhatsappIcon;
        this.filterAnimation = filterAnimation;
        this.bottomNavLayout = bottomNavLayout;
        this.navDirectMessageLayout = navDirectMessageLayout;
        this.navWhatsappLayout = navWhatsappLayout;
        this.recoverChatLayout = recoverChatLayout;
        this.smartViewPager = smartViewPager;
        this.directMessageText = directMessageText;
        this.filterDescriptionText = filterDescriptionText;
        this.gotItText = gotItText;
        this.recoverChatsText = recoverChatsText;
        this.whatsappText = whatsappText;
    }
}
