/*
 * Abstract data-binding holder for a chat message item: a message container, a selection layout, a
 * photo, a share icon and three text views. Subclasses resolve these views and pass them in, and
 * each is stored once in a final field. Passing 0 to ViewDataBinding declares no observable fields
 * for it to track.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class MessageItemBindingBase extends ViewDataBinding {
  public final ConstraintLayout clMessage;

  public final ConstraintLayout clSelectedView;

  public final ShapeableImageView ivPhoto;

  public final ImageView ivShareImage;

  public final TextView tvEditedText;

  public final TextView tvMessageFromUsers;

  public final TextView tvTimeMessage;

  /**
   * Parameter order must match the subclass's super call; three parameters are TextView and two
   * are ConstraintLayout, so swapping them would still compile.
   */
  public MessageItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout clMessage,
      ConstraintLayout clSelectedView, ShapeableImageView ivPhoto, ImageView ivShareImage,
      TextView tvEditedText, TextView tvMessageFromUsers, TextView tvTimeMessage) {
    super(_bindingComponent, _root, 0);
    this.clMessage = clMessage;
    this.clSelectedView = clSelectedView;
    this.ivPhoto = ivPhoto;
    this.ivShareImage = ivShareImage;
    this.tvEditedText = tvEditedText;
    this.tvMessageFromUsers = tvMessageFromUsers;
    this.tvTimeMessage = tvTimeMessage;
  }
}
