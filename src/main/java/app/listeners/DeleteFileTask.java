/*
 * Suspend lambda that deletes one file if it exists. create copies the captured file into a new
 * instance for each launch, and invoke runs that instance at once.
 */
package app.listeners;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import app.utils.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$deleteFile$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public DeleteFileTask(File file, Continuation<? super DeleteFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The exists check makes a missing file a no-op; the boolean returned by delete is not
        // read, so nothing here tells whether the file is gone.
        if (this.file.exists()) {
            this.file.delete();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFileTask(this.file, (Continuation<? super DeleteFileTask>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFileTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
