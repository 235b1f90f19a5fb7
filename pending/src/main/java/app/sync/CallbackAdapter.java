package app.sync;

import a3.CrashlyticsLogger;
import a5.CacheStore;
import app.ui.binding.RecoverMediaFragmentBinding;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.appcompat.widget.r1_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import b5.TaskQueue;
import bc.Intrinsics;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import d7.Refresher;
import d7.ResultHolder;
import e5.VideoPlayerClock;
import e5.VideoPlayerControls;
import app.livestatus.RecoverMediaFragment;
import app.livestatus.SavedStatusesFragment;
import ha.LogQueue;
import app.statusui.LiveStatusFragment2;
import app.statusui.StatusViewerFragment;
import i5.Reporter;
import jb.ConfigContainer;
import java.io.File;
import java.util.concurrent.ExecutorService;
import ka.BatchedLogEntry;
import ka.LogEntry;
import ka.LogSink;
import la.CrashReport;
import la.ExecutorHolder;
import la.ReportSender;
import n8.ResultHandler;
import n8.Task;
import n8.TaskCompletionSource;
import n8.Tasks;
import n8.Transformer;
import app.dialogs.AppTypeHolder;
import app.adapters.MediaRecoveryAdapter;

/**
 * The kind field selects a branch only in onRefresh (7, 8, 9, other) and handleResult (4, other).
 * The other methods ignore kind and cast target to their own type, so target must match the method
 * that will be invoked.
 */
public final class CallbackAdapter implements TaskQueue.Task, ResultHolder.Callback, Refresher, LogSink, Transformer, ResultHandler, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 7:
                RecoverMediaFragment recoverMediaFragment = (RecoverMediaFragment) this.target;
                int i = RecoverMediaFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(recoverMediaFragment, "this$0");
                RecoverMediaFragmentBinding recoverMediaFragmentBinding = recoverMediaFragment.binding;
                // A null binding ends in an uninitialized-property exception, so a refresh before
                // the binding is set throws.
                if (recoverMediaFragmentBinding != null) {
                    // 0 is View.VISIBLE. The loading layout is shown before the delayed runnable
                    // is posted.
                    recoverMediaFragmentBinding.loadingLayout.setVisibility(0);
                    r1_2 actionRunnable = new r1_2(14, recoverMediaFragment);
                    // The runnable runs on the main thread 500 ms later, whatever thread this
                    // refresh came from.
                    new Handler(Looper.getMainLooper()).postDelayed(actionRunnable, (long) 500);
                    MediaRecoveryAdapter mediaRecoveryAdapter = recoverMediaFragment.adapter;
                    // With no adapter, only the loading view and the delayed runnable take effect.
                    if (mediaRecoveryAdapter != null) {
                        mediaRecoveryAdapter.releasePlayer();
                        mediaRecoveryAdapter.userInteracted = false;
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                SavedStatusesFragment savedStatusesFragment = (SavedStatusesFragment) this.target;
                int i2 = SavedStatusesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(savedStatusesFragment, "this$0");
                // The flag is static, so clearing it affects every reader of AppTypeHolder, not
                // just this fragment.
                AppTypeHolder.initialized = false;
                savedStatusesFragment.loadStatuses();
                return;
            case 9:
                LiveStatusFragment2 liveStatusFragment2 = (LiveStatusFragment2) this.target;
                int i3 = LiveStatusFragment2.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(liveStatusFragment2, "this$0");
                AppTypeHolder.initialized = false;
                liveStatusFragment2.loadStatuses();
                return;
            default:
                StatusViewerFragment statusViewerFragment = (StatusViewerFragment) this.target;
                int i4 = StatusViewerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(statusViewerFragment, "this$0");
                AppTypeHolder.initialized = false;
                statusViewerFragment.loadStatuses();
                return;
        }
    }

    @Override
    public final void enqueue(LogEntry logEntry) {
        LogQueue logQueue = (LogQueue) this.target;
        // Locks the queue so the pending copy and the forward to the sink happen together for
        // anyone else locking the same queue.
        synchronized (logQueue) {
            // Only a batched sink gets a pending copy. Every entry is forwarded to the sink either
            // way.
            if (logQueue.sink instanceof BatchedLogEntry) {
                logQueue.pending.add(logEntry);
            }
            logQueue.sink.enqueue(logEntry);
        }
    }

    @Override
    public final Object handleResult(Task task) {
        switch (this.kind) {
            case 4: {
                ((ReportSender) this.target).getClass();
                boolean sent;
                if (task.isSuccessful()) {
                    CrashReport report = (CrashReport) task.getResult();
                    CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
                    logger.debug(android.support.v4.media.c_2.i("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.getSessionId()).toString());
                    File file = report.getReportFile();
                    // A failed delete only logs a warning. The report still counts as sent.
                    if (file.delete()) {
                        logger.debug(android.support.v4.media.c_2.i("Deleted report file: ").append(file.getPath())
                                .toString());
                    } else {
                        logger.warn(android.support.v4.media.c_2.i("Crashlytics could not delete report file: ")
                                .append(file.getPath()).toString(), null);
                    }
                    sent = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    sent = false;
                }
                return sent;
            }
            default: {
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                ExecutorService executor = ExecutorHolder.EXECUTOR;
                // A task that neither succeeded nor carries an exception leaves the completion
                // source unset.
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    completionSource.task.setResult(result);
                } else if (task.getException() != null) {
                    Exception exception = task.getException();
                    completionSource.task.setException(exception);
                }
                return null;
            }
        }
    }

    @Override
    public final Object createResult(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer configContainer = (ConfigContainer) obj;
        int[] iArr = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // Ignores the fetched container and returns an already completed task holding the stored
        // response.
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final void runAction(Object obj) {
        VideoPlayerClock videoPlayerClock = (VideoPlayerClock) this.target;
        ((VideoPlayerControls.Listener) obj).onDurationChanged(videoPlayerClock.duration);
    }

    @Override
    public final Object execute() {
        return ((CacheStore) this.target).load();
    }

    @Override
    public final void accept(Object obj) {
        Exception exc = (Exception) this.target;
        ((Reporter.Listener) obj).onError(exc);
    }

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
