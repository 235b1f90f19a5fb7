/*
 * Handles a tap on one message row of the chat details screen. A tapped row that is already
 * selected is deselected, and in selection mode an unselected row is selected. Otherwise a message
 * with a non-empty image path opens the image viewer. A text message tries to reopen the
 * conversation through the stored notification's content intent, falling back to launching a fixed
 * external app's home activity. Any exception from the casts or calls is rethrown unchecked
 * through rethrow$.
 */
package app.listeners;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.ui.binding.MessageItemBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;

/**
 * Two-argument callback: the first argument must be a ChatsEntity and the second a
 * MessageItemBindingBase, or the casts throw ClassCastException.
 */
public final class ChatItemClickAction2 extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final ChatDetailsActivity activity;

    @Override
    public final Unit invoke(Object item, Object itemView) {
        try {
            ChatsEntity entity = (ChatsEntity) item;
            MessageItemBindingBase view = (MessageItemBindingBase) itemView;
            Intrinsics.checkNotNullParameter(entity, "chatItem");
            Intrinsics.checkNotNullParameter(view, "view");
            // Selection is checked first, so a selected row is deselected even outside selection
            // mode. The image and notification paths run only for an unselected row while
            // selection mode is off.
            if (this.activity.selectedChats.contains(entity)) {
                ChatDetailsActivity.deselectChat(this.activity, entity, view);
            } else {
                ChatDetailsActivity chatActivity = this.activity;
                if (chatActivity.isSelectionMode) {
                    ChatDetailsActivity.selectChat(chatActivity, entity, view);
                } else {
                    String imagePath = entity.getImagePath();
                    // True only for a non-null, non-empty path; both null and "" fall through to
                    // the notification branch.
                    if ((imagePath != null && (imagePath.length() > 0 ? 1 : 0) == 1 ? 1 : 0) != 0) {
                        Intent intent = new Intent(this.activity, ChatImageViewerActivity.class);
                        // The whole entity goes under the "path" key, so the viewer receives the
                        // message object rather than a path string.
                        intent.putExtra("path", entity);
                        intent.putExtra("statusType", this.activity.statusType);
                        this.activity.startActivity(intent);
                    } else {
                        // latestNotification is the static that ChatListUpdateAction fills from
                        // the pending notifications once the message list is loaded.
                        Notification notification = NotificationListenService.latestNotification;
                        Unit handled = null;
                        // Reopening through the stored notification's content intent comes first.
                        // handled stays null when there is no notification, no intent, or the
                        // intent has been cancelled.
                        if (notification != null) {
                            PendingIntent contentIntent = notification.contentIntent;
                            if (contentIntent != null) {
                                try {
                                    contentIntent.send();
                                    handled = Unit.INSTANCE;
                                } catch (PendingIntent.CanceledException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached when no content intent could be sent; a missing target activity
                        // is only logged, so the tap then has no visible effect.
                        if (handled == null) {
                            Context context = this.activity;
                            try {
                                Intent intent = new Intent("android.intent.action.MAIN");
                                intent.addCategory("android.intent.category.LAUNCHER");
                                // The component is named explicitly, so only that one package's
                                // home activity can be started.
                                intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.HomeActivity"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public ChatItemClickAction2(ChatDetailsActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * The unchecked generic throw lets checked exceptions leave invoke without being wrapped or
     * declared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
