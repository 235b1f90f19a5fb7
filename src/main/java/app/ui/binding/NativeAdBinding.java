/*
 * Plain view holder, not a data binding, shared by two layouts: a native ad card and a font
 * screen. Fields are typed loosely as View so both constructors can fill them. The ad constructor
 * also fills the font-screen names from the ad views, and the font constructor fills the ad names
 * from the font views, so every final field gets a value. bind looks up the ad views by id one at
 * a time and throws on the first one missing; the font constructor is used with views found
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class NativeAdBinding {
    @NonNull
    public final View attributionText;

    @NonNull
    public final View bodyText;

    @NonNull
    public final AppCompatButton callToActionButton;

    @NonNull
    public final View headlineText;

    @NonNull
    public final View mediaView;

    @NonNull
    public final View shimmerLayout;

    // The root view, and the names the font screen reads the views of the second constructor under.
    public final View root;
    public final View etEnterText, ivClearText, ivCopyText, tlMainTabs, tvBtnFontStyle, vpFonts;

    public NativeAdBinding(TextView attributionText, TextView bodyText, AppCompatButton callToActionButton, TextView headlineText, View mediaView, ConstraintLayout relativeLayout, ShimmerFrameLayout shimmerLayout) {
        this.attributionText = attributionText;
        this.bodyText = bodyText;
        this.callToActionButton = callToActionButton;
        this.headlineText = headlineText;
        this.mediaView = mediaView;
        this.shimmerLayout = shimmerLayout;
        // In the ad layout the shimmer container is the root view.
        this.root = shimmerLayout;
        // Each font-screen name points at an ad view here: etEnterText at the shimmer root,
        // ivClearText at the attribution, ivCopyText at the body, tlMainTabs at the headline,
        // tvBtnFontStyle at the button and vpFonts at the media view.
        this.etEnterText = this.shimmerLayout;
        this.ivClearText = attributionText;
        this.ivCopyText = bodyText;
        this.tlMainTabs = headlineText;
        this.tvBtnFontStyle = callToActionButton;
        this.vpFonts = mediaView;
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        // Always holds the id about to be looked up, so when a lookup fails it names the view that
        // was missing.
        int id;
        // The labelled block lets every failure fall through to one throw below instead of
        // repeating it at each level.
        missingId: {
            id = R.id.ad_attribution;
            // Each lookup result is cast to the expected widget class; a view of another type
            // throws ClassCastException instead of reaching the missing-id path.
            TextView attributionText = (TextView) app.utils.CoroutineUtils.findChildViewById(rootView, R.id.ad_attribution);
            if (attributionText != null) {
                id = R.id.ad_body;
                TextView bodyText = (TextView) app.utils.CoroutineUtils.findChildViewById(rootView, R.id.ad_body);
                if (bodyText != null) {
                    id = R.id.ad_body_2;
                    // Required like the others: if ad_body_2 is absent, bind throws with that id.
                    TextView adBody2 = (TextView) app.utils.CoroutineUtils.findChildViewById(rootView, R.id.ad_body_2);
                    if (adBody2 != null) {
                        id = R.id.ad_call_to_action;
                        AppCompatButton callToActionButton = (AppCompatButton) app.utils.CoroutineUtils.findChildViewById(rootView, R.id.ad_call_to_action);
                        if (callToActionButton != null) {
                            id = R.id.ad_headline;
                            TextView headlineText = (TextView) app.utils.CoroutineUtils.findChildViewById(rootView, R.id.ad_headline);
                            if (headlineText != null) {
                                id = R.id.ad_media;
                                View mediaView = app.utils.CoroutineUtils.findChildViewById(rootView, R.id.ad_media);
                                if (mediaView != null) {
                                    id = R.id.relativeLayout2;
                                    ConstraintLayout relativeLayout = (ConstraintLayout) app.utils.CoroutineUtils.findChildViewById(rootView, R.id.relativeLayout2);
                                    if (relativeLayout != null) {
                                        // The root itself must be a ShimmerFrameLayout, otherwise
                                        // this cast throws.
                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
                                        return new NativeAdBinding(attributionText, bodyText, callToActionButton, headlineText, mediaView, relativeLayout, shimmerLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; it leaves the block with id still set to
            // that lookup's id.
            break missingId;
        }
        // getResourceName gives the full name, for example package:id/ad_body when the body view
        // is missing, and this is used in the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Failing fast here stops later code from meeting a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Font screen constructor: the ad-named fields receive the font views, so shimmerLayout holds
     * the EditText, attributionText and bodyText the two ImageViews, headlineText the TabLayout,
     * callToActionButton the extended button and mediaView the ViewPager2.
     */
    public NativeAdBinding(ConstraintLayout layout, EditText editText, ImageView imageView, ImageView imageView2, TabLayout tabLayout,
            ExtendedFloatingActionButton actionButton, ViewPager2 viewPager) {
        this.shimmerLayout = editText;
        this.attributionText = imageView;
        this.bodyText = imageView2;
        this.headlineText = tabLayout;
        this.callToActionButton = actionButton;
        this.mediaView = viewPager;
        // Here the root is the ConstraintLayout, not a shimmer view.
        this.root = layout;
        this.etEnterText = editText;
        this.ivClearText = imageView;
        this.ivCopyText = imageView2;
        this.tlMainTabs = tabLayout;
        this.tvBtnFontStyle = actionButton;
        this.vpFonts = viewPager;
    }
}
