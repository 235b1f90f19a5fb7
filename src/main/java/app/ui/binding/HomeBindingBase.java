/*
 * Abstract data-binding holder for the home status screen: it stores the views a subclass resolves
 * and exposes five of them under a second field name. Passing 0 to ViewDataBinding declares no
 * observable fields for it to track.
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

public abstract class HomeBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout adLayout;

  public final FrameLayout adFrame;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout loadingLayout;

  public final Guideline guideline;

  /**
   * Binding for the included shimmer layout; it is null when the subclass found no view for that
   * include.
   */
  public final NativeAdBinding includedShimmer;

  public final LottieAnimationView lottieView;

  public final RecyclerView mediaList;

  public final SwipeRefreshLayout refreshLayout;

  // The names the status list screens read these views under.
  public final FrameLayout nativeAdContainerMain;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final ConstraintLayout clLoadingLayout;

  public final ConstraintLayout howToLayout;

  public HomeBindingBase(Object _bindingComponent, View _root, ConstraintLayout contentLayout,
      ConstraintLayout loadingLayout, Guideline guideline, Button actionButton,
      LottieAnimationView lottieView, LinearLayout adLayout, FrameLayout adFrame,
      RecyclerView mediaList, NativeAdBinding includedShimmer, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.guideline = guideline;
    this.actionButton = actionButton;
    this.lottieView = lottieView;
    this.adLayout = adLayout;
    this.adFrame = adFrame;
    this.mediaList = mediaList;
    this.includedShimmer = includedShimmer;
    this.refreshLayout = refreshLayout;
    // Each alias takes the same argument as a primary field, so nativeAdContainerMain,
    // recyclerView, swipeRefresh, clLoadingLayout and howToLayout are the same objects as adFrame,
    // mediaList, refreshLayout, loadingLayout and contentLayout. A change made through either name
    // reaches the same view.
    this.nativeAdContainerMain = adFrame;
    this.recyclerView = mediaList;
    this.swipeRefresh = refreshLayout;
    this.clLoadingLayout = loadingLayout;
    this.howToLayout = contentLayout;
  }
}
