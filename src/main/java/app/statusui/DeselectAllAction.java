/*
 * Invokes onLanguageChanged with FALSE and onInterAdFailed, each only if set. It then shows the
 * current size of the fragment's selectedChats as MainActivityB's second selection text and resets
 * its select-all icon. mContext must already be set, or an UninitializedPropertyAccessException
 * naming mContext is thrown.
 */
package app.statusui;

import android.content.Context;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeselectAllAction extends Lambda implements Function0 {
    public final RecoverChatFragment owner;

    public DeselectAllAction(RecoverChatFragment recoverChatFragment) {
        super(0);
        this.owner = recoverChatFragment;
    }

    @Override
    public final Object invoke() {
        Function1 languageCallback = AppUiUtilsKt.onLanguageChanged;
        if (languageCallback != null) {
            languageCallback.invoke(Boolean.FALSE);
        }
        Function0<Unit> interAdFailed = AppUiUtilsKt.onInterAdFailed;
        if (interAdFailed != null) {
            interAdFailed.invoke();
        }
        RecoverChatFragment fragment = this.owner;
        Context context = fragment.mContext;
        if (context != null) {
            MainActivityB mainActivityB = (MainActivityB) context;
            // The selection set is not cleared here, so the text shows whatever count remains. For
            // example, three selected chats give "3".
            mainActivityB.setSecondSelectionText(String.valueOf(fragment.selectedChats.size()));
            mainActivityB.updateSelectAllIconSecond(false);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
