/*
 * Watches a directory tree by giving each directory its own SubFileObserver, which prefixes event
 * names with its directory and hands them to the outer onEvent. startWatching scans the tree once
 * from path and starts the sub-observers, and stopWatching stops and discards them; neither starts
 * the outer observer's own watch. onEvent reports deletions to NotificationListenService with
 * ITEM_DELETED and copies moved-in files into the deleted-media directory through
 * StatusActions.copyFile, first resolving them through the document URI in destPath when one is
 * set. The copy callback announces each file with NEW_ITEM_DETECTED via broadcastNewItem.
 */
package observer;

import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.util.Log;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.FileUtils;
import app.dialogs.StatusActions;

public final class RecursiveFileObserver extends FileObserver {

    // Holds the context for accessing resources and services
    public android.content.Context context;

    // The directory path being observed
    public String path;

    // Mask representing all file events
    public int mask;

    // Optional document URI through which moved-in files are resolved
    public String destPath;

    // Flag to check if watching is active
    public boolean watching;

    // True between startWatching and stopWatching; Kotlin callers read it as isWatching.
    public boolean isWatching() {
        return watching;
    }

    // List of observers for subdirectories
    public java.util.concurrent.CopyOnWriteArrayList subObservers;

    // Inner class representing a sub-directory observer
    public final class SubFileObserver extends FileObserver {
        public String path;

        public SubFileObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override
        public void onEvent(int event, String fileName) {
            // Turns the name relative to this directory into a full path, e.g. "/root/sub" and
            // "a.jpg" give "/root/sub/a.jpg", so the outer handler gets a path rather than a bare
            // name.
            String fullPath = this.path + "/" + fileName;
            RecursiveFileObserver.this.onEvent(event, fullPath);
        }
    }

    // Constructor that accepts context, directory path, and document URI
    public RecursiveFileObserver(NotificationListenService context, String dirPath, String destPath) {
        // Registers for ALL_EVENTS, though onEvent acts only on DELETE (512) and MOVED_TO (128).
        super(dirPath, ALL_EVENTS);
        this.context = context;
        this.path = dirPath;
        this.destPath = destPath;
        // mask is handed to every SubFileObserver, so each directory also reports all events.
        mask = ALL_EVENTS;
    }

    // Start observing the directory and its subdirectories
    public void startWatching() {
        watching = true;
        // A second call keeps the existing observers without rescanning, so directories created
        // after the first scan are watched only after stopWatching and then startWatching again.
        if (subObservers != null) return;

        subObservers = new CopyOnWriteArrayList();
        // Iterative depth-first walk; the root is popped first, so it gets an observer like any
        // subdirectory.
        Stack directoryStack = new Stack();
        directoryStack.push(path);

        while (!directoryStack.isEmpty()) {
            Object obj = directoryStack.pop();
            String dirPath = (String) obj;

            CopyOnWriteArrayList subObserverList = subObservers;
            if (subObserverList != null) {
                subObserverList.add(new SubFileObserver(dirPath, mask));
            }

            // listFiles gives null for a path that cannot be listed; that directory keeps its
            // observer but adds no children.
            File[] files = new File(dirPath).listFiles();
            if (files == null) continue;

            for (File file : files) {
                if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                    directoryStack.push(file.getPath());
                }
            }
        }

        CopyOnWriteArrayList observerList = subObservers;
        if (observerList != null) {
            // Watching begins only after the whole scan, so changes made during the scan are not
            // reported.
            for (Object observerObj : observerList) {
                ((SubFileObserver) observerObj).startWatching();
            }
        }
    }

    // Stop watching and clear all sub-observers
    public void stopWatching() {
        CopyOnWriteArrayList observerList = subObservers;
        // Nothing to do if startWatching never ran or the observers were already stopped.
        if (observerList == null) return;

        try {
            for (Object observerObj : observerList) {
                ((SubFileObserver) observerObj).stopWatching();
            }
            // The flag and the list are reset only when every sub-observer stopped without
            // throwing; otherwise the exception is logged and both keep their state.
            watching = false;
            observerList.clear();
            subObservers = null;
        } catch (Exception e) {
            Log.d("TAG", "stopWatching: ");
        }
    }

    // Event handler called when a file event is received
    public void onEvent(int event, String eventPath) {
        switch (event) {
            case 512:
                if (eventPath == null) break;
                Intent deleteIntent = new Intent(context, NotificationListenService.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setAction("ITEM_DELETED");
                // Only the file name is sent, and the folder extra is the root path even for a
                // file in a subdirectory.
                deleteIntent.putExtra("Name_Of_Deleted_File", new File(eventPath).getName());
                deleteIntent.putExtra("Path_Of_Folder_Deleted", path);
                context.startService(deleteIntent);
                break;

            case 128:
                Log.i("RecursiveFileObserver", "MOVED_TO: " + eventPath);

                // String.valueOf turns a null path into "null" rather than throwing.
                File sourceFile = new File(String.valueOf(eventPath));
                String fileName = sourceFile.getName();
                String parentFolder = null;
                String[] pathParts;

                if (eventPath != null) {
                    // Splitting on "/" makes the second-to-last part the parent folder:
                    // "/root/sub/a.jpg" gives ["", "root", "sub", "a.jpg"], so parentFolder is
                    // "sub".
                    pathParts = (String[]) StringsKt.split(eventPath, new String[]{"/"}, false, 0).toArray(new String[0]);
                } else {
                    pathParts = null;
                }
                if (pathParts != null) {
                    parentFolder = pathParts[pathParts.length - 2];
                }

                Log.i("RecursiveFileObserver", "MOVED_TO: " + parentFolder);

                File destinationFile = new File(AppUiUtilsKt.getDeletedMediaPath(context));
                if ((destPath != null && destPath.length() > 0) == true) {
                    try {
                        // Only the immediate parent goes into the document URI, e.g. destPath +
                        // "%2Fsub%2Fa.jpg".
                        Uri uri = Uri.parse(destPath + "%2F" + parentFolder + "%2F" + fileName);
                        try {
                            File resolvedFile = FileUtils.getFileFromUri(context, uri);
                            // An unresolved URI means no copy and no broadcast for this event.
                            if (resolvedFile != null) {
                                sourceFile = new File(resolvedFile.getAbsolutePath());
                                File finalSource = sourceFile;

                                // copyFile is called directly from onEvent, without the coroutine
                                // launch MediaFileObserver uses; the callback drops its flag, so
                                // each call it receives reports the file.
                                StatusActions.copyFile(context, finalSource, destinationFile, success -> {
                                    ((Boolean) success).booleanValue();
                                    broadcastNewItem(this, AppUiUtilsKt.getDeletedMediaPath(context) + "/" + fileName, fileName, path);
                                    return Unit.INSTANCE;
                                });
                            }
                        } catch (SecurityException e) {
                            // A SecurityException from resolving is only logged, dropping the
                            // event.
                            Log.d("TAG", "initRecyclerView: " + e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        File finalSource = sourceFile;
                        StatusActions.copyFile(context, finalSource, destinationFile, success -> {
                            ((Boolean) success).booleanValue();
                            Log.d("copyFile", "onCopySuccess " + fileName);
                            broadcastNewItem(this, AppUiUtilsKt.getDeletedMediaPath(context) + "/" + fileName, fileName, path);
                            return Unit.INSTANCE;
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // Helper function to broadcast new file event to service
    public static final void broadcastNewItem(RecursiveFileObserver observer, String filePath, String fileName, String folderPath) {
        Intent intent = new Intent(observer.context, NotificationListenService.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction("NEW_ITEM_DETECTED");
        intent.putExtra("Path_Of_File", filePath);
        intent.putExtra("Name_Of_File", fileName);
        intent.putExtra("Path_Of_Folder", folderPath);
        observer.context.startService(intent);
    }
}
