/*
 * Watches one directory and relays two events to NotificationListenService. A deletion starts the
 * service with ITEM_DELETED, the file name and the watched path; a file moved in is copied into
 * the deleted-media directory on a new IO-dispatcher coroutine, with CopyFileJob when destPath
 * holds a document URI and CopyFileTask otherwise. Both jobs report back through the static
 * broadcastNewItem, which starts the service with NEW_ITEM_DETECTED.
 */
package observer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.util.Log;

import app.utils.CoroutineUtils;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;

import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.FileUtils;

public final class MediaFileObserver extends FileObserver {
    public Context context;
    public String path;
    public String destPath;

    public MediaFileObserver(NotificationListenService context, String mPath, String destPath) {
        this(context, mPath, "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Images", destPath);
    }

    public MediaFileObserver(NotificationListenService context, String mPath, String desPath, String destPath) {
        // 640 is FileObserver DELETE (512) plus MOVED_TO (128), the only two cases onEvent
        // handles.
        super(new File(mPath).toString(), 640);
        this.context = context;
        this.path = mPath;
        this.destPath = destPath;

    }

    public void onEvent(int event, String fileName) {
        switch (event) {
            case 512:
                Intent i512 = new Intent(this.context, NotificationListenService.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setAction("ITEM_DELETED");
                i512.putExtra("Name_Of_Deleted_File", fileName);
                i512.putExtra("Path_Of_Folder_Deleted", path);
                this.context.startService(i512);
                Log.d("TAG", "MediaObserver-DELETE: " + path);
                break;
            case 128:
                final Ref.ObjectRef<File> srcFile = new Ref.ObjectRef<>();
                // path and fileName are joined with no separator, so mPath must end in "/":
                // "/x/Media/" plus "a.jpg" gives "/x/Media/a.jpg".
                srcFile.element = new File(path + fileName);
                final File destinationFile = new File(AppUiUtilsKt.getDeletedMediaPath(context));
                // With a document URI set, the new file is resolved through it
                if ((destPath != null && destPath.length() > 0) == true) {
                    try {
                        // "%2F" is an encoded slash, so the file name becomes a child of the
                        // document URI, e.g. destPath + "%2Fa.jpg".
                        Uri documentUri = Uri.parse(destPath + "%2F" + fileName);
                        try {
                            File fileFromUri = FileUtils.getFileFromUri(context, documentUri);
                            // When the URI does not resolve to a file nothing is launched, so
                            // neither a copy nor a broadcast follows.
                            if (fileFromUri != null) {
                                srcFile.element = new File(fileFromUri.getAbsolutePath());
                                CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new CopyFileJob(this, srcFile, destinationFile, fileName, null), 3);
                            }
                        } catch (SecurityException e) {
                            // A SecurityException from resolving is only logged and the event is
                            // dropped.
                            Log.d("TAG", "initRecyclerView: " + e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new CopyFileTask(this, srcFile, destinationFile, fileName, null), 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d("TAG", "MediaObserver-MOVED_TO: " + fileName);
                break;
        }
    }


    /**
     * Static with the observer passed in so the copy coroutines can call it; the extras carry the
     * copy's path, its name and the watched folder.
     */
    public static final void broadcastNewItem(MediaFileObserver observer, String pathOfFile, String nameOfFile, String pathOfFolder) {
        Intent i = new Intent(observer.context, NotificationListenService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setAction("NEW_ITEM_DETECTED");
        i.putExtra("Path_Of_File", pathOfFile);
        i.putExtra("Name_Of_File", nameOfFile);
        i.putExtra("Path_Of_Folder", pathOfFolder);
        observer.context.startService(i);
    }

}
