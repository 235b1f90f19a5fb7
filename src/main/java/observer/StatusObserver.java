/*
 * Watches one status media directory for files moved in or deleted. For each new file it asks
 * WAStatusService for a notification, copies the file to a download folder, or both, depending on
 * the auto_save and notification preferences. ObserverFactory caches observers in a static map by
 * key, and acquire and release share each one by reference count. The last release stops watching
 * and drops the whole map. A copy runs directly from mediaPath, or, when a document URI is set, in
 * an IO coroutine that first resolves the URI to a file.
 */
package observer;

import app.ads.PreferencesWrapper;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.util.Log;

import androidx.core.content.ContextCompat;

import parcel.Analytics;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import statussaver.statusdownloader.videodownloader.wastatus.service.WAStatusService;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.FileUtils;
import app.dialogs.StatusActions;

public final class StatusObserver extends FileObserver {

    public static final ObserverFactory factory;
    /**
     * When release sets this to null, later getOrCreate calls build a new observer each time and
     * cache none of them.
     */
    public static LinkedHashMap<String, StatusObserver> instances;

    public String targetPackage;
    public Job saveJob;
    /**
     * Changed only by acquire and release, and it starts at zero.
     */
    public int observerCount;
    public Context context;
    public String mediaPath;
    public String folderPath;
    public String docUri;


    static {
        factory = new ObserverFactory();
        instances = new LinkedHashMap<>();
    }

    public static final class ObserverFactory {

        /**
         * Returns a new {@link StatusObserver} that watches the {@link File}
         * identified by the {@code mediaPath} only if such an
         * observer is not already cached. Otherwise, return the cached
         * version.
         *
         * @param context   The context handed to the observer.
         * @param mediaPath The path to be observed.
         * @return A {@link StatusObserver} that watches the {@link File}
         * identified by {@code mediaPath}.
         */
        public static StatusObserver obtain(ContextWrapper context, String mediaPath, String docUri) {
            // All callers of obtain share the key "whatsapp". A second call returns the first
            // observer with its original mediaPath, folder and docUri, even if its arguments
            // differ.
            return factory.getOrCreate(
                    context,
                    "whatsapp",
                    mediaPath,
                    "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp",
                    docUri);
        }

        /**
         * Returns the previous {@link StatusObserver} if previously
         * created, or creates a new {@link StatusObserver} that
         * watches the {@link File} located at {@code mediaPath}.
         * If a {@link StatusObserver} is newly created, put that
         * into the cache.
         *
         * @param context The {@link android.content.Context}.
         */
        public final StatusObserver getOrCreate(
                ContextWrapper context,
                String key,
                String mediaPath,
                String folderPath,
                String docUri) {

            // The first lookup runs without a lock, so a cached observer is returned without
            // synchronizing.
            LinkedHashMap<String, StatusObserver> cached = instances;
            StatusObserver observer;
            if (cached != null) {
                observer = cached.get(key);
                if (observer != null) {
                    return observer;
                }
            }
            // The map is read again under the factory lock, so two threads that both missed can't
            // each create and store an observer for the same key.
            synchronized (this) {
                LinkedHashMap<String, StatusObserver> current = instances;
                if (current == null || (observer = current.get(key)) == null) {
                    observer = new StatusObserver(context, mediaPath, folderPath, docUri);
                    Map<String, StatusObserver> target = instances;
                    if (target != null) {
                        target.put(key, observer);
                    }
                }
            }
            return observer;
        }
    }

    /**
     * Creates an observer for the given media folder.
     *
     * @param context   The application's environment.
     * @param mediaPath The path to be observed.
     */
    public StatusObserver(ContextWrapper context, String mediaPath, String folderPath, String docUri) {
        // Only moves into the directory and deletions are reported to onEvent; files written in
        // place produce no event.
        super(new File(mediaPath).toString(), FileObserver.MOVED_TO | FileObserver.DELETE);
        this.context = context;
        this.mediaPath = mediaPath;
        this.folderPath = folderPath;
        this.docUri = docUri;
    }

    /**
     * Callers should pair each release with an earlier acquire. At zero or below it stops watching
     * and nulls the shared cache, which also detaches observers stored under other keys.
     */
    public final void release() {
        observerCount--;
        AppUiUtilsKt.logError("--->file observer decrement: " + observerCount);
        if (observerCount <= 0) {
            stopWatching();
            instances = null;
        }
    }

    public final void acquire() {
        observerCount++;
        AppUiUtilsKt.logError("--->file observer increament: " + observerCount);
    }

    public final void startAutoSaveFile(String fileName) {
        final Uri uri;
        final File folderFile;
        // Check for necessary permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below Android 11 both read and write storage permissions are needed; otherwise the
            // method returns without copying or calling any hook.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permissions not granted, return early
                return;
            }
        }

        final ObjectRef<File> fileRef = new ObjectRef<>();
        // The path is built by plain concatenation, so mediaPath must already end with a
        // separator. For example, mediaPath ".../Statuses/" and "a.jpg" give ".../Statuses/a.jpg".
        fileRef.element = new File(mediaPath + fileName);

        // Determine destination folder
        if (folderPath != null) {
            folderFile = new File(folderPath);
        } else {
            folderFile = null;
        }

        // Coroutine to handle file operations asynchronously
        if (docUri != null) {
            // %2F is the percent-encoded slash, which appends the file name as a child of the tree
            // document URI.
            uri = Uri.parse(docUri + "%2F" + fileName);

            // Resolves the document uri to a file and copies it into the destination folder.
            final class AutoSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
                AutoSaveTask(Continuation<Object> completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    // Rethrows if the coroutine was resumed with a failure result; otherwise the
                    // body runs once and has no suspension points.
                    ResultKt.throwOnFailure(obj);
                    try {
                        File fileFromUri = FileUtils.getFileFromUri(StatusObserver.this.context, uri);
                        if (fileFromUri != null) {
                            File parentFile1 = folderFile;
                            ObjectRef<File> file = fileRef;
                            StatusObserver owner = StatusObserver.this;
                            String fileName1 = fileName;
                            // When there is no destination folder, or the URI does not resolve to
                            // a file, nothing is copied and no hook runs.
                            if (parentFile1 != null) {
                                file.element = new File(fileFromUri.getAbsolutePath());
                                StatusActions.copyFile(owner.context, file.element, parentFile1, new AutoSaveCopyCallback(fileName1, owner));
                            }
                        }
                    } catch (SecurityException e) {
                        Log.d("TAG", "initRecyclerView: " + e.getMessage());
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new AutoSaveTask((Continuation<Object>) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // Each invocation builds a new task through create and runs it to completion
                    // with Unit as the resume value.
                    return ((AutoSaveTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
                }
            }

            // Runs on a new scope on the IO dispatcher. Only the latest Job is kept in saveJob, so
            // an earlier one is replaced while it may still be running.
            saveJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoSaveTask(null));
        } else if (folderFile != null) {
            // Without a document URI, the copy reads straight from mediaPath plus the file name.
            StatusActions.copyFile(context, fileRef.element, folderFile, new CopyCallback(fileName, this));
        }
    }

    public final void sendNotification(String fileType) {
        if (mediaPath != null) {
            // The media path substrings pick the app. For example, a path containing "/WhatsApp
            // Business/Media" gives BUSINESS_WA, and any path matching neither substring gives
            // GB_WHATSAPP.
            if (StringsKt.contains(mediaPath, "/WhatsApp/Media", false))
                targetPackage = StatuesAppType.WHATSAPP.getPackageName();
            else if (StringsKt.contains(mediaPath, "/WhatsApp Business/Media", false))
                targetPackage = StatuesAppType.BUSINESS_WA.getPackageName();
            else targetPackage = StatuesAppType.GB_WHATSAPP.getPackageName();
        }
        String uri = docUri;
        if (uri != null) {
            // When a document URI is set, this comparison runs second and overrides the path-based
            // choice. The URI is matched against the WhatsApp and Business URIs saved in
            // preferences, and anything else counts as GB_WHATSAPP.
            if (Intrinsics.areEqual(uri, context.getApplicationContext()
                    .getSharedPreferences("status_saver", Context.MODE_PRIVATE).getString("WA_WHATSAPP_DOC_URI", ""))) {
                targetPackage = StatuesAppType.WHATSAPP.getPackageName();
            } else if (Intrinsics.areEqual(uri, context.getApplicationContext()
                    .getSharedPreferences("status_saver", Context.MODE_PRIVATE).getString("WA_BUSINESS_WA_DOC_URI", ""))) {
                targetPackage = StatuesAppType.BUSINESS_WA.getPackageName();
            } else {
                targetPackage = StatuesAppType.GB_WHATSAPP.getPackageName();
            }
        }


        Intent intent = new Intent(context, WAStatusService.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction("NEW_NOTIFICATION_ACTION");
        // onEvent passes the event's path here, so the service gets the file name under this key.
        intent.putExtra("statusFileType", fileType);

        if (targetPackage != null) {
            intent.putExtra("type", targetPackage);
        }
        // The service starts before the hook below runs, so the hook fires even when only
        // notifications are enabled.
        context.startService(intent);

        // The same deny/allow rule as the copy callbacks. When auto-save is also on, a successful
        // copy calls a hook a second time.
        if (Intrinsics.areEqual(folderPath, "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp") &&
                !Analytics.isNewVariant) {
            Function0<Unit> function01 = StatusActions.onDenyClick;
            if (function01 != null) {
                function01.invoke();
            }
        } else {
            Function0<Unit> function02 = StatusActions.onAllowClick;
            if (function02 != null) {
                function02.invoke();
            }
        }
    }

    @Override
    public final void onEvent(int event, String path) {
        switch (event) {
            case FileObserver.MOVED_TO:
                // A move event with no name carries nothing to save or announce.
                if (path == null) {
                    break;
                }
                try {
                    // Outside the new variant, opus and mp3 files are skipped while the audio tab
                    // is hidden; in that case neither a notification, a copy nor a hook happens.
                    if (!Analytics.isNewVariant) {
                        if (Intrinsics.areEqual(FilesKt.getExtension(new File(path)), "opus") ||
                                Intrinsics.areEqual(FilesKt.getExtension(new File(path)), "mp3")) {
                            if (Analytics.isAudioTabHidden)
                                return;
                        }
                    }

                    // Each check reads the preference again, so a change takes effect on the next
                    // event.
                    if (PreferencesWrapper.Companion.getInstance(context).prefs.getBoolean("auto_save", false) &&
                            PreferencesWrapper.Companion.getInstance(context).prefs.getBoolean("notification", false)) {
                        try {
                            sendNotification(path);
                        } finally {
                            // Because it runs in finally, the copy is still attempted if
                            // sendNotification throws; the exception then reaches the catch below.
                            startAutoSaveFile(path);
                        }
                    } else if (PreferencesWrapper.Companion.getInstance(context).prefs.getBoolean("notification", false)) {
                        sendNotification(path);
                    } else if (PreferencesWrapper.Companion.getInstance(context).prefs.getBoolean("auto_save", false)) {
                        startAutoSaveFile(path);
                    } else {
                        // With both features off, the hook still runs so callers learn a file
                        // arrived.
                        if (Intrinsics.areEqual(folderPath, "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp") &&
                                !Analytics.isNewVariant) {
                            Function0<Unit> function01 = StatusActions.onDenyClick;
                            if (function01 != null) {
                                function01.invoke();
                            }
                        } else {
                            Function0<Unit> function02 = StatusActions.onAllowClick;
                            if (function02 != null) {
                                function02.invoke();
                            }
                        }
                    }
                } catch (Exception e1) {
                    // Failures from the preference reads, notification or copy setup are logged,
                    // and the event is dropped.
                    Log.e("MediaObserver", e1.toString());
                }
                break;
            case FileObserver.DELETE:
                // A deletion only calls the hook; no notification or copy is made.
                if (Intrinsics.areEqual(folderPath, "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp") &&
                        !Analytics.isNewVariant) {
                    Function0<Unit> function01 = StatusActions.onDenyClick;
                    if (function01 != null) {
                        function01.invoke();
                    }
                } else {
                    Function0<Unit> function02 = StatusActions.onAllowClick;
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                break;
        }
    }
}
