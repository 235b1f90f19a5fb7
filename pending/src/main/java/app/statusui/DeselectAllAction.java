package app.statusui;

import android.content.Context;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class DeselectAllAction extends bc.k_2 implements ac.a_2 {
    public final RecoverChatFragment owner;

    public DeselectAllAction(RecoverChatFragment recoverChatFragment) {
        super(0);
        this.owner = recoverChatFragment;
    }

    /**
     * Shows the current selectedChats size as the count. This action does not clear selectedChats
     * itself.
     */
    @Override
    public final Object a() {
        ac.l_2 languageCallback = AppUiUtilsKt.onLanguageChanged;
        if (languageCallback != null) {
            languageCallback.d(Boolean.FALSE);
        }
        ac.a_2<qb.j_2> interAdFailed = AppUiUtilsKt.onInterAdFailed;
        if (interAdFailed != null) {
            interAdFailed.a();
        }
        RecoverChatFragment fragment = this.owner;
        Context context = fragment.context;
        if (context != null) {
            // The context must be a MainActivityB, and a null context raises an exception.
            MainActivityB mainActivityB = (MainActivityB) context;
            mainActivityB.setSecondSelectionText(String.valueOf(fragment.selectedChats.size()));
            mainActivityB.updateSelectAllIconSecond(false);
            return qb.j_2.a;
        }
        bc.j_2.j("mContext");
        throw null;
    }
}
