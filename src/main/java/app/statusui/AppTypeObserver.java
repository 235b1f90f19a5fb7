/*
 * Reacts to a new StatuesAppType by storing its package name in the fragment's statusType, then
 * points the chat observer at a package name. The shared AppUiUtilsKt.appType wins when it is set;
 * otherwise the newly stored statusType is used.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class AppTypeObserver extends Lambda implements Function1 {
    public final RecoverChatFragment this$0;

    public AppTypeObserver(RecoverChatFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StatuesAppType statuesAppType = (StatuesAppType) obj;
        this.this$0.statusType = statuesAppType.getPackageName();
        StatuesAppType statuesAppType2 = AppUiUtilsKt.appType;
        Unit unit = null;
        if (statuesAppType2 != null) {
            this.this$0.setChatsObserver(statuesAppType2.getPackageName());
            unit = Unit.INSTANCE;
        }
        // unit stays null only when appType was null, so exactly one setChatsObserver call runs
        // per invocation.
        if (unit == null) {
            RecoverChatFragment recoverChatFragment = this.this$0;
            recoverChatFragment.setChatsObserver(recoverChatFragment.statusType);
        }
        return Unit.INSTANCE;
    }
}
