/*
 * Coroutine body that deletes a media item's copy from the deleted-media folder. create builds a
 * fresh instance carrying the same fragment and media entity. invoke runs that instance's
 * invokeSuspend with Unit. invokeSuspend resolves the folder from the fragment's context, joins it
 * with the entity's name, and deletes that file.
 */
package app.livestatus;

import android.content.Context;
import android.util.Log;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.CoroutineUtils;

@DebugMetadata(
    c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.RecoverMediaFragment$showDeleteMediaDialog$5$1$1$1$2",
    f = "RecoverMediaFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class DeleteCachedMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecoverMediaFragment fragment;
    public final MediaEntity mediaEntity;

    public DeleteCachedMediaCoroutine(RecoverMediaFragment recoverMediaFragment, MediaEntity mediaEntity, Continuation<? super DeleteCachedMediaCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = recoverMediaFragment;
        this.mediaEntity = mediaEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteCachedMediaCoroutine(this.fragment, this.mediaEntity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCachedMediaCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result passed in is a failure it is rethrown here, before any file is touched.
        CoroutineUtils.throwOnFailure(obj);
        Context context = this.fragment.mContext;
        // A null context means the late-set property was never assigned; the access throws instead
        // of building a path.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        String deletedMediaPath = AppUiUtilsKt.getDeletedMediaPath(context);
        String name = this.mediaEntity.getName();
        File file = new File(deletedMediaPath, name);
        // delete returns false when the file is missing or cannot be removed. Both outcomes return
        // Unit without error, and only a successful delete is logged.
        if (file.delete()) {
            Log.i("TAG", "showDeleteDialog: Also deleted from cache");
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
