package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

import parcel.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

/**
 * Reposts the media shown in the image viewer. It logs an analytics event, then sends the media
 * file as a shared stream to the app the status came from. The target app is found by matching the
 * entity's statusType against each enum constant's toString. A media entity with a null path does
 * nothing beyond the log, and a missing target app is ignored without any message.
 */
public final class RepostMediaAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageViewerActivity activity;

    public RepostMediaAction(ImageViewerActivity imageViewerActivity) {
        super(0);
        this.activity = imageViewerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String path;
        Analytics.logEvent(this.activity, "deleted_media_repost");
        ImageViewerActivity imageViewerActivity = this.activity;
        MediaEntity mediaEntity = imageViewerActivity.media;
        if (!(mediaEntity == null || (path = mediaEntity.getPath()) == null)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // send to the app the status came from, falling back to GB WhatsApp
            String statusType = mediaEntity.getStatusType();
            // Matches against the enum's toString, not its package name. Any value other than
            // WHATSAPP or BUSINESS_WA, including null, goes to the GB_WHATSAPP package.
            if (Intrinsics.areEqual(statusType, StatuesAppType.WHATSAPP.toString())) {
                intent.setPackage(StatuesAppType.WHATSAPP.getPackageName());
            } else if (Intrinsics.areEqual(statusType, StatuesAppType.BUSINESS_WA.toString())) {
                intent.setPackage(StatuesAppType.BUSINESS_WA.getPackageName());
            } else {
                intent.setPackage(StatuesAppType.GB_WHATSAPP.getPackageName());
            }
            // The authority is the app's own package name plus ".provider", which must match a
            // FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(imageViewerActivity.getApplicationContext(), imageViewerActivity.getApplicationContext().getPackageName() + ".provider", new File(path)));
            intent.setType("*/*");
            // Lets the receiving app read the content URI without holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // If the chosen package is not installed, ActivityNotFoundException is caught and
                // the tap silently does nothing.
                imageViewerActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
