/*
 * Runs the onBannerFailed hook if it is set. It then shows the fragment's current selectedItems
 * count as the activity's third selection text, passes false to the third select-all icon update,
 * and calls onLanguageSelected with false. These are the same steps RefreshMediaListAction takes
 * when everything is already selected, here done without the check.
 */
package app.statusui;

import android.content.Context;

import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class ResetRecoverySelectionAction extends Lambda implements Function0 {
    public final RecoverMediaFragment fragment;

    public ResetRecoverySelectionAction(RecoverMediaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> onBannerFailed = AppUiUtilsKt.onBannerFailed;
        if (onBannerFailed != null) {
            onBannerFailed.invoke();
        }
        RecoverMediaFragment fragment = this.fragment;
        Context context = fragment.mContext;
        // A null mContext throws only after the onBannerFailed hook has already run.
        if (context != null) {
            MainActivityB mainActivityB = (MainActivityB) context;
            mainActivityB.setThirdSelectionText(String.valueOf(fragment.selectedItems.size()));
            mainActivityB.updateSelectAllIconThird(false);
            Function1 onLanguageSelected = AppUiUtilsKt.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.invoke(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
