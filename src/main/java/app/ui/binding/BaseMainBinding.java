/*
 * Holds typed references to the main screen's views: a bottom navigation row of four entries with
 * their icons and labels, the pager, the included toolbar binding and a filter tutorial overlay. A
 * concrete subclass looks the views up and hands them to the constructor, which stores each once
 * under its layout-derived name and then again under one or more alias names. The aliases add no
 * views. Each one is the same object as a primary field, so state set through one name shows
 * through every other. All fields are final and set only in the constructor, so every view must be
 * known when the binding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager;

public abstract class BaseMainBinding extends ViewDataBinding {

    public final ConstraintLayout clFilterTutorial;

    /**
     * The included toolbar's binding rather than a view; toolbar, appBar and selectionToolbar
     * below refer to this same binding.
     */
    public final LiToolbarBetaBinding toolbarBinding;

    public final ImageView ivNavDirectMessage;

    public final ImageView ivNavRecoverChats;

    public final ImageView ivNavWhatsapp;

    public final ImageView ivNavWhatsappBusiness;

    public final LottieAnimationView laFilter;

    public final ConstraintLayout lyBottomNav;

    public final ConstraintLayout lyNavDirectMessage;

    public final ConstraintLayout lyNavWhatsapp;

    public final ConstraintLayout lyNavWhatsappBusiness;

    public final ConstraintLayout lyRecoverChat;

    public final SmartViewPager smartViewPager;

    public final TextView tvDirectMessage;

    public final TextView tvFilterDescription;

    public final TextView tvGotIt;

    public final TextView tvRecoverChats;

    public final TextView tvWhatsapp;

    public final TextView tvWhatsappBusiness;

    // The names the main screen's callers read these views under.
    public final ConstraintLayout rootLayout, mainLayout, bannerLayout, snackContainer, snackbarLayout;

    /**
     * All four names are the smartViewPager instance; none of them is a separate tab widget.
     */
    public final SmartViewPager viewPager, pager, tabBar, tabLayout;

    public final LiToolbarBetaBinding toolbar, appBar, selectionToolbar;

    /**
     * These are the nav icon fields under other names: for instance, fontIcon is
     * ivNavDirectMessage and recoverIcon is ivNavRecoverChats.
     */
    public final ImageView statusIcon, businessIcon, recoverIcon, fontIcon;

    /**
     * Same pattern for the labels: fontLabel is tvDirectMessage and recoverLabel is
     * tvRecoverChats.
     */
    public final TextView statusLabel, businessLabel, recoverLabel, fontLabel;

    /**
     * The first five names all refer to the fifth ConstraintLayout constructor argument, and
     * bottomBar is lyBottomNav.
     */
    public final ConstraintLayout businessTab, extraTab, extraTabView, chatsIndicator, fontStyleLayout, bottomBar;

    // Read by StatusActions.
    public final ConstraintLayout bottomNavLayout;
    /**
     * Same object as clFilterTutorial; filterAnimation below is laFilter.
     */
    public final ConstraintLayout filterTutorialLayout;
    public final LottieAnimationView filterAnimation;

    /**
     * Parameters arrive in a fixed positional order that the subclass must match slot by slot.
     * Several share a type, so reordering arguments compiles and silently swaps views instead of
     * failing.
     */
    public BaseMainBinding(Object obj, View view, ConstraintLayout constraintLayout, LiToolbarBetaBinding liToolbarBetaBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, SmartViewPager smartViewPager, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The local field count is 1 here, where the other base bindings in this package pass 0.
        super(obj, view, 1);
        this.clFilterTutorial = constraintLayout;
        this.toolbarBinding = liToolbarBetaBinding;
        this.ivNavDirectMessage = imageView;
        this.ivNavRecoverChats = imageView2;
        this.ivNavWhatsapp = imageView3;
        this.ivNavWhatsappBusiness = imageView4;
        this.laFilter = lottieAnimationView;
        this.lyBottomNav = constraintLayout2;
        this.lyNavDirectMessage = constraintLayout3;
        this.lyNavWhatsapp = constraintLayout4;
        this.lyNavWhatsappBusiness = constraintLayout5;
        this.lyRecoverChat = constraintLayout6;
        this.smartViewPager = smartViewPager;
        this.tvDirectMessage = textView;
        this.tvFilterDescription = textView2;
        this.tvGotIt = textView3;
        this.tvRecoverChats = textView4;
        this.tvWhatsapp = textView5;
        this.tvWhatsappBusiness = textView6;

        // The root must be a ConstraintLayout or this cast throws ClassCastException; the five
        // root aliases below all point to this one view.
        ConstraintLayout rootView = (ConstraintLayout) view;
        this.rootLayout = rootView;
        this.mainLayout = rootView;
        this.bannerLayout = rootView;
        this.snackContainer = rootView;
        this.snackbarLayout = rootView;
        this.viewPager = smartViewPager;
        this.pager = smartViewPager;
        this.tabBar = smartViewPager;
        this.tabLayout = smartViewPager;
        this.toolbar = liToolbarBetaBinding;
        this.appBar = liToolbarBetaBinding;
        this.selectionToolbar = liToolbarBetaBinding;
        this.statusIcon = imageView3;
        this.businessIcon = imageView4;
        this.recoverIcon = imageView2;
        this.fontIcon = imageView;
        this.statusLabel = textView5;
        this.businessLabel = textView6;
        this.recoverLabel = textView4;
        this.fontLabel = textView;
        this.businessTab = constraintLayout5;
        this.extraTab = constraintLayout5;
        this.extraTabView = constraintLayout5;
        this.chatsIndicator = constraintLayout5;
        this.fontStyleLayout = constraintLayout5;
        // bottomBar and bottomNavLayout share lyBottomNav, so a visibility change made through
        // either name is seen through the other.
        this.bottomBar = constraintLayout2;
        this.bottomNavLayout = constraintLayout2;
        this.filterTutorialLayout = constraintLayout;
        this.filterAnimation = lottieAnimationView;
    }
}
