/*
 * Wraps the chat-details screen's inflated layout and gives each of its views a final field, so
 * screens reach them without repeated lookups. Callers either call inflate, which ends in bind, or
 * hand bind a tree they already inflated. bind resolves every id once and stops at the first
 * absent view. All fields are set in the constructor and never change, so one binding belongs to
 * one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * View holder for activity_chat_details: the chat header, the selection toolbar, the search bar,
 * the message list and the reply bar.
 */
public final class ChatDetailsBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout clChatHeader;
  public final LinearLayout llLayoutDp;
  public final ImageView ivDpChatDetail;
  public final TextView tvTitleChatDetail;
  public final ImageView ivSearchChat;
  public final ImageView notificationIcon;
  public final ConstraintLayout clToolbarChatSelectionLayout;
  public final ImageView ivBackImgChat;
  public final TextView ivToolbarSelectionTitleTxtChat;
  public final ImageView ivToolbarCopyChat;
  public final ImageView ivToolbarSelectAllImgChat;
  public final ImageView ivToolbarSelectDeleteImgChat;
  public final ConstraintLayout clSearchChat;
  public final ImageView ivBackSearchChat;
  public final EditText etSearchChatMessage;
  public final ImageView ivUpSearchChat;
  public final ImageView ivDownSearchChat;
  public final View contentLayout;
  public final RecyclerView rvChatDetails;
  public final ConstraintLayout sendMessageLayout;
  public final EditText etReply;
  public final ImageView ivFab;
  public final TextView tvDateText;
  public final ConstraintLayout progressLayout;

  // The name the chat screen reads this view under.
  public final ConstraintLayout toolbarChatSelectionLayout;

  /**
   * Parameters follow the order of the ids array in bind, whose casts feed them position by
   * position. Adding a view means adding it at the same place in the array, in the cast list and
   * in this signature.
   */
  public ChatDetailsBinding(ConstraintLayout root, ConstraintLayout clChatHeader, LinearLayout llLayoutDp, ImageView ivDpChatDetail, TextView tvTitleChatDetail, ImageView ivSearchChat, ImageView notificationIcon, ConstraintLayout clToolbarChatSelectionLayout, ImageView ivBackImgChat, TextView ivToolbarSelectionTitleTxtChat, ImageView ivToolbarCopyChat, ImageView ivToolbarSelectAllImgChat, ImageView ivToolbarSelectDeleteImgChat, ConstraintLayout clSearchChat, ImageView ivBackSearchChat, EditText etSearchChatMessage, ImageView ivUpSearchChat, ImageView ivDownSearchChat, View contentLayout, RecyclerView rvChatDetails, ConstraintLayout sendMessageLayout, EditText etReply, ImageView ivFab, TextView tvDateText, ConstraintLayout progressLayout) {
    this.root = root;
    this.clChatHeader = clChatHeader;
    this.llLayoutDp = llLayoutDp;
    this.ivDpChatDetail = ivDpChatDetail;
    this.tvTitleChatDetail = tvTitleChatDetail;
    this.ivSearchChat = ivSearchChat;
    this.notificationIcon = notificationIcon;
    this.clToolbarChatSelectionLayout = clToolbarChatSelectionLayout;
    this.ivBackImgChat = ivBackImgChat;
    this.ivToolbarSelectionTitleTxtChat = ivToolbarSelectionTitleTxtChat;
    this.ivToolbarCopyChat = ivToolbarCopyChat;
    this.ivToolbarSelectAllImgChat = ivToolbarSelectAllImgChat;
    this.ivToolbarSelectDeleteImgChat = ivToolbarSelectDeleteImgChat;
    this.clSearchChat = clSearchChat;
    this.ivBackSearchChat = ivBackSearchChat;
    this.etSearchChatMessage = etSearchChatMessage;
    this.ivUpSearchChat = ivUpSearchChat;
    this.ivDownSearchChat = ivDownSearchChat;
    this.contentLayout = contentLayout;
    this.rvChatDetails = rvChatDetails;
    this.sendMessageLayout = sendMessageLayout;
    this.etReply = etReply;
    this.ivFab = ivFab;
    this.tvDateText = tvDateText;
    this.progressLayout = progressLayout;
    // The alias points at the very same view object as clToolbarChatSelectionLayout, so a
    // visibility or listener change made through either name shows through the other.
    this.toolbarChatSelectionLayout = clToolbarChatSelectionLayout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, so the root
   * gets no layout parameters from them.
   */
  public static ChatDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the inflated root as the return
    // value. Inflating with attach true would return the parent, and bind would then treat the
    // parent as the root.
    View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; a missing one fails with its resource name. */
  public static ChatDetailsBinding bind(View rootView) {
    // Index i here is index i in the casts below: views[18] comes from rv_chat_details and is cast
    // to RecyclerView, so both lists must stay in step.
    int[] ids = {R.id.cl_chat_header, R.id.ll_layout_dp, R.id.iv_dp_chat_detail, R.id.tv_title_chat_detail, R.id.iv_search_chat, R.id.notification_icon, R.id.cl_toolbar_chat_selection_layout, R.id.iv_back_img_chat, R.id.iv_toolbar_selection_title_txt_chat, R.id.iv_toolbar_copy_chat, R.id.iv_toolbar_select_all_img_chat, R.id.iv_toolbar_select_delete_img_chat, R.id.cl_search_chat, R.id.iv_back_search_chat, R.id.et_search_chat_message, R.id.iv_up_search_chat, R.id.iv_down_search_chat, R.id.content_layout, R.id.rv_chat_details, R.id.send_message_layout, R.id.et_reply, R.id.iv_fab, R.id.tv_date_text, R.id.progress_layout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches the whole subtree under rootView, so how deeply a view is nested
      // does not matter, but the first match wins when an id repeats.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full package:id/name form, so a missing progress_layout is
        // reported by its entry name rather than as a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a ConstraintLayout and each found view must match its cast, or this throws
    // ClassCastException. content_layout stays a plain View.
    return new ChatDetailsBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (LinearLayout) views[1], (ImageView) views[2], (TextView) views[3], (ImageView) views[4], (ImageView) views[5], (ConstraintLayout) views[6], (ImageView) views[7], (TextView) views[8], (ImageView) views[9], (ImageView) views[10], (ImageView) views[11], (ConstraintLayout) views[12], (ImageView) views[13], (EditText) views[14], (ImageView) views[15], (ImageView) views[16], (View) views[17], (RecyclerView) views[18], (ConstraintLayout) views[19], (EditText) views[20], (ImageView) views[21], (TextView) views[22], (ConstraintLayout) views[23]);
  }
}
