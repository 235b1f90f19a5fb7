/*
 * Coroutine body that removes a media item's cached copy from the directory returned by
 * AppUiUtilsKt.getDeletedMediaPath. The fragment and the MediaEntity are captured at construction.
 * create copies them into a new instance tied to a completion continuation, and invoke builds such
 * a copy and runs invokeSuspend on it at once. The work finishes in one step with no suspension
 * points.
 */
package app.statusui;

import android.content.Context;
import android.util.Log;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.RecoverMediaFragmentX$showDeleteMediaDialog$5$1$1$1$2", f = "RecoverMediaFragmentX.kt", l = {}, m = "invokeSuspend")
public final class DeleteCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecoverMediaFragment this$0;
    public final MediaEntity $mediaList;

    public DeleteCacheCoroutine(RecoverMediaFragment recoverMediaFragment, MediaEntity mediaEntity, Continuation<? super DeleteCacheCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recoverMediaFragment;
        this.$mediaList = mediaEntity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteCacheCoroutine(this.this$0, this.$mediaList, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteCacheCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure result, before any file work
        // starts.
        ResultKt.throwOnFailure($result);
        Context context = this.this$0.mContext;
        // An unset mContext throws UninitializedPropertyAccessException, and nothing is deleted.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        String path = AppUiUtilsKt.getDeletedMediaPath(context);
        MediaEntity mediaEntity = this.$mediaList;
        // The file is looked up by the entity's name inside the deleted-media directory. A false
        // return from delete, as for a missing file, only skips the log line.
        if (new File(path, mediaEntity.getName()).delete()) {
            Log.i("TAG", "showDeleteDialog: Also deleted from cache");
        }
        return Unit.INSTANCE;
    }
}
