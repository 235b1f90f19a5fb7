/*
 * Resets the selection toolbar state for a MediaListFragment. It runs the optional onBannerFailed
 * hook, writes the fragment's current selected-item count into the host MainActivityA's selection
 * text, sets the saved select-all icon to its off state, and passes false to the optional
 * onLanguageSelected hook. mContext must be set and must be a MainActivityA, or invoke throws.
 */
package app.livestatus;

import android.content.Context;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResetSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaListFragment fragment;

    @Override
    public final Unit invoke() {
        Function0<Unit> function0 = AppUiUtilsKt.onBannerFailed;
        if (function0 != null) {
            function0.invoke();
        }
        MediaListFragment mediaListFragment = this.fragment;
        Context context = mediaListFragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        MainActivityA mainActivityA = (MainActivityA) context;
        // The count is shown as a plain number, for example "0" once the selection is empty.
        mainActivityA.setThirdSelectionText(String.valueOf(mediaListFragment.selectedItems.size()));
        mainActivityA.setSelectAllSavedIcon(false);
        Function1 unaryFunction = AppUiUtilsKt.onLanguageSelected;
        if (unaryFunction != null) {
            // The hooks are static fields on AppUiUtilsKt, so a null hook is simply skipped.
            unaryFunction.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public ResetSelectionAction(MediaListFragment mediaListFragment) {
        super(0);
        this.fragment = mediaListFragment;
    }
}
