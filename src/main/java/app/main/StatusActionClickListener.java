/*
 * Click listener for the main activity's status actions, chosen by action: 0 logs a deleted-media
 * download and runs the onDownloadFinished callback, 1 clears the selection in the current
 * fragment, 2 shares the selected statuses through a SEND_MULTIPLE chooser, and any other value
 * checks, by API level, the permissions needed before notification access. Cases 1 and 2 act only
 * when the current fragment is a SavedStatusesFragment or LiveStatusFragment, reading that
 * fragment's statusAdapter and mContext directly. The locals selectionActive and flag are reset on
 * every click, so flag is still true when the default branch reads it.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.adapters.StatusAdapter;

import parcel.Analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.AppUiUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import permissions.PermissionChecker;

import app.livestatus.LiveStatusFragment;
import app.livestatus.SavedStatusesFragment;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class StatusActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 goes to the permission check.
     */
    public final int action;
    public final MainActivityA activity;

    public StatusActionClickListener(MainActivityA mainActivityA, int action) {
        this.action = action;
        activity = mainActivityA;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Set to 0 in case 1 when the live adapter is missing or not in selection mode.
        int selectionActive = 1;
        // Set to false in case 1 only when the saved adapter exists with selectAll on; the default
        // branch relies on it staying true.
        boolean flag = true;
        switch (action) {
            case 0: {
                MainActivityA mainActivityA = activity;
                int position = MainActivityA.initialPosition;
                // Each branch fails fast if the activity reference is null.
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                Analytics.logEvent(mainActivityA, "deleted_media_download");
                // The callback is a static field that may be null, in which case only the event is
                // logged.
                Function0<Unit> callback = AppUiUtilsKt.onDownloadFinished;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            case 1: {
                MainActivityA mainActivityA = activity;
                int position = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                Object currentActiveFragment = mainActivityA.getCurrentActiveFragment();
                // With no current fragment, or a fragment of another type, the click does nothing.
                if (currentActiveFragment == null) {
                    return;
                }
                if (currentActiveFragment instanceof SavedStatusesFragment) {
                    SavedStatusesFragment savedStatusesFragment = (SavedStatusesFragment) currentActiveFragment;
                    StatusAdapter statusAdapter = savedStatusesFragment.statusAdapter;
                    // flag turns false only for a non-null adapter with selectAll set, so the
                    // clearSelection call below never receives a null adapter.
                    if (statusAdapter != null && statusAdapter.selectAll) {
                        flag = false;
                    }
                    if (!flag) {
                        statusAdapter.clearSelection();
                    }
                    // Whether or not clearSelection ran, the adapter's selectedItems list is
                    // emptied whenever the adapter exists.
                    StatusAdapter currentAdapter = savedStatusesFragment.statusAdapter;
                    if (currentAdapter != null) {
                        ArrayList<WhatsappStatusModel> selected = currentAdapter.selectedItems;
                        if (selected != null) {
                            selected.clear();
                        }
                    }
                } else if (currentActiveFragment instanceof LiveStatusFragment) {
                    LiveStatusFragment liveStatusFragment = (LiveStatusFragment) currentActiveFragment;
                    app.livestatus.StatusAdapter statusAdapter = liveStatusFragment.statusAdapter;
                    // selectionActive stays 1 only for a non-null adapter in selection mode, which
                    // guards the clearSelection call below.
                    if (statusAdapter == null || !statusAdapter.isSelectionMode) {
                        selectionActive = 0;
                    }
                    if (selectionActive != 0) {
                        statusAdapter.clearSelection();
                    }
                    app.livestatus.StatusAdapter currentAdapter = liveStatusFragment.statusAdapter;
                    if (currentAdapter != null) {
                        // As in the saved branch, the selectedStatuses list is emptied whenever
                        // the adapter exists.
                        ArrayList<WhatsappStatusModel> selected = currentAdapter.selectedStatuses;
                        if (selected != null) {
                            selected.clear();
                        }
                    }
                }
                return;
            }
            case 2: {
                MainActivityA mainActivityA = activity;
                int position = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                Object currentActiveFragment = mainActivityA.getCurrentActiveFragment();
                if (currentActiveFragment == null) {
                    return;
                }
                // The share event is logged for any non-null fragment, before its type is checked.
                Analytics.logEvent(mainActivityA, "status_share");
                if (currentActiveFragment instanceof SavedStatusesFragment) {
                    SavedStatusesFragment savedStatusesFragment = (SavedStatusesFragment) currentActiveFragment;
                    StatusAdapter statusAdapter = savedStatusesFragment.statusAdapter;
                    // A missing adapter or a null result means no intent is built, but the
                    // selection is still cleared below.
                    ArrayList<WhatsappStatusModel> selectedItems = statusAdapter != null ? statusAdapter.getSelectedItems() : null;
                    if (selectedItems != null) {
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        // The wildcard type lets one intent carry files of mixed types.
                        intent.setType("*/*");
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (WhatsappStatusModel model : selectedItems) {
                            Uri uri = null;
                            // A non-null path takes priority over the stored Uri and is turned
                            // into a content Uri through the app's FileProvider authority; a model
                            // with neither is skipped. An uninitialized mContext throws.
                            if (model.getPath() != null) {
                                Context context = savedStatusesFragment.mContext;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                                String path = model.getPath();
                                Intrinsics.checkNotNull(path);
                                // getUriForFile throws IllegalArgumentException for a file outside
                                // the provider's configured paths, and that exception propagates
                                // out of onClick.
                                uri = FileProvider.getUriForFile(context, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(path));
                            } else if (model.getUri() != null) {
                                uri = model.getUri();
                            }
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                        // In this branch the chooser is launched even when no Uri was collected.
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        try {
                            savedStatusesFragment.startActivity(Intent.createChooser(intent, "Share via"));
                        } catch (Exception unused) {
                            Context context = savedStatusesFragment.mContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            ConstraintLayout constraintLayout = ((MainActivityA) context).getBinding().rootLayout;
                            if (constraintLayout != null) {
                                String message = savedStatusesFragment.getString(R.string.media_limit_toast);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             …ast\n                    )");
                                AppUiUtilsKt.showSnackbar(0, constraintLayout, message);
                            }
                        }
                    }
                    // The selection is cleared after every share attempt, including when no items
                    // were returned.
                    StatusAdapter currentAdapter = savedStatusesFragment.statusAdapter;
                    if (currentAdapter != null) {
                        currentAdapter.clearSelection();
                    }
                } else if (currentActiveFragment instanceof LiveStatusFragment) {
                    LiveStatusFragment liveStatusFragment = (LiveStatusFragment) currentActiveFragment;
                    String statusType = liveStatusFragment.statusType;
                    // A type-specific share event is logged when statusType matches the images,
                    // videos or audios string; any other type logs nothing extra.
                    if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.images))) {
                        Context context = liveStatusFragment.mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Analytics.logEvent(context, "images_status_share");
                    } else if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.videos))) {
                        Context context = liveStatusFragment.mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Analytics.logEvent(context, "videos_status_share");
                    } else if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.audios))) {
                        Context context = liveStatusFragment.mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Analytics.logEvent(context, "audios_status_share");
                    }
                    app.livestatus.StatusAdapter statusAdapter = liveStatusFragment.statusAdapter;
                    // Same null handling as the saved branch: without selected items no intent is
                    // built.
                    ArrayList<WhatsappStatusModel> selectedItems = statusAdapter != null ? statusAdapter.getSelectedItems() : null;
                    if (selectedItems != null) {
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.setType("*/*");
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (WhatsappStatusModel model : selectedItems) {
                            String path = model.getPath();
                            Uri uri = null;
                            // Unlike the saved branch, an empty path counts as absent here, so a
                            // model with path "" and a Uri is shared by that Uri.
                            if (!(path == null || path.length() == 0)) {
                                String filePath = model.getPath();
                                if (filePath != null) {
                                    Context context = liveStatusFragment.mContext;
                                    if (context == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                        throw null;
                                    }
                                    uri = FileProvider.getUriForFile(context, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(filePath));
                                }
                            } else if (model.getUri() != null) {
                                uri = model.getUri();
                            }
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                        // The chooser is launched only when at least one Uri was collected.
                        if (!uris.isEmpty()) {
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            try {
                                // Same fallback as the saved branch: any launch failure shows the
                                // media_limit_toast snackbar on the activity's root layout.
                                liveStatusFragment.startActivity(Intent.createChooser(intent, "Share via"));
                            } catch (Exception unused) {
                                Context context = liveStatusFragment.mContext;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                                ConstraintLayout constraintLayout = ((MainActivityA) context).getBinding().rootLayout;
                                if (constraintLayout != null) {
                                    String message = liveStatusFragment.getString(R.string.media_limit_toast);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(\n             …                        )");
                                    AppUiUtilsKt.showSnackbar(0, constraintLayout, message);
                                }
                            }
                        }
                    }
                    // The selection is cleared after the share attempt, whatever its outcome.
                    app.livestatus.StatusAdapter currentAdapter = liveStatusFragment.statusAdapter;
                    if (currentAdapter != null) {
                        currentAdapter.clearSelection();
                    }
                }
                return;
            }
            default: {
                MainActivityA mainActivityA = activity;
                int position = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                // The required checks depend on API level: 33 and above needs the stored base
                // document URI, 30 to 32 needs that URI plus storage permissions, and below 30
                // needs storage permissions only. Once these pass, the notification listener
                // settings open only if access is not yet granted, and nothing happens if it is.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context applicationContext = mainActivityA.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Mode 0 is Context.MODE_PRIVATE; a missing WA_BASE_DOC_URI key yields the
                    // empty default and counts as not granted.
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                    String docUri = sharedPreferences.getString("WA_BASE_DOC_URI", "");
                    // Because flag is still true here, this reduces to docUri being non-empty.
                    if ((docUri == null || docUri.length() <= 0) ? false : flag) {
                        if (!AppUiUtilsKt.isNotificationAccessGranted(mainActivityA)) {
                            AppUiUtilsKt.openNotificationListenerSettings(mainActivityA);
                            return;
                        }
                        // Access is already granted, so there is nothing to do.
                        return;
                    } else {
                        // With no stored URI, the user is asked to grant folder access first, and
                        // notification access is not checked.
                        String message = mainActivityA.getString(R.string.please_allow_folder_permission_first);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleas…_folder_permission_first)");
                        AppUiUtilsKt.showToast(mainActivityA, message);
                        return;
                    }
                }
                // Reached only below API 33, so this covers 30 through 32.
                if ((30 <= sdkInt && sdkInt < 33) == true) {
                    Context applicationContext = mainActivityA.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                    String docUri = sharedPreferences.getString("WA_BASE_DOC_URI", "");
                    // Both conditions must hold. For example, on API 31 with a stored URI but
                    // storage permission missing, the folder-and-storage toast shows and settings
                    // are not opened. Only the first two entries of storagePermissions are
                    // checked.
                    if (!((docUri == null || docUri.length() <= 0) ? false : flag) || !PermissionChecker.hasPermissions(mainActivityA, Arrays.copyOf(AppUiUtilsKt.storagePermissions, 2))) {
                        String message = mainActivityA.getString(R.string.please_allow_folder_storage_permission_first);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleas…storage_permission_first)");
                        AppUiUtilsKt.showToast(mainActivityA, message);
                        return;
                    } else if (!AppUiUtilsKt.isNotificationAccessGranted(mainActivityA)) {
                        AppUiUtilsKt.openNotificationListenerSettings(mainActivityA);
                        return;
                    } else {
                        return;
                    }
                }
                // Below API 30 the stored URI is not consulted.
                if (!PermissionChecker.hasPermissions(mainActivityA, Arrays.copyOf(AppUiUtilsKt.storagePermissions, 2))) {
                    // With storage permission missing, a toast asks for it and settings are not
                    // opened.
                    String message = mainActivityA.getString(R.string.please_allow_storage_permission_first);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleas…storage_permission_first)");
                    AppUiUtilsKt.showToast(mainActivityA, message);
                    return;
                } else if (!AppUiUtilsKt.isNotificationAccessGranted(mainActivityA)) {
                    AppUiUtilsKt.openNotificationListenerSettings(mainActivityA);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
