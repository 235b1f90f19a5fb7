/*
 * Binds the privacy policy layout, whose root is a ConstraintLayout. mapBindings fills a 10-slot
 * array: slots 1 to 9 come from the ids in sViewsWithIds, and slot 0 holds the root. Five slots go
 * up to PrivacyBindingBase and the other four are only cast. The root's tag is then cleared, and
 * the binding registers itself on the root before invalidateAll marks it dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class PrivacyPolicyBinding extends PrivacyBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Stays nonzero from construction until executeBindings sets it to 0; until then
   * hasPendingBindings returns true.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlPrivacy, 1);
    sViewsWithIds.put(R.id.terms_and_conditions, 2);
    sViewsWithIds.put(R.id.v1, 3);
    sViewsWithIds.put(R.id.privacytext, 4);
    sViewsWithIds.put(R.id.iv_img_bg, 5);
    sViewsWithIds.put(R.id.appCompatImageView, 6);
    sViewsWithIds.put(R.id.agree_txt, 7);
    sViewsWithIds.put(R.id.guideline36, 8);
    sViewsWithIds.put(R.id.vSnack, 9);
  }

  public PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base's parameter order: agree_txt (slot 7) becomes agreeTxt, privacytext is
    // slot 4, rlPrivacy is slot 1, terms_and_conditions (slot 2) becomes termsAndConditions, and
    // vSnack is slot 9.
    super(bindingComponent, root, (AppCompatButton) bindings[7], (TextView) bindings[4],
        (RelativeLayout) bindings[1], (TextView) bindings[2], (View) bindings[9]);
    // Views the base binding does not keep are still type-checked
    AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[6];
    Guideline guideline36 = (Guideline) bindings[8];
    ImageView backgroundImage = (ImageView) bindings[5];
    View dividerView = (View) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);
    // invalidateAll() runs last, after the root tag is set.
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
