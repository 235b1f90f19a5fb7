/*
 * Shares the chat entry's image as "image/jpg" through a plain send intent with no target package,
 * so the system can offer any app that accepts that type. The file is exposed through the app's
 * FileProvider with read permission granted. Nothing happens when the entity or its image path is
 * null, or when no app can take the intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;

public final class ShareChatImageJpgAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatImageViewerActivity chatActivity;

    public ShareChatImageJpgAction(ChatImageViewerActivity chatImageViewerActivity) {
        super(0);
        this.chatActivity = chatImageViewerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String imagePath;
        ChatImageViewerActivity chatImageViewerActivity = this.chatActivity;
        ChatsEntity chatsEntity = chatImageViewerActivity.chatsEntity;
        if (!(chatsEntity == null || (imagePath = chatsEntity.getImagePath()) == null)) {
            // No package is set, unlike the other chat share action, so the choice of receiver is
            // left to the system.
            Intent intent = new Intent("android.intent.action.SEND");
            // The authority is the package name plus ".provider", the same provider the other
            // share actions use.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(chatImageViewerActivity.getApplicationContext(), chatImageViewerActivity.getApplicationContext().getPackageName() + ".provider", new File(imagePath)));
            intent.setType("image/jpg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // ActivityNotFoundException is caught, so a device with no image receiver just
                // ignores the tap.
                chatImageViewerActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
