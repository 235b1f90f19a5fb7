/*
 * Data-binding holder for a layout with a font RecyclerView and an empty-state ConstraintLayout
 * that holds an image. The public constructor has mapBindings fill a 4-slot array: slots 1 to 3
 * hold the views whose ids are in sViewsWithIds, and slot 0 holds the root. The private
 * constructor passes slots 2 and 1 to RecyclerLayoutBinding, tags the root with this binding and
 * marks it dirty. dirtyFlags is guarded by the instance lock and is shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class FavoriteFontsBinding extends RecyclerLayoutBinding {
  /**
   * Maps each view id to its slot in the mapBindings array; these slot numbers must agree with the
   * indexes cast in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvFonts, 1);
    sViewsWithIds.put(R.id.clNoFavorite, 2);
    sViewsWithIds.put(R.id.ivNoFavFound, 3);
  }

  public FavoriteFontsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FavoriteFontsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[2], (RecyclerView) bindings[1]);
    // Views the base binding does not keep are still type-checked
    ImageView noFavoriteImage = (ImageView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Sets the flags to 0x1 and then calls requestRebind(). executeBindings() clears them to 0 under the same lock.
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
      synchronized(this) {
          dirtyFlags = 0L;
      }
  }
}
