/*
 * Abstract data-binding holder for the privacy consent screen; it keeps the agree button, the
 * policy and terms texts, the container layout and the vSnack view in final fields set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBindingBase extends ViewDataBinding {
  public final AppCompatButton agreeTxt;

  public final TextView privacytext;

  public final RelativeLayout rlPrivacy;

  public final TextView termsAndConditions;

  public final View vSnack;

  /**
   * privacytext and termsAndConditions are both TextView, so a subclass that swaps their arguments
   * compiles but wires the two views the wrong way round.
   */
  public PrivacyBindingBase(Object _bindingComponent, View _root, AppCompatButton agreeTxt,
      TextView privacytext, RelativeLayout rlPrivacy, TextView termsAndConditions, View vSnack) {
    super(_bindingComponent, _root, 0);
    this.agreeTxt = agreeTxt;
    this.privacytext = privacytext;
    this.rlPrivacy = rlPrivacy;
    this.termsAndConditions = termsAndConditions;
    this.vSnack = vSnack;
  }
}
