/*
 * Coroutine body for the video viewer's media item. If a file with the same name already exists in
 * the fixed deleted-media folder, it launches DeleteConfirmDialogAction on the main dispatcher.
 * Otherwise it calls StatusActions.copyFiles with the two given files and a
 * DeletedMediaResultAction as the callback, which later receives a Boolean. invoke builds a fresh
 * instance with the same fields and runs it at once.
 */
package app.listeners;

import java.io.File;

import app.dialogs.StatusActions;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity$initListeners$1$1$1$1", f = "VideoViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaAction2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String fileName;
    public final VideoViewerActivity activity;
    public final File primaryFile;
    public final File secondaryFile;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // Only the file name decides the path here; primaryFile and secondaryFile are used solely
        // in the copy branch.
        if (new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", this.fileName).exists()) {
            // The dialog touches views, so it runs on the main dispatcher; each launch gets a new
            // scope that is not tied to the activity's lifecycle.
            CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new DeleteConfirmDialogAction(this.activity, null), 3);
        } else {
            VideoViewerActivity activity = this.activity;
            StatusActions.copyFiles(activity, this.primaryFile, this.secondaryFile, new DeletedMediaResultAction(activity, this.fileName));
        }
        return Unit.INSTANCE;
    }

    public DeleteMediaAction2(String fileName, VideoViewerActivity activity, File primaryFile, File secondaryFile, Continuation<? super DeleteMediaAction2> completion) {
        super(2, (Continuation) completion);
        this.fileName = fileName;
        this.activity = activity;
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteMediaAction2(this.fileName, this.activity, this.primaryFile, this.secondaryFile, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteMediaAction2) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
