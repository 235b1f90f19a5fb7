/*
 * Handles a tap on a chat row. A selected chat is deselected, and an unselected chat is selected
 * while the fragment's inSelectionMode flag is set; otherwise the chat is opened. Opening logs an
 * analytics event, tells the view model the chat was opened and seen, and runs the
 * StatusActions.onDismiss callback. It then scans NotificationListenService.pendingNotifications
 * to set the shared latestNotification field, and finally starts ChatDetailsActivity for a result.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import app.dialogs.StatusActions;
import app.ui.binding.BaseChatItemBinding;
import kotlin.Pair;
import kotlin.Unit;
import functional.BinaryFunction;
import kotlin.jvm.functions.Function0;
import parcel.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import kotlin.text.StringsKt;

public final class ChatItemOpenHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverChatFragment owner;

    @Override // functional.BinaryFunction
    public final Unit invoke(Object obj, Object obj2) {
        ChatsEntity chatsEntity = (ChatsEntity) obj;
        BaseChatItemBinding itemBinding = (BaseChatItemBinding) obj2;
        Intrinsics.checkNotNullParameter(chatsEntity, "chatItem");
        Intrinsics.checkNotNullParameter(itemBinding, "view");
        // Selection wins over opening: a chat already in selectedChats is deselected whatever the
        // mode is.
        if (this.owner.selectedChats.contains(chatsEntity)) {
            RecoverChatFragment.deselectChat(this.owner, chatsEntity, itemBinding);
        } else if (!this.owner.inSelectionMode) {
            StringBuilder message = new StringBuilder("initListeners: ");
            message.append(this.owner.currentType);
            Log.d("StatusViewerActivity", message.toString());
            RecoverChatFragment recoverChatFragment = this.owner;
            // When the fragment has no view or the view has no context, the analytics event is
            // skipped, but the rest of the open path still runs.
            View view = recoverChatFragment.getView();
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "user_chat_opened");
                }
            }
            // Both view-model calls identify the chat by its title together with the fragment's
            // current status type.
            recoverChatFragment.getViewModel().onChatOpened(chatsEntity.getTitle(), recoverChatFragment.currentType);
            recoverChatFragment.getViewModel().markChatSeen(chatsEntity.getTitle(), recoverChatFragment.currentType);
            Function0<Unit> function0 = StatusActions.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
            // The chat entity and the status type travel to the details screen as intent extras.
            // putExtra with the entity compiles only because ChatsEntity is Parcelable or
            // Serializable.
            Intent intent = new Intent(recoverChatFragment.requireContext(), ChatDetailsActivity.class);
            intent.putExtra("chatItem", chatsEntity);
            intent.putExtra("statusType", recoverChatFragment.currentType);
            // Each pending entry pairs a posted Notification with a status type string. The loop
            // stops at the first match, so the earliest matching entry in list order wins.
            for (Pair<Notification, String> pair : NotificationListenService.pendingNotifications) {
                String title = pair.getFirst().extras.getString("android.title");
                // A direct match needs three things: a non-empty notification title, a title equal
                // to the chat title, and an entry type equal to the chat's status type.
                if (title != null && title.length() != 0
                        && Intrinsics.areEqual(pair.getFirst().extras.getString("android.title"), chatsEntity.getTitle())
                        && Intrinsics.areEqual(pair.getSecond(), chatsEntity.getStatusType())) {
                    CopyOnWriteArrayList<Pair<Notification, String>> copyOnWriteArrayList = NotificationListenService.pendingNotifications;
                    NotificationListenService.latestNotification = pair.getFirst();
                    break;
                } else if (chatsEntity.isGroup() == 1) {
                    String string = pair.getFirst().extras.getString("android.title");
                    // The skip happens only when the title has neither "messages" nor ":"; both
                    // checks are case-sensitive. Such entries clear latestNotification, and the
                    // loop moves to the next entry.
                    if ((string == null || string.length() == 0 || !StringsKt.contains(string, "messages", false))
                            && (string == null || !StringsKt.contains(string, ":", false))) {
                        NotificationListenService.latestNotification = null;
                        continue;
                    }
                    // For groups, the part before ':' must end in "messages)"; the text before " (" is the group name
                    String beforeColon = string != null ? StringsKt.substringBefore(string, ":", string) : null;
                    if (beforeColon == null || beforeColon.length() == 0) {
                        continue;
                    }
                    if (!StringsKt.endsWith(beforeColon, "messages)", false)) {
                        continue;
                    }
                    // Example: "Family (3 messages): Alice" gives beforeColon "Family (3
                    // messages)". That ends with "messages)", and splitting on " (" yields
                    // "Family", which is then compared with the chat title.
                    String str = (String) StringsKt.split(beforeColon, new String[]{" ("}, false, 0).get(0);
                    Log.d("StatusViewerActivity", "listeners: group title now: " + str);
                    if (Intrinsics.areEqual(str, chatsEntity.getTitle())) {
                        CopyOnWriteArrayList<Pair<Notification, String>> copyOnWriteArrayList2 = NotificationListenService.pendingNotifications;
                        NotificationListenService.latestNotification = pair.getFirst();
                        break;
                    }
                } else {
                    // For a non-group chat, every non-matching entry clears the field. So if the
                    // list is not empty and nothing matches, latestNotification ends up null.
                    NotificationListenService.latestNotification = null;
                }
            }
            // Request code 7777 identifies this launch when its result comes back to the fragment.
            recoverChatFragment.startActivityForResult(intent, 7777);
        } else {
            // In selection mode, a tap on an unselected chat adds it to the selection instead of
            // opening it.
            RecoverChatFragment.selectChat(this.owner, chatsEntity, itemBinding);
        }
        return Unit.INSTANCE;
    }

    public ChatItemOpenHandler(RecoverChatFragment recoverChatFragment) {
        super(2);
        this.owner = recoverChatFragment;
    }
}
