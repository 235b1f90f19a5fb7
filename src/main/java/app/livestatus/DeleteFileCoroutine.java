/*
 * Coroutine body that deletes a given file if it exists. create builds a fresh instance bound to
 * the same file for each run, and invoke creates one and runs invokeSuspend at once with Unit. The
 * body has no suspension point, so it finishes in that single step and returns Unit.
 */
package app.livestatus;

import java.io.File;

import app.utils.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.RecoverMediaFragment$deleteFile$1",
        f = "RecoverMediaFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public DeleteFileCoroutine(File file, Continuation<? super DeleteFileCoroutine> completion) {
        super(2, (Continuation) completion);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // The existence check makes a missing file a no-op rather than a delete attempt.
        if (this.file.exists()) {
            this.file.delete();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)(new DeleteFileCoroutine(this.file, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteFileCoroutine)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
