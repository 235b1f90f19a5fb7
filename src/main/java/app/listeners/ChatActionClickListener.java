/*
 * Handles two kinds of clicks on the chat details screen, chosen by the mode given at
 * construction. Mode 0 leaves selection mode: it clears the adapter's selection and the activity's
 * selected items, then hides the selection toolbar and actions. Any other mode sends the trimmed
 * reply text through a reply action found on the notification last stored in
 * NotificationListenService. It then saves a copy of the reply as a chat row through the view
 * model and clears the input. Both branches share state only through the activity's fields
 * (binding, selectedItems, chatItem, replyEntity) and that static notification.
 */
package app.listeners;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

import app.adapters.ChatMessagesAdapter;
import parcel.Analytics;
import app.reply.ReplyAction;
import app.text.ReplyTextChecker;
import app.ui.binding.ChatDetailsBinding;
import app.statuses.SaveMessageContinuation;
import app.statuses.WaChatViewModel;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import app.utils.CoroutineUtils;
import kotlin.text.StringsKt;

public final class ChatActionClickListener implements View.OnClickListener {
    public final ChatDetailsActivity chatActivity;
    /**
     * Selects the branch in onClick: 0 leaves selection mode, and every other value sends a reply.
     */
    public final int mode;

    public ChatActionClickListener(ChatDetailsActivity activity, int i) {
        this.mode = i;
        this.chatActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatDetailsActivity activity = this.chatActivity;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With nothing selected the click does nothing. With, say, three items selected,
                // the adapter selection and the list are cleared, selection mode is switched off
                // and the toolbar goes back to normal.
                if (activity.selectedItems.size() > 0) {
                    ChatMessagesAdapter chatMessagesAdapter = activity.adapter;
                    if (chatMessagesAdapter != null) {
                        chatMessagesAdapter.clearSelection();
                    }
                    activity.selectedItems.clear();
                    activity.isSelectionMode = false;

                    ChatDetailsBinding binding = activity.binding;
                    // binding is assigned later in the activity's lifecycle; if it is still null
                    // this throws UninitializedPropertyAccessException instead of going on with a
                    // null view.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toolbarChatSelectionLayout.setVisibility(View.GONE);

                    ChatDetailsBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This runs after the clear, so the counter is always set to "0" here.
                    binding2.ivToolbarSelectionTitleTxtChat.setText(String.valueOf(activity.selectedItems.size()));

                    activity.showSelectionActions(false);
                    return;
                }
                return;
            default:
                ChatDetailsActivity activity2 = this.chatActivity;
                int requestCode2 = ChatDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The event is logged on every send click, before it is known whether a
                // notification or reply action exists.
                Analytics.logEvent(activity2, "reply_sent");
                Notification mNotification = NotificationListenService.latestNotification;
                // Without a stored notification there is nothing to reply through, so the click
                // ends here and the typed text stays in the field.
                if (mNotification == null) {
                    return;
                }

                ChatDetailsBinding binding3 = activity2.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = binding3.etReply.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.etReply.text");
                // Leading and trailing whitespace is dropped, so "  hi " is sent as "hi", while
                // input of only spaces becomes "" and is never sent.
                String message = StringsKt.trim(text).toString();
                ChatsEntity savedChat = activity2.chatItem;
                // The reply row copies tag, title, icon path, status type and group flag from the
                // open chat, marks the sender as FROM_ME and stamps the current time. It is built
                // before the send and is only stored once the send returns without an exception.
                if (savedChat != null) {
                    activity2.replyEntity = new ChatsEntity(0, savedChat.getTag(), savedChat.getTitle(), message, "FROM_ME", savedChat.getIconPath(), System.currentTimeMillis(), savedChat.getStatusType(), 0, savedChat.isGroup(), 0, 1, false, null, null, null);
                }
                String packageName = activity2.getPackageName();
                NotificationCompat.Action action = null;
                search:
                if (Build.VERSION.SDK_INT >= 24) {
                    int index = 0;
                    while (true) {
                        Notification.Action[] actionArr = mNotification.actions;
                        if (index >= (actionArr != null ? actionArr.length : 0)) {
                            break;
                        }
                        // The first action with a remote input whose result key passes
                        // ReplyTextChecker.containsReplyKeyword is taken; the labelled break
                        // leaves both loops and the API check at once.
                        NotificationCompat.Action replyPendingIntent = NotificationCompat.getAction(mNotification, index);
                        // Actions without remote inputs cannot carry typed text, so they are
                        // skipped.
                        if (replyPendingIntent.getRemoteInputs() != null) {
                            int inputIndex = 0;
                            while (inputIndex < replyPendingIntent.getRemoteInputs().length) {
                                if (ReplyTextChecker.containsReplyKeyword(replyPendingIntent.getRemoteInputs()[inputIndex].getResultKey())) {
                                    action = replyPendingIntent;
                                    break search;
                                }
                                inputIndex++;
                            }
                        }
                        index++;
                    }
                }
                // Fall back to the wearable actions of the notification
                if (action == null) {
                    Iterator<NotificationCompat.Action> iterator = new NotificationCompat.WearableExtender(mNotification).getActions().iterator();
                    fallback:
                    while (iterator.hasNext()) {
                        NotificationCompat.Action mReplyPendingIntent = iterator.next();
                        if (mReplyPendingIntent.getRemoteInputs() != null) {
                            int inputIndex2 = 0;
                            while (true) {
                                RemoteInput[] inputs = mReplyPendingIntent.getRemoteInputs();
                                if (inputIndex2 >= inputs.length) {
                                    break;
                                }
                                RemoteInput input = inputs[inputIndex2];
                                // This pass is looser than the first: a result key such as
                                // "text_INPUT" is also accepted because its lowercase form
                                // contains "input".
                                if (ReplyTextChecker.containsReplyKeyword(input.getResultKey()) || input.getResultKey().toLowerCase().contains("input")) {
                                    action = mReplyPendingIntent;
                                    break fallback;
                                }
                                inputIndex2++;
                            }
                        }
                    }
                }
                ReplyAction replyAction = null;
                if (action != null) {
                    // The action is wrapped together with this app's own package name before
                    // sending.
                    replyAction = new ReplyAction(action, packageName);
                }
                // Sending needs both a reply action and a non-empty message; otherwise only "not
                // success" is logged, and the field is still cleared below.
                if (replyAction != null && !Intrinsics.areEqual(message, "")) {
                    try {
                        // Lets the catch below compile, send does not declare the exception
                        if (false) {
                            throw (PendingIntent.CanceledException) null;
                        }
                        replyAction.send(activity2.getApplicationContext(), message);
                        // AppFlags.enabled is set only after send returns without an exception,
                        // and only then is the reply row handed to a coroutine launched in the
                        // view model's scope.
                        AppFlags.enabled = true;
                        if (activity2.replyEntity != null) {
                            WaChatViewModel viewModel = activity2.getChatViewModel();
                            CoroutineUtils.launch(CoroutineUtils.viewModelScope(viewModel), null, new SaveMessageContinuation(viewModel, activity2.replyEntity, null), 3);
                        }

                        ChatDetailsBinding binding4 = activity2.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Clears the field right after a send; the setText below clears it again
                        // on this same path.
                        binding4.etReply.getText().clear();
                    } catch (PendingIntent.CanceledException e) {
                        // A cancelled pending intent is logged and reported. The reply row is not
                        // saved, and the typed text is kept so it can be sent again.
                        Log.i("ContentValues", "CRAP " + e);
                        Toast.makeText(activity2, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Log.i("ContentValues", "not success");
                }
                // The input is set to empty on every path that reaches here, whether or not a
                // send was attempted.
                ChatDetailsBinding binding5 = activity2.binding;
                if (binding5 != null) {
                    binding5.etReply.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
