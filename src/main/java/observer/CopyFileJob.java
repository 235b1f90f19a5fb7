/*
 * Copies one moved-in file into the deleted-media directory as a coroutine body, launched on the
 * IO dispatcher by MediaFileObserver when destPath holds a document URI. create builds a fresh
 * instance with the same fields, and invoke runs its invokeSuspend at once with Unit, which does
 * the whole copy without suspending. The callback ignores its flag, so NEW_ITEM_DETECTED is sent
 * whether the copy succeeded or not, and a completed copy is also handed to the media scanner.
 */
package observer;

import app.utils.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

import app.dialogs.AppUiUtilsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.observer.MediaFileObserver$startAutoSaveFile$1$1", f = "MediaFileObserver.kt", l = {}, m = "invokeSuspend")
public final class CopyFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFileObserver observer;
    public final Ref.ObjectRef<File> srcFile;
    public final File destinationFile;
    public final String mFileName;

    // srcFile is shared by reference, so the caller can swap the source file in its element field
    // before this job runs.
    public CopyFileJob(MediaFileObserver observer, Ref.ObjectRef<File> objectRef, File file, String str, Continuation<? super CopyFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.observer = observer;
        this.srcFile = objectRef;
        this.destinationFile = file;
        this.mFileName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance bound to the given continuation; all four fields pass
        // through unchanged, including the same Ref.
        return (Continuation<Unit>) (Continuation) new CopyFileJob(this.observer, this.srcFile, this.destinationFile, this.mFileName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CopyFileJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        MediaFileObserver observer = this.observer;
        Context context = observer.context;
        File sourceFile = this.srcFile.element;
        File destinationFile = this.destinationFile;
        String mFileName = this.mFileName;
        // The broadcast names getDeletedMediaPath + "/" + mFileName, while the copy is named after
        // sourceFile, so the two match only when those names agree.
        Function1 callback = success -> {
            ((Boolean) success).booleanValue();
            MediaFileObserver.broadcastNewItem(observer, AppUiUtilsKt.getDeletedMediaPath(observer.context) + "/" + mFileName, mFileName, observer.path);
            return Unit.INSTANCE;
        };
        FileInputStream sourceChannel = null;
        FileOutputStream destinationChannel = null;
        File partialFile = null;
        try {
            // The target is the destination directory joined with the source's name, e.g. the
            // deleted-media directory + "/IMG1.jpg".
            File destFile = new File(destinationFile, sourceFile.getName());
            // An existing target is left untouched: the callback gets FALSE and the body returns
            // before opening any stream.
            if (destFile.exists()) {
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // partialFile is set only after the exists check, so the catch deletes only a file
            // this run created; it is cleared once every byte is written.
            partialFile = destFile;
            destFile.createNewFile();
            sourceChannel = new FileInputStream(sourceFile);
            destinationChannel = new FileOutputStream(destFile);
            int len;
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte file goes as 1024,
            // 1024, then 452 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                len = sourceChannel.read(buffer);
                if (len <= 0) {
                    break;
                }
                destinationChannel.write(buffer, 0, len);
            }
            partialFile = null;
            callback.invoke(Boolean.TRUE);
            // Send a broadcast to media scanner to scan the new file
            Intent intent = new Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(destFile)
            );
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Only an unfinished copy is deleted; a failure after the last write keeps the
            // complete file but still reports FALSE.
            if (partialFile != null) {
                partialFile.delete();
            }
            callback.invoke(Boolean.FALSE);
        } finally {
            // Both streams are closed on every path, including the early return; a close error is
            // only printed.
            try {
                if (sourceChannel != null) sourceChannel.close();
                if (destinationChannel != null) destinationChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
