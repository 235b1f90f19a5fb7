/*
 * Coroutine body that deletes one captured File if it exists. create rebuilds the lambda around
 * the same file for a new completion. invoke does that and runs invokeSuspend directly, so the
 * deletion happens in a single step on whatever dispatcher launches it.
 */
package app.statusui;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.RecoverMediaFragmentX$deleteFile$1", f = "RecoverMediaFragmentX.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;

    public DeleteFileCoroutine(File file, Continuation<? super DeleteFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteFileCoroutine(this.$file, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteFileCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Propagates a failure result passed in on resume.
        ResultKt.throwOnFailure($result);
        // The existence check skips delete for absent paths. The boolean result of delete is
        // discarded, so a failed deletion goes unreported.
        if (this.$file.exists()) {
            this.$file.delete();
        }
        return Unit.INSTANCE;
    }
}
