/*
 * Callback that receives a Boolean for a media item in the video viewer. It logs a
 * "deleted_media_downloaded" analytics event whatever the value is, then launches
 * DeleteMediaCoroutine2 on the main dispatcher with that value, the activity and the file name.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import app.utils.CoroutineUtils;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DeletedMediaResultAction extends Lambda implements Function1 {
    public final VideoViewerActivity activity;
    public final String fileName;

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean argument throws here, before the event is logged or anything is
        // launched.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Analytics.logEvent(this.activity, "deleted_media_downloaded");
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new DeleteMediaCoroutine2(booleanValue, this.activity, this.fileName, null), 3);
        return Unit.INSTANCE;
    }

    public DeletedMediaResultAction(VideoViewerActivity activity, String fileName) {
        super(1);
        this.activity = activity;
        this.fileName = fileName;
    }
}
