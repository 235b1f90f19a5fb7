/*
 * Coroutine body that deletes cached image copies for a list of paths from a cache directory.
 * create builds a new instance over the same list and directory, invoke calls create and then
 * invokeSuspend with Unit, and invokeSuspend does all the work in one pass with no suspension
 * points.
 */
package app.livestatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.RecoverChatFragment$alsoDeleteFromCacheDir$1", f = "RecoverChatFragment.kt", l = {}, m = "invokeSuspend")
public final class CacheFileDeleter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File cacheDir;
    public final ArrayList<String> files;

    public CacheFileDeleter(ArrayList<String> arrayList, File file, Continuation<? super CacheFileDeleter> continuation) {
        super(2, (Continuation) continuation);
        this.files = arrayList;
        this.cacheDir = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance sharing the captured list and directory, so the same
        // work can be started more than once.
        return (Continuation<Unit>) (Continuation) new CacheFileDeleter(this.files, this.cacheDir, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheFileDeleter create = (CacheFileDeleter) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return create.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Iterator<String> it = this.files.iterator();
        while (it.hasNext()) {
            // Cached copies are stored as "Image-<path without slashes>.jpg"
            String replace = StringsKt.replace(it.next(), "/", "", false);
            // Example: "/storage/a/b.jpg" becomes "storageab.jpg" once its slashes are removed,
            // giving the file name "Image-storageab.jpg.jpg".
            File file = new File(this.cacheDir, "Image-" + replace + ".jpg");
            // Missing files are skipped; the boolean from delete() is not checked, and the loop
            // continues either way.
            if (file.exists()) {
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
