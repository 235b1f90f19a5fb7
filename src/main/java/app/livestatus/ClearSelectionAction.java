/*
 * Ends multi-select mode on a media list, as a no-argument callback bound to a MediaListFragment.
 * If the fragment holds any selected items, it unmarks every entity in the fragment's adapter and
 * redraws the list. It then empties the selection, turns selectionMode off, and tells the hosting
 * activity and two global listeners in AppUiUtilsKt that selection has ended. If the selection is
 * empty, nothing changes.
 */
package app.livestatus;

import android.content.Context;

import app.adapters.MediaRecoveryAdapter;
import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionAction extends Lambda<Unit> implements Function0<Unit> {

    public final MediaListFragment viewModel;

    public ClearSelectionAction(MediaListFragment mediaListFragment) {
        super(0);
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        MediaListFragment fragment = this.viewModel;
        // Guarding on the size means a repeat call with nothing selected does not touch the
        // toolbar, icons or pager again.
        if (fragment.selectedItems.size() > 0) {
            MediaRecoveryAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // Every entity in the adapter, headers included, is deselected before the
                // adapter's notifyDataSetChanged() is called.
                for (MediaEntity mediaEntity : adapter.mediaDataList) {
                    mediaEntity.setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
            fragment.selectedItems.clear();
            fragment.selectionMode = false;
            // This global listener may be unset, and a null check skips it instead of failing.
            Function1 unaryFunction = AppUiUtilsKt.onLanguageSelected;
            if (unaryFunction != null) {
                unaryFunction.invoke(Boolean.FALSE);
            }
            // mContext is a late-initialised field, so calling this before it is set throws here
            // and leaves the UI steps undone.
            Context context = fragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // The cast requires the fragment to be hosted by MainActivityA, and any other host
            // throws ClassCastException.
            MainActivityA mainActivityA = (MainActivityA) context;
            mainActivityA.setToolbarVisible(false);
            mainActivityA.setSelectAllSavedIcon(false);
            mainActivityA.getBinding().viewPager.isUserIntercept(true);
            // A second optional global listener, told false after the activity's toolbar and icon
            // are reset.
            Function1 unaryFunction3 = AppUiUtilsKt.onAdLoadedChanged;
            if (unaryFunction3 != null) {
                unaryFunction3.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
