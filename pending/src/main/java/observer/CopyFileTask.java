package observer;

import functional.l_2;
import functional.p_2;

import android.content.Context;
import android.util.Log;

import bc.q;

import ic.a0;

import java.io.File;

import qb.j_2;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;

import vb.e_2;
import vb.h_2;

@e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.observer.MediaFileObserver$startAutoSaveFile$2", f = "MediaFileObserver.kt", l = {}, m = "invokeSuspend")
public final class CopyFileTask extends h_2 implements p_2 {
    public final MediaFileObserver observer;
    public final q<File> srcFile;
    public final File destinationFile;
    public final String mFileName;

    public CopyFileTask(MediaFileObserver observer, q<File> objectRef, File file, String str, tb.d_2<? super CopyFileTask> continuation) {
        super(continuation);
        this.observer = observer;
        this.srcFile = objectRef;
        this.destinationFile = file;
        this.mFileName = str;
    }

    @Override
    public final tb.d_2<j_2> b(Object obj, tb.d_2<?> continuation) {
        return (tb.d_2<j_2>) (tb.d_2) new CopyFileTask(this.observer, this.srcFile, this.destinationFile, this.mFileName, (tb.d_2) continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((CopyFileTask) (Object) b((a0) scope, (tb.d_2) continuation)).l(j_2.a);
    }

    // The copy itself, and how often the callback fires, is left to StatusActions.copyFile. This
    // job only supplies the files and the callback.
    @Override
    public final Object l(Object result) {
        y9.b_2.g0(result);
        MediaFileObserver observer = this.observer;
        Context context = observer.context;
        File source = this.srcFile.p;
        File destination = this.destinationFile;
        String mFileName = this.mFileName;

        // Callback that broadcasts the copied file's info
        l_2 callback = success -> {
            ((Boolean) success).booleanValue();
            Log.d("copyFile", "onCopySuccess " + mFileName);
            MediaFileObserver.broadcastNewItem(
                    observer,
                    AppUiUtilsKt.getDeletedMediaPath(observer.context) + "/" + mFileName,
                    mFileName,
                    observer.path
            );
            return j_2.a;
        };

        // destination is a directory from getDeletedMediaPath, not a full file path.
        StatusActions.copyFile(context, source, destination, callback);

        return j_2.a;
    }
}
