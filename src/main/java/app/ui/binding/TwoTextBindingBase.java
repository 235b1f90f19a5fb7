/*
 * Abstract data-binding holder for a layout with two ConstraintLayouts, a heading text and a sub
 * text, each stored once in a final field; passing 0 to ViewDataBinding declares no observable
 * fields to track.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout contentLayout;

  public final TextView headingText;

  public final TextView subText;

  public TwoTextBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, ConstraintLayout contentLayout, TextView headingText,
      TextView subText) {
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.headingText = headingText;
    this.subText = subText;
  }
}
