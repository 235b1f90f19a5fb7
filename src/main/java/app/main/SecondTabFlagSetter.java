/*
 * One-argument Kotlin callback that stores the Boolean it receives in the activity's second-tab
 * callback flag and returns Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class SecondTabFlagSetter extends Lambda implements Function1 {
    public final MainActivityA activity;

    public SecondTabFlagSetter(MainActivityA mainActivityA) {
        super(1);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // when unboxed.
        boolean value = ((Boolean) obj).booleanValue();
        activity.hasSecondTabCallback = value;
        return Unit.INSTANCE;
    }
}
