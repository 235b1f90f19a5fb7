/*
 * Carries out a delete after the user confirms it in a bottom sheet, with the host cast to the
 * type its kind expects. The chat kind hands the dialog and the gallery flag to a single coroutine
 * on the IO dispatcher. Both fragment kinds dismiss the sheet, show the loading layout, then walk
 * selectedItems. Each named item's name is collected, and items with a path get file deletes plus
 * a cache-delete coroutine. The view model then deletes rows by status type and those names, and
 * the loading layout is hidden 500 ms later whether or not the launched coroutines have finished.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.livestatus.DeleteCachedMediaCoroutine;
import app.livestatus.DeleteFileCoroutine;
import app.livestatus.RecoverMediaFragment;
import app.statusui.DeleteCacheCoroutine;

import java.io.File;
import java.util.ArrayList;

import parcel.Analytics;
import app.utils.CoroutineUtils;

import app.ui.binding.RecoverMediaFragmentBinding;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;

/**
 * Confirms a delete from a bottom sheet. Kind 0 is the chat viewer, kind 1 the livestatus media
 * fragment, and any other kind the statusui media fragment. deleteFromGallery's element field is
 * read at click time.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    // Selects which delete action this listener performs.
    public final int kind;
    /**
     * Dismissed directly by the fragment kinds; kind 0 passes it to its coroutine instead.
     */
    public final BottomSheetDialog dialog;
    /**
     * Kept as Object and cast inside each branch, so a host whose type does not match its kind
     * fails with ClassCastException on click.
     */
    public final Object host;
    /**
     * In the fragment kinds a true element also deletes each item's public-path copy; kind 0
     * passes the reference itself to its coroutine.
     */
    public final Ref.BooleanRef deleteFromGallery;

    /**
     * The host is typed as a Fragment, which matches the casts in kind 1 and the default branch;
     * the activity-host constructor below sets kind 0.
     */
    public BottomSheetClickListener(BottomSheetDialog dialog, androidx.fragment.app.Fragment host, Ref.BooleanRef deleteFromGallery, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.host = host;
        this.deleteFromGallery = deleteFromGallery;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final ChatImageViewerActivity chatActivity = (ChatImageViewerActivity) this.host;
                final Ref.BooleanRef isDeleteFromGalleryChecked = this.deleteFromGallery;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                int chatDefault = ChatImageViewerActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Intrinsics.checkNotNullParameter(isDeleteFromGalleryChecked, "$isDeleteFromGalleryChecked");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // This branch neither dismisses the sheet nor touches a loading view. The dialog
                // and the flag reference go to DeleteChatMediaCoroutine, launched on IO in the
                // activity's lifecycle scope.
                CoroutineUtils.launch(Analytics.getLifecycleScope(chatActivity), Dispatchers.getIO(), new DeleteChatMediaCoroutine(chatActivity, isDeleteFromGalleryChecked, bottomSheetDialog, null), 2);
                return;
            case 1:
                BottomSheetDialog liveSheetDialog = this.dialog;
                final RecoverMediaFragment liveFragment = (RecoverMediaFragment) this.host;
                final Ref.BooleanRef liveGalleryChecked = this.deleteFromGallery;
                int liveDefault = RecoverMediaFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(liveSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(liveFragment, "this$0");
                Intrinsics.checkNotNullParameter(liveGalleryChecked, "$isDeleteFromGalleryChecked");
                // The sheet is closed before the binding check, so a missing binding still leaves
                // the sheet dismissed when the exception is thrown.
                liveSheetDialog.dismiss();
                RecoverMediaFragmentBinding liveBinding = liveFragment.binding;
                if (liveBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                liveBinding.loadingLayout.setVisibility(View.VISIBLE);
                // Only items with a non-null name reach this list. An item whose name is null is
                // skipped entirely, including its files and cache.
                ArrayList liveNames = new ArrayList();
                for (MediaEntity mediaEntity : liveFragment.selectedItems) {
                    String name = mediaEntity.getName();
                    if (name != null) {
                        liveNames.add(name);
                        String path = mediaEntity.getPath();
                        // A named item with a null path still has its name collected, so its row
                        // is deleted but no file or cache work is launched for it.
                        if (path != null) {
                            // The private file is removed only when it exists and countByPath
                            // reports exactly 1. Example: two selected entities sharing one path
                            // give a count of 2, so the file stays. The count is read before
                            // deleteItems runs below.
                            if (new File(path).exists() && liveFragment.getViewModel().countByPath(path) == 1) {
                                File file = new File(path);
                                // Launched with no dispatcher argument and not awaited, so the
                                // deletes run asynchronously, after or alongside the row deletion.
                                CoroutineUtils.launch(Analytics.getLifecycleScope(liveFragment), null, new DeleteFileCoroutine(file, null), 3);
                            }
                            if (liveGalleryChecked.element) {
                                String publicPath = mediaEntity.getPublicPath();
                                if (publicPath != null && new File(publicPath).exists()) {
                                    File publicFile = new File(publicPath);
                                    CoroutineUtils.launch(Analytics.getLifecycleScope(liveFragment), null, new DeleteFileCoroutine(publicFile, null), 3);
                                }
                            }
                            // A cache-delete coroutine on IO is launched for every entity that has
                            // a path, whether or not any file was deleted.
                            CoroutineUtils.launch(Analytics.getLifecycleScope(liveFragment), Dispatchers.getIO(), new DeleteCachedMediaCoroutine(liveFragment, mediaEntity, null), 2);
                        }
                    }
                }
                // Runs right after the launches without waiting for them. An empty selection
                // passes an empty name list.
                liveFragment.getViewModel().deleteItems(liveFragment.statusType.toString(), liveNames);
                // The loading layout is hidden after a fixed 500 ms on the main looper, not when
                // the work completes.
                Runnable task = () -> liveBinding.loadingLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(task, 500L);
                return;
            default:
                // Mirrors kind 1 using the statusui classes, and also starts the progress
                // animation.
                BottomSheetDialog statusSheetDialog = this.dialog;
                final app.statusui.RecoverMediaFragment statusFragment = (app.statusui.RecoverMediaFragment) this.host;
                final Ref.BooleanRef statusGalleryChecked = this.deleteFromGallery;
                int statusMode = app.statusui.RecoverMediaFragment.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(statusSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(statusFragment, "this$0");
                Intrinsics.checkNotNullParameter(statusGalleryChecked, "$isDeleteFromGalleryChecked");
                statusSheetDialog.dismiss();
                RecoverMediaFragmentBinding statusBinding = statusFragment.binding;
                if (statusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                statusBinding.loadingLayout.setVisibility(View.VISIBLE);
                // The binding is read again with the same uninitialised check before the progress
                // view is used.
                RecoverMediaFragmentBinding progressBinding = statusFragment.binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) progressBinding.progressBar).playAnimation();
                ArrayList statusNames = new ArrayList();
                for (MediaEntity mediaEntity : statusFragment.selectedItems) {
                    String name = mediaEntity.getName();
                    if (name != null) {
                        statusNames.add(name);
                        String path = mediaEntity.getPath();
                        if (path != null) {
                            // Same rule as kind 1: the file is deleted only when it exists and
                            // exactly one record uses its path.
                            if (new File(path).exists() && statusFragment.getViewModel().countByPath(path) == 1) {
                                File file = new File(path);
                                CoroutineUtils.launch(Analytics.getLifecycleScope(statusFragment), null, new app.statusui.DeleteFileCoroutine(file, null), 3);
                            }
                            if (statusGalleryChecked.element) {
                                String publicPath = mediaEntity.getPublicPath();
                                if (publicPath != null && new File(publicPath).exists()) {
                                    File publicFile = new File(publicPath);
                                    CoroutineUtils.launch(Analytics.getLifecycleScope(statusFragment), null, new app.statusui.DeleteFileCoroutine(publicFile, null), 3);
                                }
                            }
                            // Uses the statusui DeleteCacheCoroutine, launched on IO for each
                            // entity with a path.
                            CoroutineUtils.launch(Analytics.getLifecycleScope(statusFragment), Dispatchers.getIO(), new DeleteCacheCoroutine(statusFragment, mediaEntity, null), 2);
                        }
                    }
                }
                // Row deletion is keyed by statusType's string form plus the collected names, as
                // in kind 1.
                statusFragment.getViewModel().deleteItems(statusFragment.statusType.toString(), statusNames);
                Runnable statusTask = () -> statusBinding.loadingLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(statusTask, 500L);
                return;
        }
    }

    /**
     * Fixes kind 0, so the click casts host back to ChatImageViewerActivity.
     */
    public BottomSheetClickListener(ChatImageViewerActivity host, Ref.BooleanRef deleteFromGallery, BottomSheetDialog dialog) {
        this.kind = 0;
        this.host = host;
        this.deleteFromGallery = deleteFromGallery;
        this.dialog = dialog;
    }
}
