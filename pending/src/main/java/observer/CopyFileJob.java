package observer;

import functional.l_2;
import functional.p_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bc.q;

import ic.a0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import qb.j_2;

import app.dialogs.AppUiUtilsKt;

import vb.e_2;
import vb.h_2;

@e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.observer.MediaFileObserver$startAutoSaveFile$1$1", f = "MediaFileObserver.kt", l = {}, m = "invokeSuspend")
public final class CopyFileJob extends h_2 implements p_2 {
    public final MediaFileObserver observer;
    public final q<File> srcFile;
    public final File destinationFile;
    public final String mFileName;

    // srcFile is shared by reference, so the caller can swap the source file in its p field before
    // this job runs.
    public CopyFileJob(MediaFileObserver observer, q<File> objectRef, File file, String str, tb.d_2<? super CopyFileJob> continuation) {
        super(continuation);
        this.observer = observer;
        this.srcFile = objectRef;
        this.destinationFile = file;
        this.mFileName = str;
    }

    // Builds a fresh job over the same observer, files and name; this instance is not reused.
    @Override
    public final tb.d_2<j_2> b(Object obj, tb.d_2<?> continuation) {
        return (tb.d_2<j_2>) (tb.d_2) new CopyFileJob(this.observer, this.srcFile, this.destinationFile, this.mFileName, (tb.d_2) continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((CopyFileJob) (Object) b((a0) scope, (tb.d_2) continuation)).l(j_2.a);
    }

    // The callback broadcasts a new item whatever flag it receives. The flag only records whether
    // the copy happened.
    @Override
    public final Object l(Object result) {
        y9.b_2.g0(result);
        MediaFileObserver observer = this.observer;
        Context context = observer.context;
        File sourceFile = this.srcFile.p;
        File destinationFile = this.destinationFile;
        String mFileName = this.mFileName;
        l_2 callback = success -> {
            ((Boolean) success).booleanValue();
            MediaFileObserver.broadcastNewItem(observer, AppUiUtilsKt.getDeletedMediaPath(observer.context) + "/" + mFileName, mFileName, observer.path);
            return j_2.a;
        };
        FileInputStream sourceChannel = null;
        FileOutputStream destinationChannel = null;
        try {
            // The copy keeps the source file's name inside destinationFile, while the broadcast
            // path is built from mFileName.
            File destFile = new File(destinationFile, sourceFile.getName());
            // An existing file with that name is left untouched. The copy is skipped and false is
            // reported.
            if (destFile.exists()) {
                callback.d(Boolean.FALSE);
                return j_2.a;
            }
            destFile.createNewFile();
            sourceChannel = new FileInputStream(sourceFile);
            destinationChannel = new FileOutputStream(destFile);
            int len;
            byte[] buffer = new byte[1024];
            while (true) {
                len = sourceChannel.read(buffer);
                // read returns -1 at end of stream, so len <= 0 ends the loop. With 1024-byte
                // chunks, a 2500-byte file takes three writes: 1024, 1024 and 452 bytes.
                if (len <= 0) {
                    break;
                }
                destinationChannel.write(buffer, 0, len);
            }
            // This runs before the media scanner broadcast. If sendBroadcast throws, the catch
            // invokes the callback a second time with false.
            callback.d(Boolean.TRUE);
            // Send a broadcast to media scanner to scan the new file
            Intent intent = new Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(destFile)
            );
            context.sendBroadcast(intent);
        } catch (Exception e) {
            callback.d(Boolean.FALSE);
        } finally {
            // Streams stay null if the early return or a failure happens before they open, hence
            // the null checks.
            try {
                if (sourceChannel != null) sourceChannel.close();
                if (destinationChannel != null) destinationChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return j_2.a;
    }
}
