/*
 * Holds typed references to the views of an included toolbar layout: four containers, seven icons,
 * eleven numbered action icons, a Lottie loading view and four text views. The constructor stores
 * each argument in the final field of the same name, then exposes a few of them again under alias
 * names. The aliases are the same objects, not extra views. The main screen binding keeps an
 * instance of this class as its toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LiToolbarBetaBinding extends ViewDataBinding {

    public final ConstraintLayout clToolbarRoot, clLogo, clSearch, clMenu;

    public final ImageView ivLogo, ivSearch, ivMenu, ivBack, ivNotification, ivHelp, ivProfile;

    public final LottieAnimationView laLoading;

    public final ImageView ivAction1, ivAction2, ivAction3, ivAction4, ivAction5;

    public final ImageView ivAction6, ivAction7, ivAction8, ivAction9, ivAction10, ivAction11;

    public final TextView tvTitle, tvSubtitle, tvLabel, tvHint;

    // The names the main screen's callers read these views under.
    public final TextView titleText, title;
    /**
     * Typed as plain View, so callers that need the concrete type must cast: toolbar is clLogo,
     * statusActions is ivProfile, recoverActions is ivHelp and bannerContainer is laLoading.
     */
    public final View toolbar, statusActions, recoverActions, bannerContainer;
    /**
     * Same ImageView object as ivAction1.
     */
    public final ImageView selectAllIcon;

    /**
     * Twenty-seven views arrive by position. Many of them share a type, so the caller's argument
     * order alone decides which view lands in which field.
     */
    public LiToolbarBetaBinding(Object obj, View view,
            ConstraintLayout clToolbarRoot,
            ConstraintLayout clLogo,
            ConstraintLayout clSearch,
            ConstraintLayout clMenu,
            ImageView ivLogo,
            ImageView ivSearch,
            ImageView ivMenu,
            ImageView ivBack,
            ImageView ivNotification,
            ImageView ivHelp,
            ImageView ivProfile,
            LottieAnimationView laLoading,
            ImageView ivAction1,
            ImageView ivAction2,
            ImageView ivAction3,
            ImageView ivAction4,
            ImageView ivAction5,
            ImageView ivAction6,
            ImageView ivAction7,
            ImageView ivAction8,
            ImageView ivAction9,
            ImageView ivAction10,
            ImageView ivAction11,
            TextView tvTitle,
            TextView tvSubtitle,
            TextView tvLabel,
            TextView tvHint) {
        // Passing 0 means this binding tracks no observable local fields.
        super(obj, view, 0);

        this.clToolbarRoot = clToolbarRoot;
        this.clLogo = clLogo;
        this.clSearch = clSearch;
        this.clMenu = clMenu;

        this.ivLogo = ivLogo;
        this.ivSearch = ivSearch;
        this.ivMenu = ivMenu;
        this.ivBack = ivBack;
        this.ivNotification = ivNotification;
        this.ivHelp = ivHelp;
        this.ivProfile = ivProfile;

        this.laLoading = laLoading;

        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivAction3 = ivAction3;
        this.ivAction4 = ivAction4;
        this.ivAction5 = ivAction5;

        this.ivAction6 = ivAction6;
        this.ivAction7 = ivAction7;
        this.ivAction8 = ivAction8;
        this.ivAction9 = ivAction9;

        this.ivAction10 = ivAction10;
        this.ivAction11 = ivAction11;

        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;

        // titleText and title both resolve to tvHint, not to tvTitle.
        this.titleText = tvHint;
        this.title = tvHint;
        this.toolbar = clLogo;
        this.statusActions = ivProfile;
        this.recoverActions = ivHelp;
        this.bannerContainer = laLoading;
        this.selectAllIcon = ivAction1;
    }
}
