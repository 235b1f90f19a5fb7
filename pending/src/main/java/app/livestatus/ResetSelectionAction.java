package app.livestatus;

import android.content.Context;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

/**
 * Refreshes the media selection toolbar: count text and select-all icon. It then notifies
 * onLanguageSelected with FALSE.
 */
public final class ResetSelectionAction extends bc.k_2 implements ac.a_2 {
    public final MediaListFragment fragment;

    @Override
    public final Object a() {
        ac.a_2<qb.j_2> function0 = AppUiUtilsKt.onBannerFailed;
        if (function0 != null) {
            function0.a();
        }
        MediaListFragment mediaListFragment = this.fragment;
        Context context = mediaListFragment.context;
        if (context == null) {
            bc.j_2.j("mContext");
            throw null;
        }
        // The fragment's context must be MainActivityA, or this cast throws ClassCastException.
        MainActivityA mainActivityA = (MainActivityA) context;
        // The count is whatever selectedItems holds right now. It reads 0 only if the list was
        // emptied before this call.
        mainActivityA.setThirdSelectionText(String.valueOf(mediaListFragment.selectedItems.size()));
        mainActivityA.setSelectAllSavedIcon(false);
        ac.l_2 unaryFunction = AppUiUtilsKt.onLanguageSelected;
        if (unaryFunction != null) {
            unaryFunction.d(Boolean.FALSE);
        }
        return qb.j_2.a;
    }

    public ResetSelectionAction(MediaListFragment mediaListFragment) {
        super(0);
        this.fragment = mediaListFragment;
    }
}
