/*
 * Refreshes the host screen after chats are deselected. It fires the shared onLanguageChanged
 * callback with false, then onInterAdFailed, and then shows the selectedChats count and the
 * unchecked select-all icon on MainActivityA. It only reads selectedChats, so the count shown is
 * whatever the list holds when this runs.
 */
package app.livestatus;

import android.content.Context;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class DeselectAllAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverChatFragment owner;

    public DeselectAllAction(RecoverChatFragment recoverChatFragment) {
        super(0);
        this.owner = recoverChatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        kotlin.jvm.functions.Function1 function1 = AppUiUtilsKt.onLanguageChanged;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        Function0<Unit> function0 = AppUiUtilsKt.onInterAdFailed;
        if (function0 != null) {
            function0.invoke();
        }
        RecoverChatFragment recoverChatFragment = this.owner;
        Context context = recoverChatFragment.mContext;
        if (context != null) {
            MainActivityA mainActivityA = (MainActivityA) context;
            // The count is shown as text, for example "0" for an empty list or "3" for three
            // chats.
            mainActivityA.setSecondSelectionText(String.valueOf(recoverChatFragment.selectedChats.size()));
            mainActivityA.setSelectAllStatusIcon(false);
            return Unit.INSTANCE;
        }
        // This point is reached only when mContext was never set.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
