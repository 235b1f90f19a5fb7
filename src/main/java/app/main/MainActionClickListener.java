/*
 * Click handler for the main activity; the action code given at construction fixes what a click
 * does. Code 2 reposts the items selected in the visible status list. It sends them as one
 * multi-item share intent limited to the package of the list's app type, caps the share at 100
 * items and clears the selection afterwards. Code 0 logs an event and runs the stored
 * download-failure callback, and code 1 calls notifyActivity with 0. Any other code walks the
 * storage and notification-listener setup, branching on the Android version.
 */
package app.main;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.adapters.StatusAdapter;
import parcel.Analytics;
import app.livestatus.LiveStatusFragment;
import fragments.StatusListFragment;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import permissions.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class MainActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value takes
     * the setup path.
     */
    public final int action;
    public final MainActivityA activity;

    public MainActionClickListener(MainActivityA activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivityA activity = this.activity;
        switch (action) {
            default: {
                int initialPosition = MainActivityA.initialPosition;
                // Fails at once if the listener holds a null activity, before any work is done.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On API 33 and above no runtime storage permission is checked; what happens
                // depends only on whether a base document URI was saved earlier.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Context context = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
                    // Private preferences (mode 0); a missing key yields the empty default, and a
                    // stored null or an empty value both mean no URI has been saved.
                    String baseDocUri = context.getSharedPreferences("status_saver", 0)
                            .getString("WA_BASE_DOC_URI", "");
                    boolean noBaseDocUri = baseDocUri == null || baseDocUri.length() == 0;
                    if (noBaseDocUri) {
                        // Without a saved URI this click only requests storage access and does not
                        // go on to the notification-listener settings.
                        StatusActions.requestStorageAccess(activity);
                    } else {
                        AppUiUtilsKt.openNotificationListenerSettings(activity);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Only a two-element copy of storagePermissions is checked here, while the
                    // request below passes the whole array.
                    if (!PermissionChecker.hasPermissions(activity, Arrays.copyOf(AppUiUtilsKt.storagePermissions, 2))) {
                        String[] permissions = AppUiUtilsKt.storagePermissions;
                        // PermissionDialogCallback, built around the activity, receives the
                        // outcome of the request; this click then ends without reading the saved
                        // URI.
                        AppUiUtilsKt.requestStoragePermissions(activity, permissions, new PermissionDialogCallback(activity));
                    } else {
                        Context appContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
                        String baseDocUri = appContext.getSharedPreferences("status_saver", 0)
                                .getString("WA_BASE_DOC_URI", "");
                        boolean noBaseDocUri = baseDocUri == null || baseDocUri.length() == 0;
                        if (noBaseDocUri) {
                            StatusActions.requestStorageAccess(activity);
                        } else {
                            AppUiUtilsKt.openNotificationListenerSettings(activity);
                        }
                    }
                } else if (!PermissionChecker.hasPermissions(activity, Arrays.copyOf(AppUiUtilsKt.storagePermissions, 2))) {
                    String[] permissions = AppUiUtilsKt.storagePermissions;
                    AppUiUtilsKt.requestStoragePermissions(activity, permissions, new PermissionDialogCallback(activity));
                } else {
                    AppUiUtilsKt.openNotificationListenerSettings(activity);
                }
                return;
            }
            case 2: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Resolved at click time, so the repost acts on whichever tab is visible. With no
                // active fragment nothing happens, and a fragment of neither list type gets only
                // the generic repost event.
                Object fragment = activity.getCurrentActiveFragment();
                if (fragment != null) {
                    Context context = activity;
                    // The generic event uses the activity as its context and is logged before the
                    // fragment type is checked.
                    Analytics.logEvent(context, "status_repost");
                    if (fragment instanceof StatusListFragment) {
                        StatusListFragment statusListFragment = (StatusListFragment) fragment;
                        // The list-specific event uses the fragment's own mContext; if that
                        // lateinit property was never set, UninitializedPropertyAccessException is
                        // thrown and nothing is shared.
                        context = statusListFragment.mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Analytics.logEvent(context, "whatsapp_saved_status_repost");
                        // A null adapter leaves itemsToShare null below, which skips building the
                        // intent altogether.
                        StatusAdapter statusAdapter = statusListFragment.statusAdapter;
                        List selectedItems;
                        if (statusAdapter != null) {
                            ArrayList<WhatsappStatusModel> allSelected = statusAdapter.getSelectedItems();
                            selectedItems = allSelected;
                            // With more than 100 items selected, a snackbar warns the user. The
                            // list passed on then becomes its first 100 items, and the share
                            // still goes ahead rather than being cancelled.
                            if (allSelected.size() > 100) {
                                // The warning goes to the host activity's root layout, reached
                                // through mContext; a null layout skips the message, but the cap
                                // still applies.
                                MainActivityA hostActivity = (MainActivityA) statusListFragment.mContext;
                                if (hostActivity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                                ConstraintLayout layout = hostActivity.getBinding().rootLayout;
                                if (layout != null) {
                                    String string = statusListFragment.getString(R.string.media_repost_limit_toast);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.media_repost_limit_toast)");
                                    AppUiUtilsKt.showSnackbar(0, layout, string);
                                }
                                // For 150 selected items, take keeps the first 100; the other 50
                                // are not shared, yet clearSelection below still deselects them.
                                selectedItems = CollectionsKt.take(allSelected, 100);
                            }
                        } else {
                            selectedItems = null;
                        }
                        StatuesAppType statusAppType = statusListFragment.statusAppType;
                        ArrayList itemsToShare = (ArrayList) selectedItems;
                        // The package is read before itemsToShare is checked for null, so the app
                        // type is dereferenced even when there is nothing to share.
                        String packageName = statusAppType.getPackageName();
                        if (itemsToShare != null) {
                            try {
                                // keeps the NameNotFoundException handler below compilable; nothing here throws it
                                if (false) {
                                    throw (PackageManager.NameNotFoundException) null;
                                }
                                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                intent.setType("image/* || video/*");
                                // Items with neither a path nor a URI are dropped, so the stream
                                // list can be shorter than the selection or even empty; the intent
                                // is sent either way.
                                ArrayList<Uri> uris = new ArrayList<>();
                                for (WhatsappStatusModel model : (ArrayList<WhatsappStatusModel>) itemsToShare) {
                                    Uri uri;
                                    if (model.getPath() != null) {
                                        // A plain file path becomes a content URI through the
                                        // app's FileProvider authority, because a file URI cannot
                                        // be handed to another app on API 24 and above; this call
                                        // sits outside the inner try below.
                                        uri = FileProvider.getUriForFile(this.activity, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(model.getPath()));
                                    } else if (model.getUri() != null) {
                                        // Models that already carry a URI are passed through
                                        // unchanged.
                                        uri = model.getUri();
                                    } else {
                                        uri = null;
                                    }
                                    if (uri != null) {
                                        uris.add(uri);
                                    }
                                }
                                // EXTRA_STREAM carries the whole list in one intent, so the target
                                // receives every collected URI at once.
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                                // setPackage restricts the intent to the app type's package, so
                                // the chooser offers only that app's share targets.
                                intent.setPackage(packageName);
                                try {
                                    // Only starting the chooser is guarded here; any exception
                                    // from it is caught and reported as a snackbar on the host's
                                    // root layout instead of propagating.
                                    statusListFragment.startActivity(Intent.createChooser(intent, "Share via"));
                                    Unit unit = Unit.INSTANCE;
                                } catch (Exception exception) {
                                    MainActivityA hostActivity = (MainActivityA) statusListFragment.mContext;
                                    if (hostActivity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                        throw null;
                                    }
                                    ConstraintLayout layout = hostActivity.getBinding().rootLayout;
                                    if (layout != null) {
                                        String string2 = statusListFragment.getString(R.string.media_repost_limit_toast);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.media_repost_limit_toast)");
                                        AppUiUtilsKt.showSnackbar(0, layout, string2);
                                        Unit unit = Unit.INSTANCE;
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException nameNotFound) {
                                MainActivityA hostActivity = (MainActivityA) statusListFragment.mContext;
                                if (hostActivity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                                ConstraintLayout layout = hostActivity.getBinding().rootLayout;
                                if (layout != null) {
                                    String string = statusListFragment.getString(R.string.whatsapp_is_not_installed);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.whatsapp_is_not_installed)");
                                    AppUiUtilsKt.showSnackbar(0, layout, string);
                                }
                            }
                        }
                        // The adapter field is read again and its selection cleared after every
                        // attempt, including a skipped or failed share.
                        StatusAdapter adapter = statusListFragment.statusAdapter;
                        if (adapter != null) {
                            adapter.clearSelection();
                        }
                    } else if (fragment instanceof LiveStatusFragment) {
                        LiveStatusFragment liveStatusFragment = (LiveStatusFragment) fragment;
                        // statusType is compared with the current localized images, videos and
                        // audios labels; any other value logs no per-type event, and the share
                        // still proceeds.
                        String statusType = liveStatusFragment.statusType;
                        if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.images))) {
                            context = liveStatusFragment.mContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            Analytics.logEvent(context, "images_status_repost");
                        } else if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.videos))) {
                            context = liveStatusFragment.mContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            Analytics.logEvent(context, "videos_status_repost");
                        } else if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.audios))) {
                            context = liveStatusFragment.mContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            Analytics.logEvent(context, "audios_status_repost");
                        }
                        app.livestatus.StatusAdapter statusAdapter = liveStatusFragment.statusAdapter;
                        List selectedItems;
                        if (statusAdapter != null) {
                            ArrayList<WhatsappStatusModel> allSelected = statusAdapter.getSelectedItems();
                            selectedItems = allSelected;
                            // Same 100-item cap as the saved-list branch: for 250 selected items
                            // the snackbar shows and the first 100 are shared, while all 250 are
                            // deselected below.
                            if (allSelected.size() > 100) {
                                MainActivityA hostActivity = (MainActivityA) liveStatusFragment.mContext;
                                if (hostActivity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                                ConstraintLayout layout = hostActivity.getBinding().rootLayout;
                                if (layout != null) {
                                    String string = liveStatusFragment.getString(R.string.media_repost_limit_toast);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.media_repost_limit_toast)");
                                    AppUiUtilsKt.showSnackbar(0, layout, string);
                                }
                                selectedItems = CollectionsKt.take(allSelected, 100);
                            }
                        } else {
                            selectedItems = null;
                        }
                        // The live list keeps its app type in appType; as in the saved-list
                        // branch, its package is read before itemsToShare is checked for null.
                        StatuesAppType appType = liveStatusFragment.appType;
                        ArrayList itemsToShare = (ArrayList) selectedItems;
                        String packageName = appType.getPackageName();

                        // From here the intent building matches the saved-list branch; only the
                        // fragment that starts the chooser and supplies the snackbar text differs.
                        if (itemsToShare != null) {
                            try {
                                // keeps the NameNotFoundException handler below compilable; nothing here throws it
                                if (false) {
                                    throw (PackageManager.NameNotFoundException) null;
                                }
                                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                intent.setType("image/* || video/*");
                                ArrayList<Uri> uris = new ArrayList<>();
                                for (WhatsappStatusModel model : (ArrayList<WhatsappStatusModel>) itemsToShare) {
                                    Uri uri;
                                    if (model.getPath() != null) {
                                        // The same conversion as above: paths go through
                                        // FileProvider, stored URIs pass through unchanged, and
                                        // items with neither are dropped.
                                        uri = FileProvider.getUriForFile(this.activity, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(model.getPath()));
                                    } else if (model.getUri() != null) {
                                        uri = model.getUri();
                                    } else {
                                        uri = null;
                                    }
                                    if (uri != null) {
                                        uris.add(uri);
                                    }
                                }
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                                intent.setPackage(packageName);
                                try {
                                    liveStatusFragment.startActivity(Intent.createChooser(intent, "Share via"));
                                    Unit unit = Unit.INSTANCE;
                                } catch (Exception exception) {
                                    MainActivityA hostActivity = (MainActivityA) liveStatusFragment.mContext;
                                    if (hostActivity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                        throw null;
                                    }
                                    ConstraintLayout layout = hostActivity.getBinding().rootLayout;
                                    if (layout != null) {
                                        String string3 = liveStatusFragment.getString(R.string.media_repost_limit_toast);
                                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.media_repost_limit_toast)");
                                        AppUiUtilsKt.showSnackbar(0, layout, string3);
                                        Unit unit = Unit.INSTANCE;
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException nameNotFound) {
                                MainActivityA hostActivity = (MainActivityA) liveStatusFragment.mContext;
                                if (hostActivity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                                ConstraintLayout layout = hostActivity.getBinding().rootLayout;
                                if (layout != null) {
                                    String string4 = liveStatusFragment.getString(R.string.whatsapp_is_not_installed);
                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.whatsapp_is_not_installed)");
                                    AppUiUtilsKt.showSnackbar(0, layout, string4);
                                }
                            }
                        }
                        // Cleared even when itemsToShare was null or the chooser failed to start.
                        app.livestatus.StatusAdapter adapter = liveStatusFragment.statusAdapter;
                        if (adapter != null) {
                            adapter.clearSelection();
                        }
                    }
                }
                return;
            }
            case 0: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is logged before the callback runs, so it is recorded even when no
                // callback is set.
                Analytics.logEvent((Context) activity, "deleted_media_share");
                // onDownloadFailed is a shared static slot that may be null; when it is null, this
                // action only logs.
                Function0<Unit> function0 = AppUiUtilsKt.onDownloadFailed;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 1: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Delegates to the activity's static notifyActivity with 0; SettingsClickListener
                // passes 1 to the same method.
                MainActivityA.notifyActivity(activity, 0);
                return;
            }
        }

    }
}
