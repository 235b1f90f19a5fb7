/*
 * One-argument callback that writes its Boolean argument into the hasSecondBackAction field of the
 * captured MainActivityB and always returns Unit.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class ActivityFlagSetterS extends Lambda implements Function1 {
    public final MainActivityB $this_getOnBackPressedCallback;

    public ActivityFlagSetterS(MainActivityB activity) {
        super(1);
        this.$this_getOnBackPressedCallback = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws on the cast or unboxing, so the flag is left as it
        // was.
        this.$this_getOnBackPressedCallback.hasSecondBackAction = ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
