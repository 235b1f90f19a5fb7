package app.listeners;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that deletes one file for the image viewer.
 */
@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$deleteFile$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileTask extends vb.h_2 implements Function2 {
    public final File file;

    public DeleteFileTask(File file, Continuation<? super DeleteFileTask> continuation) {
        super(continuation);
        this.file = file;
    }

    @Override
    public final Object l(Object obj) {
        y9.b_2.g0(obj);
        // A file that does not exist is skipped.
        if (this.file.exists()) {
            this.file.delete();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> b(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance bound to the same file.
        return (Continuation<Unit>) (Continuation) new DeleteFileTask(this.file, (Continuation<? super DeleteFileTask>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFileTask) (Object) b(obj, (Continuation) obj2)).l(Unit.INSTANCE);
    }
}
