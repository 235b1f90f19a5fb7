/*
 * Plain holder for the views of a layout with a search field, a message input, an animation, an ad
 * frame and a privacy section. It is not a ViewDataBinding and does no view lookup itself. A
 * caller passes views it has already found into the constructor, and each one is kept in a final
 * field for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutViewHolder {
  public final FrameLayout adFrame;

  public final ImageView backIcon;

  public final ConstraintLayout contentLayout;

  public final ImageView clearIcon;

  public final View divider;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final LottieAnimationView lottieAnimation;

  public final EditText messageInput;

  public final RelativeLayout privacyRoot;

  public final EditText searchInput;

  public final TextView titleText;

  /**
   * Arguments are stored as given, so a null argument leaves its field null.
   */
  public LayoutViewHolder(ConstraintLayout contentLayout, EditText searchInput,
      ImageView backIcon, ImageView clearIcon,
      LottieAnimationView lottieAnimation, EditText messageInput,
      FrameLayout adFrame, RelativeLayout privacyRoot,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout0,
      ConstraintLayout footerLayout, TextView titleText, View divider) {
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.lottieAnimation = lottieAnimation;
    this.messageInput = messageInput;
    this.adFrame = adFrame;
    this.privacyRoot = privacyRoot;
    this.headerLayout = headerLayout;
    // The contentLayout field is filled from the tenth argument, contentLayout0.
    this.contentLayout = contentLayout0;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.divider = divider;
  }
}
