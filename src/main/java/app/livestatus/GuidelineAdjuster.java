/*
 * Function1 that moves a guideline in the owning SavedStatusesFragment's main binding: a true
 * argument sets its percent to -0.372, false sets it to 0.
 */
package app.livestatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuidelineAdjuster extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SavedStatusesFragment owner;

    public GuidelineAdjuster(SavedStatusesFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object p1) {
        Boolean isShown = (Boolean)p1;
        // A null argument throws here instead of failing later at booleanValue.
        Intrinsics.checkNotNullExpressionValue(isShown, "isShown");
        if (isShown.booleanValue()) {
            this.owner.getMainBinding().guideline.setGuidelinePercent(-0.372F);
        } else {
            this.owner.getMainBinding().guideline.setGuidelinePercent(0.0F);
        }
        return Unit.INSTANCE;
    }
}
