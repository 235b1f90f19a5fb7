/*
 * No-argument callback that passes the activity and its view binding to scheduleDelayedSplash and
 * returns Unit. The binding is fetched each time the callback is invoked, not when it is
 * constructed.
 */
package app.main;

import app.dialogs.StatusActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class ScreenRefreshCallback extends Lambda implements Function0 {
    public final MainActivityA activity;

    public ScreenRefreshCallback(MainActivityA mainActivityA) {
        super(0);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke() {
        MainActivityA mainActivityA = this.activity;
        statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityASupportKt.scheduleDelayedSplash(mainActivityA, mainActivityA.getBinding());
        return Unit.INSTANCE;
    }
}
