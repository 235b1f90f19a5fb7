/*
 * Coroutine body that runs when the user acts on the current media in the image viewer. It looks
 * up the media's name in the deleted-media folder under Download. If a copy is already there, it
 * opens the delete confirmation sheet on the main dispatcher. Otherwise it copies the media file
 * and its thumbnail there through StatusActions.copyFiles, with DeleteMediaCallback reporting the
 * result. It reads the activity's media field when it runs, not when it is built, so it acts on
 * whatever media is showing at that moment.
 */
package app.listeners;

import java.io.File;

import app.dialogs.StatusActions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/* compiled from: ImageViewerActivity.kt */
@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$listeners$1$1$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageViewerActivity activity;
    public final File file;
    // Copied by StatusActions.copyFiles together with the main file.
    public final File thumbnailFile;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invocation builds a fresh instance through create and runs its body with Unit as
        // the resume value.
        return ((DeleteMediaCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteMediaCoroutine(ImageViewerActivity imageViewerActivity, File mediaFile, File thumbnail, Continuation<? super DeleteMediaCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = imageViewerActivity;
        this.file = mediaFile;
        this.thumbnailFile = thumbnail;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same activity and files, so a relaunch acts on the same pair of
        // files.
        return (Continuation<Unit>) (Continuation) new DeleteMediaCoroutine(this.activity, this.file, this.thumbnailFile, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Passes the incoming result to CoroutineUtils.throwOnFailure before any work is done.
        CoroutineUtils.throwOnFailure(obj);
        MediaEntity mediaEntity = this.activity.media;
        // A missing media entity or a null name ends the coroutine with no dialog and no copy.
        if (mediaEntity != null) {
            String name = mediaEntity.getName();
            if (name != null) {
                ImageViewerActivity imageViewerActivity = this.activity;
                File mediaFile = this.file;
                File thumbnail = this.thumbnailFile;
                // Checks by file name only: any file with the same name in the folder counts as
                // already kept.
                if (new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name).exists()) {
                    // already kept: show the delete dialog on the main dispatcher
                    CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new ShowDeleteDialogCoroutine(imageViewerActivity, null), 3);
                } else {
                    // The callback gets the name and later uses it to build the media's new path
                    // inside the folder.
                    StatusActions.copyFiles(imageViewerActivity, mediaFile, thumbnail, new DeleteMediaCallback(imageViewerActivity, name));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
