/*
 * Coroutine body that saves a chat media file into a fixed chat-media folder under the public
 * Download directory, unless a file of the same name is already there. When the name is taken, it
 * opens the delete dialog by launching DeleteDialogTask on the main dispatcher instead of copying.
 * Otherwise it copies sourceFile to targetFile with StatusActions.copyFiles and passes the result
 * to ChatMediaSaveCallback. create and invoke follow the suspend-lambda pattern: each launch
 * builds a fresh instance with the same captured values and runs invokeSuspend once.
 */
package app.listeners;

import java.io.File;

import app.dialogs.StatusActions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity$listeners$1$1$1", f = "ChatImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class ChatMediaCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final ChatImageViewerActivity activity;
    public final File targetFile;
    public final File sourceFile;

    public ChatMediaCheckTask(String path, ChatImageViewerActivity activity, File file, File file2, Continuation<? super ChatMediaCheckTask> continuation) {
        super(2, (Continuation) continuation);
        this.path = path;
        this.activity = activity;
        this.sourceFile = file;
        this.targetFile = file2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // Only the last segment of path is used, so a path ending in "IMG_01.jpg" is looked up as
        // that name inside the folder; targetFile plays no part in this check.
        File file = new File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media", new File(this.path).getName());
        if (file.exists()) {
            CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new DeleteDialogTask(this.activity, null), 3);
        } else {
            ChatImageViewerActivity activity = this.activity;
            StatusActions.copyFiles(activity, this.sourceFile, this.targetFile, new ChatMediaSaveCallback(activity, this.path));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatMediaCheckTask(this.path, this.activity, this.sourceFile, this.targetFile, (Continuation<? super ChatMediaCheckTask>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatMediaCheckTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
