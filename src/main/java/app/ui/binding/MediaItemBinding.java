/*
 * Data-binding holder for a media list item with a user icon, a time text, a media image, a
 * deleted marker and a selection icon. The public constructor has mapBindings fill a 7-slot array
 * from the six ids in sViewsWithIds, with the root in slot 0. The private constructor passes only
 * the component and root up to WhatsAppChooserBaseBinding and casts every slot. It then clears the
 * root's tag, registers itself on the root and marks itself dirty. The cast views are held only in
 * locals.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class MediaItemBinding extends WhatsAppChooserBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_constraintLayout6, 1);
    sViewsWithIds.put(R.id.iv_user_icon_media, 2);
    sViewsWithIds.put(R.id.tv_time_media, 3);
    sViewsWithIds.put(R.id.iv_user_media, 4);
    sViewsWithIds.put(R.id.v_deletedView, 5);
    sViewsWithIds.put(R.id.iv_message_selected, 6);
  }

  public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Views the base binding does not keep are still type-checked
    ConstraintLayout mediaLayout = (ConstraintLayout) bindings[1];
    ImageView selectedIcon = (ImageView) bindings[6];
    ImageView userIcon = (ImageView) bindings[2];
    ImageView userMedia = (ImageView) bindings[4];
    TextView timeText = (TextView) bindings[3];
    View deletedView = (View) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);

    // Registering under R.id.dataBinding lets data-binding lookups on the root return this
    // instance; this happens before invalidateAll runs.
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
      // Writes nothing to the views; it only resets the flags to 0, which makes hasPendingBindings
      // return false.
      synchronized(this) {
          dirtyFlags = 0L;
      }
  }
}
