/*
 * Coroutine body that creates three status folder observers for MainActivityB once, then starts
 * watching all of them. Below API 30 the observers get plain storage paths and no URI; from API 30
 * each also gets a document tree URI string read from the "status_saver" preferences. The
 * observers are kept in the activity's job, pendingJob and timerJob fields, so a later run reuses
 * them and only restarts watching.
 */
package app.statusui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;

import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import observer.StatusObserver;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB$startObserveStatus$1", f = "MainActivityB.kt", l = {}, m = "invokeSuspend")
public final class StartObserveStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityB activity;

    public StartObserveStatus(MainActivityB activity, Continuation<? super StartObserveStatus> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartObserveStatus(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartObserveStatus) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure the coroutine was resumed with, before any observer is touched.
        CoroutineUtils.throwOnFailure(value);
        // Below API 30 the top-level storage paths are watched, and null is passed where a URI
        // goes.
        if (Build.VERSION.SDK_INT < 30) {
            // Only job is tested, so pendingJob and timerJob are built only in the same run that
            // builds job; if job alone was cleared, all three are replaced.
            if (activity.job == null) {
                StatusObserver.ObserverFactory observerFactory = StatusObserver.factory;
                // The first folder uses the static obtain call; the other two use getOrCreate with
                // a key and a second path under Download/StatusSaverPlay.
                activity.job = StatusObserver.ObserverFactory.obtain(activity,
                        "/storage/emulated/0/WhatsApp/Media/.Statuses/", null);
                activity.pendingJob = observerFactory.getOrCreate(activity, "business",
                        "/storage/emulated/0/WhatsApp Business/Media/.Statuses/",
                        "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp", null);
                activity.timerJob = observerFactory.getOrCreate(activity, "gbwhatsapp",
                        "/storage/emulated/0/GBWhatsApp/Media/.Statuses/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GBWhatsApp", null);
            }
        } else if (activity.job == null) {
            // On Android 11+ the status folders are reached through the stored document tree URIs
            Context activityContext = activity.getApplicationContext();
            // All three URIs come from the same preferences file; a key that was never stored
            // yields the empty string, not null.
            SharedPreferences preferences = activityContext.getSharedPreferences("status_saver", 0);
            String uriPermission = preferences.getString("WA_WHATSAPP_DOC_URI", "");
            Context b = activity.getApplicationContext();
            SharedPreferences preference2 = b.getSharedPreferences("status_saver", 0);
            String gbDocUri2 = preference2.getString("WA_BUSINESS_WA_DOC_URI", "");
            SharedPreferences sharedPreferences1 = activity.getApplicationContext().getSharedPreferences("status_saver", 0);
            String string = sharedPreferences1.getString("WA_GB_WA_DOC_URI", "");
            StatusObserver.ObserverFactory factory = StatusObserver.factory;
            // From API 30 the folders sit under Android/media, and each observer receives the URI
            // read above for its folder.
            activity.job = StatusObserver.ObserverFactory.obtain(activity,
                    "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/", uriPermission);
            activity.pendingJob = factory.getOrCreate(activity, "business", "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/",
                    "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp"
                    , gbDocUri2);
            activity.timerJob = factory.getOrCreate(activity, "gbwhatsapp",
                    "/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/",
                    "/storage/emulated/0/Download/StatusSaverPlay/GBWhatsApp", string);
        }

        // Only job is acquired before watching; the other two observers are started without that
        // call.
        StatusObserver statusObserver = activity.job;
        if (statusObserver != null) {
            statusObserver.acquire();
        }

        // Null fields are skipped, and startWatching runs on every invocation, even when the
        // observers already existed.
        FileObserver fileObserver = activity.job;
        if (fileObserver != null) {
            fileObserver.startWatching();
        }

        fileObserver = activity.pendingJob;
        if (fileObserver != null) {
            fileObserver.startWatching();
        }

        fileObserver = activity.timerJob;
        if (fileObserver != null) {
            fileObserver.startWatching();
        }
        return Unit.INSTANCE;
    }
}
