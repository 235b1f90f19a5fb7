/*
 * Binds a selected message item into MessageItemBindingBase. mapBindings fills an 8-slot array
 * from the seven ids in sViewsWithIds, with the root in slot 0. The private constructor passes
 * seven slots up in the base's parameter order. It then clears the root's tag, registers itself on
 * the root and marks itself dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class SelectedMessageItemBinding extends MessageItemBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds -1 until invalidateAll sets it to 0x1; executeBindings, which writes no view values,
   * resets it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_message, 1);
    sViewsWithIds.put(R.id.tv_message_from_users, 2);
    sViewsWithIds.put(R.id.tv_edited_text, 3);
    sViewsWithIds.put(R.id.tv_time_message, 4);
    sViewsWithIds.put(R.id.cl_selectedView, 5);
    sViewsWithIds.put(R.id.iv_photo, 6);
    sViewsWithIds.put(R.id.iv_share_image, 7);
  }

  public SelectedMessageItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SelectedMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // clMessage receives slot 0, the root layout; the view with id cl_message sits in slot 1 and
    // is only cast. As a result, clMessage.setTag(null) clears the root's tag.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5],
        (ShapeableImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[4]);
    // Views the base binding does not keep are still type-checked
    ConstraintLayout messageLayout = (ConstraintLayout) bindings[1];
    clMessage.setTag(null);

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
      synchronized(this) {
          dirtyFlags = 0L;
      }
  }
}
