/*
 * Stores typed references to one fragment layout's views, filled by StatusFragmentBindingImpl from
 * its mapped slot array. Two of those views are also exposed under a second field name. The
 * constructor only assigns fields and binds no variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class StatusFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout howToUseLayout;
    public final ConstraintLayout loadingLayout;
    public final Guideline noMediaGuideline;
    public final Button howToButton;
    public final LottieAnimationView progressAnimation;
    public final LinearLayout adLayout;
    public final FrameLayout adContainer;
    public final RecyclerView statusesRecyclerView;
    /**
     * A nested binding object rather than a view. The subclass builds it with NativeAdBinding.bind
     * and passes null when slot 2 is empty.
     */
    public final NativeAdBinding shimmerIncludes;
    public final SwipeRefreshLayout refreshLayout;

    // The names callers read these views under.
    public final FrameLayout nativeAdContainerMain;
    public final ConstraintLayout clLoadingLayout;

    /**
     * Argument order must match the subclass's casts. The first two parameters are both
     * ConstraintLayouts, so swapping them compiles but binds the wrong view.
     */
    public StatusFragmentBinding(Object _bindingComponent, View _root
            , ConstraintLayout howToUseLayout, ConstraintLayout loadingLayout, Guideline noMediaGuideline
            , Button howToButton, LottieAnimationView progressAnimation, LinearLayout adLayout
            , FrameLayout adContainer, RecyclerView statusesRecyclerView, NativeAdBinding shimmerIncludes
            , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.howToUseLayout = howToUseLayout;
        this.loadingLayout = loadingLayout;
        this.noMediaGuideline = noMediaGuideline;
        this.howToButton = howToButton;
        this.progressAnimation = progressAnimation;
        this.adLayout = adLayout;
        this.adContainer = adContainer;
        this.statusesRecyclerView = statusesRecyclerView;
        this.shimmerIncludes = shimmerIncludes;
        this.refreshLayout = refreshLayout;
        // Set from the same argument as adContainer, so both fields always refer to one
        // FrameLayout.
        this.nativeAdContainerMain = adContainer;
        // Set from the same argument as loadingLayout, so both fields refer to one view.
        this.clLoadingLayout = loadingLayout;
    }
}
