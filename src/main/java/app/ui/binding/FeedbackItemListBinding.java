/*
 * Carries one feedback image slot: its camera button, its remove button and the shapeable
 * picked-image view, under a ConstraintLayout root. It has no lookup of its own, so the code that
 * builds it supplies views it has already found, and getRoot returns the root for placing in the
 * list.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View holder for feedback_item_list: the camera button, the remove button and the picked image.
 */
public final class FeedbackItemListBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivCameraBtn;

  public final ImageView ivCancelImage;

  public final ShapeableImageView ivFeedbackImage;

  public FeedbackItemListBinding(ConstraintLayout rootView, ImageView ivCameraBtn,
      ImageView ivCancelImage, ShapeableImageView ivFeedbackImage) {
    this.rootView = rootView;
    this.ivCameraBtn = ivCameraBtn;
    this.ivCancelImage = ivCancelImage;
    this.ivFeedbackImage = ivFeedbackImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
