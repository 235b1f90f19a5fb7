/*
 * Holds the views of the direct-message layout, found by id once at bind time, and also exposes
 * some of them under second names. inflate inflates without attaching, adds the root to the parent
 * if asked, then calls bind. bind looks up twelve children, fails on the first missing one, and
 * passes them with the root to the constructor, which also builds a LayoutViewHolder over the same
 * views. No view is looked up again later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.LayoutViewHolder;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * View holder for activity_direct_message, fields by layout id. The same views are handed out
 * under the names the direct-message listeners read as {@link #viewHolder} (a LayoutViewHolder).
 */
public final class ActivityDirectMessageBinding {
  public final ConstraintLayout root;

  public final EditText etPhone;

  public final ImageView ivBack;

  public final ImageView ivClearText;

  public final LottieAnimationView ivToolbarPremium;

  public final EditText message;

  public final FrameLayout nativeAdContainerMain;

  public final RelativeLayout rlCountryCode;

  public final ConstraintLayout rlGbWhatsapp;

  public final ConstraintLayout rlWhatsapp;

  public final ConstraintLayout rlWhatsappBusiness;

  public final TextView tvSelectedCountry;

  public final View vSnack;

  public final LayoutViewHolder viewHolder;

  // The message and phone fields under the names the share-link action reads.
  public final EditText messageInput;

  /**
   * searchInput is the phone field etPhone, not a separate box, so both names refer to one
   * EditText.
   */
  public final EditText searchInput;

  public ActivityDirectMessageBinding(ConstraintLayout root, EditText etPhone, ImageView ivBack, ImageView ivClearText, LottieAnimationView ivToolbarPremium, EditText message, FrameLayout nativeAdContainerMain, RelativeLayout rlCountryCode, ConstraintLayout rlGbWhatsapp, ConstraintLayout rlWhatsapp, ConstraintLayout rlWhatsappBusiness, TextView tvSelectedCountry, View vSnack) {
    this.root = root;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivToolbarPremium = ivToolbarPremium;
    this.message = message;
    this.nativeAdContainerMain = nativeAdContainerMain;
    this.rlCountryCode = rlCountryCode;
    this.rlGbWhatsapp = rlGbWhatsapp;
    this.rlWhatsapp = rlWhatsapp;
    this.rlWhatsappBusiness = rlWhatsappBusiness;
    this.tvSelectedCountry = tvSelectedCountry;
    this.vSnack = vSnack;
    // These aliases add no views, so text set through messageInput or message changes the same
    // field.
    this.messageInput = message;
    this.searchInput = etPhone;
    // The holder receives the identical view objects, so a change made through either object shows
    // through the other.
    this.viewHolder = new LayoutViewHolder(root, etPhone, ivBack, ivClearText, ivToolbarPremium, message, nativeAdContainerMain, rlCountryCode, rlGbWhatsapp, rlWhatsapp, rlWhatsappBusiness, tvSelectedCountry, vSnack);
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityDirectMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDirectMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach false and added afterwards, so it still
    // gets the parent's layout params while bind runs on the root itself. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_direct_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; a missing one fails with its resource name. */
  public static ActivityDirectMessageBinding bind(View rootView) {
    // The order of ids matches the casts below: views[0] is et_phone and views[11] is vSnack. An
    // id added here must go at the same index in the constructor call.
    int[] ids = {R.id.et_phone, R.id.iv_back, R.id.iv_clear_text, R.id.iv_toolbar_premium, R.id.message, R.id.nativeAdContainerMain, R.id.rl_country_code, R.id.rl_gb_whatsapp, R.id.rl_whatsapp, R.id.rl_whatsapp_business, R.id.tv_selected_country, R.id.vSnack};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the exact view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself is cast to ConstraintLayout, so the layout's top element must be one. vSnack
    // is the only view kept as a plain View.
    return new ActivityDirectMessageBinding((ConstraintLayout) rootView, (EditText) views[0], (ImageView) views[1], (ImageView) views[2], (LottieAnimationView) views[3], (EditText) views[4], (FrameLayout) views[5], (RelativeLayout) views[6], (ConstraintLayout) views[7], (ConstraintLayout) views[8], (ConstraintLayout) views[9], (TextView) views[10], views[11]);
  }
}
