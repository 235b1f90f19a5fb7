/*
 * Rebuilds the chat details screen from a fresh list of messages. It replaces the activity's
 * message list, hands that list to the adapter, posts a MultiRunnable once while AppFlags.enabled
 * is set, and recomputes search matches. When no notification is stored yet, it scans the pending
 * notifications for one whose title matches the open chat, or for groups a "Name (N messages):"
 * style title, and shows the reply bar on a match. An empty list closes the activity, and
 * StatusActions.onDismiss and AppUiUtilsKt.onBannerLoaded are invoked when set.
 */
package app.listeners;

import android.app.Notification;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adapters.ChatMessagesAdapter;
import app.dialogs.AppTypeHolder;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.ui.binding.ChatDetailsBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import tasks.MultiRunnable;
import kotlin.text.StringsKt;

public final class ChatListUpdateAction extends Lambda implements Function1 {
    public final ChatDetailsActivity activity;

    public ChatListUpdateAction(ChatDetailsActivity chatDetailsActivity) {
        super(1);
        this.activity = chatDetailsActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a List; its elements are copied into the activity's own list
        // object, so the caller's list can change later without effect here.
        List list = (List) value;
        this.activity.messages.clear();
        this.activity.messages.addAll(list);
        Function0<Unit> onBannerLoaded = AppUiUtilsKt.onBannerLoaded;
        if (onBannerLoaded != null) {
            onBannerLoaded.invoke();
        }
        ChatDetailsActivity chatActivity = this.activity;
        ChatMessagesAdapter adapter = chatActivity.adapter;
        if (adapter != null) {
            ArrayList<ChatsEntity> messages = chatActivity.messages;
            Intrinsics.checkNotNullParameter(messages, "data");
            // The adapter gets the activity's list itself, not a copy, so both read the same list.
            adapter.messages = messages;
            adapter.notifyDataSetChanged();
            // The flag is cleared before posting, so the runnable is posted only once until
            // something sets AppFlags.enabled again; it runs later on the UI thread, after this
            // update returns.
            if (AppFlags.enabled) {
                AppFlags.enabled = false;
                ChatDetailsBinding binding = chatActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.rvChatDetails.post(new MultiRunnable(chatActivity, 11, adapter));
            }
        }
        this.activity.updateMatchedPositions();
        Function0<Unit> onDismiss = StatusActions.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        // The search runs only while no notification is stored; the first match becomes
        // latestNotification and the loop stops.
        if (NotificationListenService.latestNotification == null) {
            ChatDetailsActivity chatActivity2 = this.activity;
            chatActivity2.getClass();
            for (Pair<Notification, String> pair : NotificationListenService.pendingNotifications) {
                String title = pair.getFirst().extras.getString("android.title");
                int i = 1;
                // Direct match needs a non-empty title equal to the chat's title and a status type
                // equal to the chat's status type.
                if ((title == null || title.length() == 0 ? 1 : 0) == 0) {
                    String currentTitle = pair.getFirst().extras.getString("android.title");
                    ChatsEntity entity = chatActivity2.chatItem;
                    if (Intrinsics.areEqual(currentTitle, entity != null ? entity.getTitle() : null)) {
                        String statusType = pair.getSecond();
                        ChatsEntity entity2 = chatActivity2.chatItem;
                        if (Intrinsics.areEqual(statusType, entity2 != null ? entity2.getStatusType() : null)) {
                            CopyOnWriteArrayList<Pair<Notification, String>> list2 = NotificationListenService.pendingNotifications;
                            NotificationListenService.latestNotification = pair.getFirst();
                            View view = chatActivity2.clSearchChat;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("clSearchChat");
                                throw null;
                            }
                            // The reply bar is shown only while the search bar is
                            // hidden, so the two never show together here.
                            if (view.getVisibility() == View.GONE) {
                                ChatDetailsBinding binding2 = chatActivity2.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.sendMessageLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
                // Reached for every pair that did not match directly, including pairs whose title
                // was empty or different.
                ChatsEntity entity3 = chatActivity2.chatItem;
                // Only an isGroup value of 1 takes the group path; any other chat clears
                // latestNotification and moves on to the next pair.
                if ((entity3 != null && entity3.isGroup() == 1 ? 1 : 0) != 0) {
                    String groupTitle = pair.getFirst().extras.getString("android.title");
                    // A group title is kept only if it contains "messages" or a colon; a null,
                    // empty or other title clears latestNotification and the next pair is tried.
                    if ((groupTitle == null || groupTitle.length() == 0 ? 1 : 0) != 0
                            || !StringsKt.contains(groupTitle, "messages", false)) {
                        if (groupTitle == null || !StringsKt.contains(groupTitle, ":", false)) {
                            i = 0;
                        }
                        if (i == 0) {
                            NotificationListenService.latestNotification = null;
                            continue;
                        }
                    }
                    // For "Family (3 messages): Alice", titlePart is "Family (3 messages)", which
                    // ends with "messages)", and the split gives "Family" to compare with the chat
                    // title. A title without a colon is used whole.
                    String titlePart = StringsKt.substringBefore(groupTitle, ":", groupTitle);
                    if (StringsKt.endsWith(titlePart, "messages)", false)) {
                        String groupName = (String) StringsKt.split(titlePart, new String[]{" ("}, false, 0).get(0);
                        ChatsEntity entity4 = chatActivity2.chatItem;
                        if (Intrinsics.areEqual(groupName, entity4 != null ? entity4.getTitle() : null)) {
                            CopyOnWriteArrayList<Pair<Notification, String>> list3 = NotificationListenService.pendingNotifications;
                            NotificationListenService.latestNotification = pair.getFirst();
                            ChatDetailsBinding binding3 = chatActivity2.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.sendMessageLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    NotificationListenService.latestNotification = null;
                }
            }
        }
        // No messages left means there is nothing to show, so the screen closes; onDismiss is
        // invoked a second time in this same update when set.
        if (this.activity.messages.size() == 0) {
            boolean appTypeInitialized = AppTypeHolder.initialized;
            this.activity.finish();
            Function0<Unit> onDismissAgain = StatusActions.onDismiss;
            if (onDismissAgain != null) {
                onDismissAgain.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
