/*
 * Shares the image attached to a chat entry from the chat image viewer, aiming the share at the
 * app the chat came from. Unlike the status repost action, it compares the entity's statusType
 * with each app's package name rather than with the enum's toString. It grants the receiver read
 * access to a FileProvider URI for the image. A null entity or image path, or a missing target
 * app, ends the action without any message.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class ShareChatImageAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatImageViewerActivity chatActivity;

    public ShareChatImageAction(ChatImageViewerActivity chatImageViewerActivity) {
        super(0);
        this.chatActivity = chatImageViewerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String imagePath;
        ChatImageViewerActivity chatImageViewerActivity = this.chatActivity;
        ChatsEntity chatsEntity = chatImageViewerActivity.chatsEntity;
        if (!(chatsEntity == null || (imagePath = chatsEntity.getImagePath()) == null)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // send to the app the chat came from, falling back to GB WhatsApp
            String statusType = chatsEntity.getStatusType();
            // Chat entries are expected to store a package name in statusType. A null or unknown
            // value falls through to GB_WHATSAPP.
            if (Intrinsics.areEqual(statusType, StatuesAppType.WHATSAPP.getPackageName())) {
                intent.setPackage(StatuesAppType.WHATSAPP.getPackageName());
            } else if (Intrinsics.areEqual(statusType, StatuesAppType.BUSINESS_WA.getPackageName())) {
                intent.setPackage(StatuesAppType.BUSINESS_WA.getPackageName());
            } else {
                intent.setPackage(StatuesAppType.GB_WHATSAPP.getPackageName());
            }
            // The provider authority is derived from the running package name, so it must match
            // the FileProvider entry declared in the manifest.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(chatImageViewerActivity.getApplicationContext(), chatImageViewerActivity.getApplicationContext().getPackageName() + ".provider", new File(imagePath)));
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // A missing target package is caught and the tap silently does nothing.
                chatImageViewerActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
