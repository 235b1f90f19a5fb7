package app.listeners;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;

/**
 * Receives the Boolean result of StatusActions.copyFile and passes it on as the restored flag.
 */
public final class DeleteMediaCallback extends Lambda implements Function1<Boolean, Unit> {
    public final ImageViewerActivity activity;
    public final String fileName;

    public DeleteMediaCallback(ImageViewerActivity imageViewerActivity, String str) {
        super(1);
        this.activity = imageViewerActivity;
        this.fileName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing throws if null is passed.
        boolean booleanValue = bool.booleanValue();
        // Logged on both outcomes. Only RestoreDeletedMediaCoroutine looks at the flag.
        Analytics.logEvent(this.activity, "deleted_media_downloaded");
        // continue on the main dispatcher
        mc.c_2 scheduler = ic.m0_2.a;
        y9.b_2.P(ic.b0_2.a(lc.n_2.a), null, new RestoreDeletedMediaCoroutine(booleanValue, this.activity, this.fileName, null), 3);
        return Unit.INSTANCE;
    }
}
