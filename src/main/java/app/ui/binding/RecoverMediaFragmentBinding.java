/*
 * Holds the views of the recover-media fragment, found by id rather than through data binding.
 * inflate inflates fragment_recover_media without attaching it to the parent, then looks up twelve
 * ids in a fixed order. It throws a NullPointerException naming the first id with no view; if
 * every view is present, it builds the holder through the second constructor, so the result is
 * variant 1. Both constructors also fill the alias fields loadingLayout, progressBar, recyclerView
 * and swipeRefresh from the same arguments as the primary fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class RecoverMediaFragmentBinding {
  // Which of the two layouts this holder was built for (0 or 1)
  public final int layoutVariant;

  public final ConstraintLayout rootView;

  /**
   * Typed View because variant 0 stores an EditText here and variant 1 stores a LinearLayout.
   */
  public final View adView;

  public final TextView dateText;

  public final ConstraintLayout howToLayout;

  public final ImageView imageView2;

  public final ConstraintLayout clLoadingLayout;

  public final ImageView ivBanner;

  public final RecyclerView recViewMediaRecovery;

  public final View view;

  // The names the media screen reads these views under (swipeRefresh is null in variant 0).
  public final ConstraintLayout loadingLayout;

  /**
   * Same object as ivBanner: a plain ImageView in variant 0 and a LottieAnimationView in variant
   * 1.
   */
  public final View progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Variant 0 constructor: view is a TextView, which can never be a SwipeRefreshLayout, so the
   * instanceof test fails and swipeRefresh is always null.
   */
  public RecoverMediaFragmentBinding(ConstraintLayout rootView, ConstraintLayout howToLayout,
      ConstraintLayout clLoadingLayout, EditText adView, ImageView imageView2, ImageView ivBanner,
      RecyclerView recViewMediaRecovery, TextView dateText, TextView view) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.howToLayout = howToLayout;
    this.clLoadingLayout = clLoadingLayout;
    this.adView = adView;
    this.imageView2 = imageView2;
    this.ivBanner = ivBanner;
    this.recViewMediaRecovery = recViewMediaRecovery;
    this.dateText = dateText;
    this.view = view;    this.loadingLayout = clLoadingLayout;
    this.progressBar = ivBanner;
    this.recyclerView = recViewMediaRecovery;
    this.swipeRefresh = this.view instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) this.view : null;
  }

  /**
   * Variant 1 constructor: view is a SwipeRefreshLayout, so swipeRefresh is the same object as
   * view, or null if null is passed.
   */
  public RecoverMediaFragmentBinding(ConstraintLayout rootView,
      LinearLayout adView, TextView dateText, ConstraintLayout howToLayout,
      ImageView imageView2, ConstraintLayout clLoadingLayout,
      LottieAnimationView ivBanner, RecyclerView recViewMediaRecovery,
      SwipeRefreshLayout view) {
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.adView = adView;
    this.dateText = dateText;
    this.howToLayout = howToLayout;
    this.imageView2 = imageView2;
    this.clLoadingLayout = clLoadingLayout;
    this.ivBanner = ivBanner;
    this.recViewMediaRecovery = recViewMediaRecovery;
    this.view = view;    this.loadingLayout = clLoadingLayout;
    this.progressBar = ivBanner;
    this.recyclerView = recViewMediaRecovery;
    this.swipeRefresh = this.view instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) this.view : null;
  }

  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecoverMediaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_recover_media, parent, false);
    // Holds the id currently being looked up; when a lookup breaks out of the block, it still
    // names that view for the error message.
    int id;
    // Each break missingId skips the return and jumps to the error lines after the block, so only
    // a complete set of views yields a binding.
    missingId: {
      id = R.id.adContainer;
      // adContainer, guideline_two, how_btn and textView5 must exist for inflate to succeed, but
      // none of them is kept in the binding.
      FrameLayout adContainer = (FrameLayout) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      LinearLayout adView = (LinearLayout) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Guideline guidelineTwo = (Guideline) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.how_btn;
      if (app.utils.CoroutineUtils.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.how_to_layout;
      ConstraintLayout howToLayout = (ConstraintLayout) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (howToLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = (ConstraintLayout) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = (LottieAnimationView) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recViewMediaRecovery;
      RecyclerView recViewMediaRecovery = (RecyclerView) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (recViewMediaRecovery == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) app.utils.CoroutineUtils.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Arguments follow the variant 1 constructor: loading_layout becomes clLoadingLayout,
      // progress_bar becomes ivBanner and swipeRefresh becomes view.
      return new RecoverMediaFragmentBinding((ConstraintLayout) rootView, adView, dateText, howToLayout,
          imageView2, loadingLayout, progressBar, recViewMediaRecovery, swipeRefresh);
    }
    // For example, if dateText has no view, id is R.id.dateText here. getResourceName returns the
    // full name in package:type/entry form, ending in id/dateText, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
