/*
 * Binds the home fragment layout, whose root is a CoordinatorLayout. mapBindings fills an 18-slot
 * array: slots 2 to 17 come from the ids in sViewsWithIds, and slots 0 and 1 hold the root and an
 * inner ConstraintLayout that mapBindings locates through the layout's binding tags. The private
 * constructor passes ten of these slots to HomeBindingBase in that class's parameter order and
 * casts the rest. It then tags the root with this binding and calls invalidateAll. dirtyFlags,
 * guarded by the instance lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class HomeFragmentBinding extends HomeBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so a binding is pending from construction onward; invalidateAll
   * narrows it to 0x1 and executeBindings clears it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmerIncludes, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.nativeAdContainerMain, 4);
    sViewsWithIds.put(R.id.cl_how_to_use_layout, 5);
    sViewsWithIds.put(R.id.guideline_two, 6);
    sViewsWithIds.put(R.id.iv2, 7);
    sViewsWithIds.put(R.id.tv_five, 8);
    sViewsWithIds.put(R.id.tvOneNoMedia, 9);
    sViewsWithIds.put(R.id.glNoMedia, 10);
    sViewsWithIds.put(R.id.sr_refresh_layout, 11);
    sViewsWithIds.put(R.id.rv_statuses, 12);
    sViewsWithIds.put(R.id.how_to_btn, 13);
    sViewsWithIds.put(R.id.cl_loading_layout, 14);
    sViewsWithIds.put(R.id.la_progress_bar, 15);
    sViewsWithIds.put(R.id.ll_adView, 16);
    sViewsWithIds.put(R.id.fl_adContainer, 17);
  }

  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow HomeBindingBase's order: contentLayout gets slot 5 (cl_how_to_use_layout),
    // loadingLayout gets slot 14, guideline gets slot 10 (glNoMedia), actionButton gets slot 13,
    // and so on. If a slot number changes in sViewsWithIds it must change here too, or the cast
    // throws ClassCastException.
    super(bindingComponent, root, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[14],
        (Guideline) bindings[10], (Button) bindings[13], (LottieAnimationView) bindings[15],
        (LinearLayout) bindings[16], (FrameLayout) bindings[4], (RecyclerView) bindings[12],
        bindings[2] != null ? NativeAdBinding.bind((View) bindings[2]) : null,
        (SwipeRefreshLayout) bindings[11]);
    // Views the base binding does not keep are still type-checked
    AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
    FrameLayout adContainer = (FrameLayout) bindings[17];
    Guideline guidelineTwo = (Guideline) bindings[6];
    ImageView howToImage = (ImageView) bindings[7];
    TextView fiveText = (TextView) bindings[8];
    TextView noMediaText = (TextView) bindings[9];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);

    // Tagging the root first lets the binding be found from its root view before invalidateAll() runs.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void executeBindings() {
      // Writes no view values; it only clears the flags, so hasPendingBindings returns false until
      // the next invalidateAll.
      synchronized(this) {
          dirtyFlags = 0L;
      }
  }
}
