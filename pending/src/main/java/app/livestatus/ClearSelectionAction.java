package app.livestatus;

import android.content.Context;

import app.adapters.MediaRecoveryAdapter;
import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class ClearSelectionAction extends bc.k_2 implements ac.a_2 {

    public final MediaListFragment viewModel;

    public ClearSelectionAction(MediaListFragment mediaListFragment) {
        super(0);
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Object a() {
        MediaListFragment fragment = this.viewModel;
        // With nothing selected, the whole method does nothing, leaving the toolbar, icon and
        // pager untouched.
        if (fragment.selectedItems.size() > 0) {
            MediaRecoveryAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // Every entity in the adapter, headers included, is deselected before the
                // adapter's f() is called.
                for (MediaEntity mediaEntity : adapter.mediaDataList) {
                    mediaEntity.setSelected(false);
                }
                adapter.f();
            }
            fragment.selectedItems.clear();
            fragment.selectionMode = false;
            ac.l_2 unaryFunction = AppUiUtilsKt.onLanguageSelected;
            if (unaryFunction != null) {
                unaryFunction.d(Boolean.FALSE);
            }
            Context context = fragment.context;
            // An unset context throws here, after the selection and selection mode have already
            // been reset.
            if (context == null) {
                bc.j_2.j("mContext");
                throw null;
            }
            MainActivityA mainActivityA = (MainActivityA) context;
            mainActivityA.setToolbarVisible(false);
            mainActivityA.setSelectAllSavedIcon(false);
            // The pager call runs only once selection mode is off.
            mainActivityA.getBinding().viewPager.isUserIntercept(true);
            ac.l_2 unaryFunction3 = AppUiUtilsKt.onAdLoadedChanged;
            if (unaryFunction3 != null) {
                unaryFunction3.d(Boolean.FALSE);
            }
        }
        return qb.j_2.a;
    }
}
