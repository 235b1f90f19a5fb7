/*
 * Coroutine body that deletes one file if it exists and leaves a missing file alone. The boolean
 * from File.delete is ignored, so a failed delete is not reported to the caller. invoke creates a
 * fresh instance holding the same file and runs its body directly with Unit as the resume value.
 */
package app.listeners;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineUtils;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity$deleteFile$1", f = "VideoViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // The existence check means a missing file causes no delete call at all.
        if (file.exists()) {
            file.delete();
        }
        return Unit.INSTANCE;
    }

    public DeleteFileAction(File file, Continuation<? super DeleteFileAction> completion) {
        super(2, (Continuation) completion);
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteFileAction(this.file, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteFileAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
