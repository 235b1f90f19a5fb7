/*
 * Shares the viewer's current media file to a messaging app when invoked. It logs an analytics
 * event, builds a SEND intent aimed at the package that matches the media's statusType, attaches a
 * FileProvider content Uri for the file and starts the intent. Nothing is sent when mediaEntity or
 * its path is null, and it returns Unit in every case.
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
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class RepostAction extends Lambda implements Function0 {
    public final VideoViewerActivity activity;

    public RepostAction(VideoViewerActivity videoViewerActivity) {
        super(0);
        this.activity = videoViewerActivity;
    }

    @Override
    public final Object invoke() {
        Analytics.logEvent(this.activity, "deleted_media_repost");
        MediaEntity mediaEntity = this.activity.mediaEntity;
        if (mediaEntity != null) {
            String path = mediaEntity.getPath();
            if (path != null) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String statusType = mediaEntity.getStatusType();
                StatuesAppType statuesAppType = StatuesAppType.WHATSAPP;
                // statusType is compared with each enum's toString; WHATSAPP and BUSINESS_WA map
                // to their own packages, and any other value, null included, falls back to
                // GB_WHATSAPP.
                if (Intrinsics.areEqual(statusType, statuesAppType.toString())) {
                    intent.setPackage(statuesAppType.getPackageName());
                } else {
                    StatuesAppType businessType = StatuesAppType.BUSINESS_WA;
                    if (Intrinsics.areEqual(statusType, businessType.toString())) {
                        intent.setPackage(businessType.getPackageName());
                    } else {
                        intent.setPackage(StatuesAppType.GB_WHATSAPP.getPackageName());
                    }
                }
                // The provider authority is the app's package name plus ".provider", so package
                // "a.b" gives "a.b.provider"; this call sits outside the try, so its exceptions
                // are not caught here.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity.getApplicationContext(), this.activity.getApplicationContext().getPackageName() + ".provider", new File(path)));
                intent.setType("*/*");
                // Lets the receiving app read the content Uri without storage access of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // target app is not installed
                }
            }
        }
        return Unit.INSTANCE;
    }
}
