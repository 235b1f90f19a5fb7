/*
 * Callback for choosing an app type in RecoverChatFragment: it records the chosen type's package
 * name as currentType, then loads chats for the global AppUiUtilsKt.appType when one is set.
 */
package app.livestatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

import app.dialogs.AppUiUtilsKt;

public final class OnPackageSelected extends Lambda implements Function1 {
    public final RecoverChatFragment owner;

    public OnPackageSelected(RecoverChatFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        StatuesAppType statuesAppType = (StatuesAppType)p1;
        this.owner.currentType = statuesAppType.getPackageName();
        StatuesAppType appType = AppUiUtilsKt.appType;
        Unit unit = null;
        if (appType != null) {
            // The global type takes precedence: choosing type A while the global type is B loads
            // B's chats, even though currentType now holds A's package.
            this.owner.loadChats(appType.getPackageName());
            unit = Unit.INSTANCE;
        }
        // Without a globally selected app type, load the chats of the current type.
        if (unit == null) {
            this.owner.loadChats(this.owner.currentType);
        }
        return Unit.INSTANCE;
    }
}
