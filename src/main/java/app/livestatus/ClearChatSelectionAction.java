/*
 * Leaves chat selection mode. When at least one chat is selected, it clears every chat's selected
 * flag in the adapter, redraws the list, empties selectedChats and turns off inSelectionMode. It
 * then restores the host activity's banner, select-all icon and view pager state. With nothing
 * selected it does nothing. The fragment's adapter and mContext must be set, and mContext must be
 * a MainActivityA, or the call throws.
 */
package app.livestatus;

import android.content.Context;

import java.util.Iterator;

import app.adapters.ChatListAdapter;
import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class ClearChatSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverChatFragment owner;

    public ClearChatSelectionAction(RecoverChatFragment recoverChatFragment) {
        super(0);
        this.owner = recoverChatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The size check makes a repeated call harmless, because the first call empties
        // selectedChats.
        if (this.owner.selectedChats.size() > 0) {
            ChatListAdapter chatListAdapter = this.owner.adapter;
            if (chatListAdapter != null) {
                // Flags are cleared on every chat the adapter holds, not only the selected ones,
                // and then the whole list is redrawn with notifyDataSetChanged.
                Iterator<ChatsEntity> it = chatListAdapter.chats.iterator();
                while (it.hasNext()) {
                    it.next().setSelected(false);
                }
                chatListAdapter.notifyDataSetChanged();
                this.owner.selectedChats.clear();
                this.owner.inSelectionMode = false;
                // The shared AppUiUtilsKt callbacks are optional. Each one is invoked only when it
                // has been set; onLanguageChanged receives true here and onAdLoadedChanged
                // receives false.
                kotlin.jvm.functions.Function1 function1 = AppUiUtilsKt.onLanguageChanged;
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
                Context context = this.owner.mContext;
                if (context != null) {
                    // The cast throws ClassCastException if the fragment's context is not a
                    // MainActivityA.
                    MainActivityA mainActivityA = (MainActivityA) context;
                    mainActivityA.setBannerVisible(false);
                    mainActivityA.setSelectAllStatusIcon(false);
                    mainActivityA.getBinding().viewPager.isUserIntercept(true);
                    kotlin.jvm.functions.Function1 function12 = AppUiUtilsKt.onAdLoadedChanged;
                    if (function12 != null) {
                        function12.invoke(Boolean.FALSE);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
