/*
 * One-argument Kotlin callback that stores the Boolean it receives in the activity's first-tab
 * callback flag and returns Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class FirstTabFlagSetter extends Lambda implements Function1 {
    public final MainActivityA activity;

    public FirstTabFlagSetter(MainActivityA mainActivityA) {
        super(1);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // when unboxed.
        boolean value = ((Boolean) obj).booleanValue();
        activity.hasFirstTabCallback = value;
        return Unit.INSTANCE;
    }
}
