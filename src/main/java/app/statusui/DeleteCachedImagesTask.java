/*
 * Deletes, on a coroutine, cached JPEG files in a given directory whose names are built from a
 * list of paths. create copies the captured list and directory into a new instance, invoke runs
 * that instance, and invokeSuspend does the deleting without ever suspending.
 */
package app.statusui;

import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.RecoverChatFragmentX$alsoDeleteFromCacheDir$1", f = "RecoverChatFragmentX.kt", l = {}, m = "invokeSuspend")
public final class DeleteCachedImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Source paths; each one maps to exactly one candidate file name inside cacheDir.
    public final ArrayList<String> paths;

    public final File cacheDir;

    public DeleteCachedImagesTask(ArrayList<String> paths, File cacheDir, Continuation<? super DeleteCachedImagesTask> continuation) {
        super(2, (Continuation) continuation);
        this.paths = paths;
        this.cacheDir = cacheDir;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteCachedImagesTask(paths, cacheDir, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteCachedImagesTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure the coroutine was resumed with, before any file is touched.
        CoroutineUtils.throwOnFailure(value);
        Iterable<String> iterable = paths;
        for (String s : iterable) {
            // cached copies are named after the path with its slashes removed
            String imageName = "Image-" + StringsKt.replace(s, "/", "", false) + ".jpg";
            // For the path "a/b/c.jpg" the name becomes "Image-abc.jpg.jpg", so the path's own
            // extension stays inside the name.
            File file = new File(cacheDir, imageName);

            // Missing files are skipped, and the result of delete is ignored, so a failed deletion
            // passes silently.
            if (file.exists()) {
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
