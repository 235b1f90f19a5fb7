package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Keeps no view fields. Mapped views use indices 1 to 3, and index 0 is the root layout.
 */
public final class LanguageItemBinding extends SettingsBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_flag, 1);
    sViewsWithIds.put(R.id.tv_language, 2);
    sViewsWithIds.put(R.id.iv_languageCheck, 3);
  }

  public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
    // The array size of 4 must exceed the highest index in sViewsWithIds, which is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Views the base binding does not keep are still type-checked
    ImageView flagView = (ImageView) bindings[1];
    ImageView languageCheckView = (ImageView) bindings[3];
    TextView languageText = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Runs last, after the root is tagged, so invalidateAll() sees a fully built binding.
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
      synchronized(this) {
          dirtyFlags = 0L;
      }
  }
}
