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

/**
 * Tap handler for a chat row. A selected chat is deselected, a tap during selection mode selects,
 * and otherwise the chat's details screen opens.
 */
public final class ChatItemClickHandler extends bc.k_2 implements ac.p_2 {
    public final RecoverChatFragment owner;

    public ChatItemClickHandler(RecoverChatFragment recoverChatFragment) {
        super(2);
        this.owner = recoverChatFragment;
    }

    @Override
    public final Object h(Object chat, Object itemBinding) {
        ChatsEntity chatsEntity = (ChatsEntity) chat;
        BaseChatItemBinding baseChatItemBinding = (BaseChatItemBinding) itemBinding;
        bc.j_2.e(chatsEntity, "chatItem");
        bc.j_2.e(baseChatItemBinding, "view");
        // Membership is checked first, so tapping a selected chat always deselects, even when
        // hasSelection is false.
        if (this.owner.selectedChats.contains(chatsEntity)) {
            RecoverChatFragment.onChatDeselected(this.owner, chatsEntity, baseChatItemBinding);
        } else if (!this.owner.hasSelection) {
            StringBuilder message = android.support.v4.media.c_2.i("initListeners: ");
            message.append(this.owner.statusType);
            Log.d("StatusViewerActivity", message.toString());
            RecoverChatFragment recoverChatFragment = this.owner;
            View view = recoverChatFragment.T;
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "user_chat_opened");
                }
            }
            recoverChatFragment.getViewModel().markChatOpened(chatsEntity.getTitle(), recoverChatFragment.statusType);
            recoverChatFragment.getViewModel().loadChatDetails(chatsEntity.getTitle(), recoverChatFragment.statusType);
            ac.a_2<qb.j_2> dismissAction = StatusActions.onDismiss;
            if (dismissAction != null) {
                dismissAction.a();
            }
            Intent intent = new Intent(recoverChatFragment.Q(), ChatDetailsActivity.class);
            intent.putExtra("chatItem", chatsEntity);
            intent.putExtra("statusType", recoverChatFragment.statusType);
            // Scans pending notifications for the one that belongs to this chat and leaves it in
            // NotificationListenService.latestNotification before the details screen is started.
            for (qb.d_2<Notification, String> pair : NotificationListenService.pendingNotifications) {
                Notification notification = (Notification) pair.p;
                String title = notification.extras.getString("android.title");
                // A direct match needs a non-empty title equal to the chat title and a status type
                // equal to the chat's.
                if (!(title == null || title.length() == 0)
                        && bc.j_2.a(notification.extras.getString("android.title"), chatsEntity.getTitle())
                        && bc.j_2.a(pair.q, chatsEntity.getStatusType())) {
                    NotificationListenService.latestNotification = notification;
                    break;
                }
                // For a non-group chat, each entry that did not match clears latestNotification,
                // so finding none leaves it null.
                if (chatsEntity.isGroup() != 1) {
                    NotificationListenService.latestNotification = null;
                    continue;
                }
                String groupTitle = notification.extras.getString("android.title");
                // Group entries whose title fails both hc.o_2.E0 tests clear latestNotification
                // and are skipped. The rest go on to the name comparison.
                if ((groupTitle == null || groupTitle.length() == 0 || !hc.o_2.E0(groupTitle, "messages", false))
                        && !(groupTitle != null && hc.o_2.E0(groupTitle, ":", false))) {
                    NotificationListenService.latestNotification = null;
                    continue;
                }
                String beforeColon = null;
                if (groupTitle != null) {
                    beforeColon = hc.o_2.S0(groupTitle, ":");
                }
                // Entries with nothing before the colon are skipped without touching
                // latestNotification.
                if (beforeColon == null || beforeColon.length() == 0) {
                    continue;
                }
                if (!hc.l_2.y0(beforeColon, "messages)", false)) {
                    continue;
                }
                // Strip the " (N messages)" suffix to get the bare group name
                String groupName = (String) hc.o_2.O0(beforeColon, new String[]{" ("}, 0, 6).get(0);
                Log.d("StatusViewerActivity", "listeners: group title now: " + groupName);
                if (bc.j_2.a(groupName, chatsEntity.getTitle())) {
                    NotificationListenService.latestNotification = notification;
                    break;
                }
            }
            recoverChatFragment.W(intent, 7777);
        } else {
            RecoverChatFragment.onChatSelected(this.owner, chatsEntity, baseChatItemBinding);
        }
        return qb.j_2.a;
    }
}
