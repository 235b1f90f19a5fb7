/*
 * Handles a tap on a chat row in RecoverChatFragment, given the chat entity and its item binding.
 * A chat already in the owner's selectedChats is deselected. A new chat is added to the selection
 * when hasSelection is set. Otherwise the chat is opened: the view model marks it seen and zeroes
 * its unread count, and StatusActions.onDismiss runs if it is set.
 * NotificationListenService.pendingNotifications is then scanned to set latestNotification for
 * this chat, and ChatDetailsActivity is started for a result.
 */
package app.statusui;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.dialogs.StatusActions;
import app.ui.binding.BaseChatItemBinding;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Kotlin function object of two arguments; super(2) records that arity for the Lambda base class.
 */
public final class ChatItemClickHandler extends Lambda implements Function2 {
    public final RecoverChatFragment owner;

    public ChatItemClickHandler(RecoverChatFragment recoverChatFragment) {
        super(2);
        this.owner = recoverChatFragment;
    }

    @Override
    public final Object invoke(Object chat, Object itemBinding) {
        ChatsEntity chatsEntity = (ChatsEntity) chat;
        BaseChatItemBinding baseChatItemBinding = (BaseChatItemBinding) itemBinding;
        Intrinsics.checkNotNullParameter(chatsEntity, "chatItem");
        Intrinsics.checkNotNullParameter(baseChatItemBinding, "view");
        // The membership test runs first, so tapping a selected chat deselects it whether or not a
        // selection is active; ChatsEntity equality decides the match.
        if (this.owner.selectedChats.contains(chatsEntity)) {
            RecoverChatFragment.onChatDeselected(this.owner, chatsEntity, baseChatItemBinding);
        } else if (!this.owner.hasSelection) {
            StringBuilder message = new StringBuilder("initListeners: ");
            message.append(this.owner.statusType);
            Log.d("StatusViewerActivity", message.toString());
            RecoverChatFragment recoverChatFragment = this.owner;
            View view = recoverChatFragment.getView();
            // getView() is null when the fragment has no view; only the analytics event is skipped
            // then, and the chat still opens.
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "user_chat_opened");
                }
            }
            // Both view model updates are keyed by the chat title together with the fragment's
            // status type, not by the entity itself.
            recoverChatFragment.getViewModel().messageIsSeen(chatsEntity.getTitle(), recoverChatFragment.statusType);
            recoverChatFragment.getViewModel().setNoOfUnreadMessagesToZero(chatsEntity.getTitle(), recoverChatFragment.statusType);
            Function0<Unit> dismissAction = StatusActions.onDismiss;
            if (dismissAction != null) {
                dismissAction.invoke();
            }
            // The chat entity and the fragment's status type go into the intent as the chatItem
            // and statusType extras.
            Intent intent = new Intent(recoverChatFragment.requireActivity(), ChatDetailsActivity.class);
            intent.putExtra("chatItem", chatsEntity);
            intent.putExtra("statusType", recoverChatFragment.statusType);
            // The loop stops at the first matching notification. If no entry matches,
            // latestNotification keeps whatever the last assigning branch wrote, or its earlier
            // value if no branch assigned.
            for (Pair<Notification, String> pair : NotificationListenService.pendingNotifications) {
                Notification notification = (Notification) pair.getFirst();
                String title = notification.extras.getString("android.title");
                // Direct match: a non-empty android.title equal to the chat title, and the pair's
                // second value equal to the chat's status type.
                if (!(title == null || title.length() == 0)
                        && Intrinsics.areEqual(notification.extras.getString("android.title"), chatsEntity.getTitle())
                        && Intrinsics.areEqual(pair.getSecond(), chatsEntity.getStatusType())) {
                    NotificationListenService.latestNotification = notification;
                    break;
                }
                // For a chat that is not a group (isGroup other than 1), any entry that failed the
                // direct match clears latestNotification and the scan moves on.
                if (chatsEntity.isGroup() != 1) {
                    NotificationListenService.latestNotification = null;
                    continue;
                }
                String groupTitle = notification.extras.getString("android.title");
                // Group entries whose title fails both contains tests clear latestNotification
                // and are skipped. The rest go on to the name comparison.
                if ((groupTitle == null || groupTitle.length() == 0 || !StringsKt.contains(groupTitle, "messages", false))
                        && !(groupTitle != null && StringsKt.contains(groupTitle, ":", false))) {
                    NotificationListenService.latestNotification = null;
                    continue;
                }
                // substringBefore returns the whole title when it has no ":". For example, "Family
                // (3 messages): Ann" gives "Family (3 messages)".
                String beforeColon = null;
                if (groupTitle != null) {
                    beforeColon = StringsKt.substringBefore(groupTitle, ":", groupTitle);
                }
                if (beforeColon == null || beforeColon.length() == 0) {
                    continue;
                }
                // Only titles whose part before the colon ends in "messages)" can name a group. A
                // title such as "Ann: hi" is skipped without touching latestNotification.
                if (!StringsKt.endsWith(beforeColon, "messages)", false)) {
                    continue;
                }
                // Strip the " (N messages)" suffix to get the bare group name
                String groupName = (String) StringsKt.split(beforeColon, new String[]{" ("}, false, 0).get(0);
                Log.d("StatusViewerActivity", "listeners: group title now: " + groupName);
                // Worked case: "Family (3 messages): Ann" reduces to "Family", which matches a
                // group chat titled "Family".
                if (Intrinsics.areEqual(groupName, chatsEntity.getTitle())) {
                    NotificationListenService.latestNotification = notification;
                    break;
                }
            }
            // 7777 is the request code that the ChatDetailsActivity result comes back with to this
            // fragment.
            recoverChatFragment.startActivityForResult(intent, 7777);
        } else {
            // Reached only while a selection is active and the chat is not yet selected.
            RecoverChatFragment.onChatSelected(this.owner, chatsEntity, baseChatItemBinding);
        }
        return Unit.INSTANCE;
    }
}
