/*
 * Completion callback for copying a media file into the deleted-media folder. It receives the copy
 * result as a Boolean, records an analytics event whatever the result, and then hands the result,
 * the activity and the file name to RestoreDeletedMediaCoroutine on the main dispatcher to update
 * the screen.
 */
package app.listeners;

import parcel.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DeleteMediaCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ImageViewerActivity activity;
    /**
     * Name of the copied file, later appended to the deleted-media folder path when the stored
     * media path is updated.
     */
    public final String fileName;

    public DeleteMediaCallback(ImageViewerActivity imageViewerActivity, String str) {
        super(1);
        this.activity = imageViewerActivity;
        this.fileName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Both true and false are forwarded. Only the coroutine decides whether anything visible
        // happens.
        boolean booleanValue = bool.booleanValue();
        Analytics.logEvent(this.activity, "deleted_media_downloaded");
        // continue on the main dispatcher
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new RestoreDeletedMediaCoroutine(booleanValue, this.activity, this.fileName, null), 3);
        return Unit.INSTANCE;
    }
}
