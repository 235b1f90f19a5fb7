/*
 * Shares the viewer's current media file as a generic image with any app that accepts it. It logs
 * an analytics event first, then builds a send intent with a FileProvider URI and read permission.
 * A null media entity or path skips the share but still counts the event.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

import parcel.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;

public final class ShareMediaAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final ImageViewerActivity activity;

    public ShareMediaAction2(ImageViewerActivity imageViewerActivity) {
        super(0);
        this.activity = imageViewerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String path;
        Analytics.logEvent(this.activity, "deleted_media_share");
        ImageViewerActivity imageViewerActivity = this.activity;
        MediaEntity mediaEntity = imageViewerActivity.media;
        if (!(mediaEntity == null || (path = mediaEntity.getPath()) == null)) {
            Intent intent = new Intent("android.intent.action.SEND");
            // Here the authority is a fixed string, while the other share actions build it from
            // the package name. Both must name the same provider.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(imageViewerActivity, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(path)));
            // The wildcard image type lets any image receiver appear, whatever the actual file
            // format is.
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // A missing receiver is caught and ignored without feedback.
                imageViewerActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
