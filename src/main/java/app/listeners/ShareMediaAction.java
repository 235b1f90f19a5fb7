/*
 * Shares the viewer's current media when invoked as a no-argument function. It logs an event,
 * then, if the entity and its path are non-null, sends a video SEND intent. The file travels as a
 * FileProvider URI under the package name plus ".provider", with read permission granted. A
 * missing receiving app is ignored, and the function returns Unit in every completed case.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareMediaAction extends Lambda implements Function0 {
    public final VideoViewerActivity activity;

    public ShareMediaAction(VideoViewerActivity videoViewerActivity) {
        super(0);
        this.activity = videoViewerActivity;
    }

    @Override
    public final Object invoke() {
        Analytics.logEvent(this.activity, "deleted_media_share");
        VideoViewerActivity videoViewerActivity = this.activity;
        MediaEntity mediaEntity = videoViewerActivity.mediaEntity;
        if (mediaEntity != null) {
            String path = mediaEntity.getPath();
            if (path != null) {
                Intent intent = new Intent("android.intent.action.SEND");
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths; only ActivityNotFoundException is caught below.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(videoViewerActivity.getApplicationContext(), videoViewerActivity.getApplicationContext().getPackageName() + ".provider", new File(path)));
                intent.setType("video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    videoViewerActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
