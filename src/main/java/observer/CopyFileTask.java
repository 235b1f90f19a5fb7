/*
 * Coroutine body that MediaFileObserver launches on the IO dispatcher when no document URI is set:
 * it passes the source from the shared Ref and the deleted-media directory to
 * StatusActions.copyFile. create makes a fresh instance with the same fields and invoke runs
 * invokeSuspend at once with Unit. The callback logs and starts NotificationListenService with
 * NEW_ITEM_DETECTED for mFileName.
 */
package observer;

import app.utils.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.observer.MediaFileObserver$startAutoSaveFile$2", f = "MediaFileObserver.kt", l = {}, m = "invokeSuspend")
public final class CopyFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFileObserver observer;
    public final Ref.ObjectRef<File> srcFile;
    public final File destinationFile;
    public final String mFileName;

    public CopyFileTask(MediaFileObserver observer, Ref.ObjectRef<File> objectRef, File file, String str, Continuation<? super CopyFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.observer = observer;
        this.srcFile = objectRef;
        this.destinationFile = file;
        this.mFileName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyFileTask(this.observer, this.srcFile, this.destinationFile, this.mFileName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CopyFileTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        MediaFileObserver observer = this.observer;
        Context context = observer.context;
        // element is read when the body runs, not when the task is built.
        File source = this.srcFile.element;
        File destination = this.destinationFile;
        String mFileName = this.mFileName;

        // Callback that broadcasts the copied file's info
        Function1 callback = success -> {
            ((Boolean) success).booleanValue();
            // The flag is unboxed and then dropped, so the log and the broadcast happen whatever
            // copyFile passes in.
            Log.d("copyFile", "onCopySuccess " + mFileName);
            MediaFileObserver.broadcastNewItem(
                    observer,
                    AppUiUtilsKt.getDeletedMediaPath(observer.context) + "/" + mFileName,
                    mFileName,
                    observer.path
            );
            return Unit.INSTANCE;
        };

        // copyFile receives the directory rather than a target file; the body returns Unit right
        // after the call, whatever copyFile later does with the callback.
        StatusActions.copyFile(context, source, destination, callback);

        return Unit.INSTANCE;
    }
}
