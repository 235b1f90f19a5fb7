/*
 * Callback taking a Boolean that moves the live status screen's guideline to -0.372 when the value
 * is true and back to 0 when it is false.
 */
package app.livestatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuidelineLambda extends Lambda implements Function1 {
    public final LiveStatusFragment fragment;
    public GuidelineLambda(LiveStatusFragment liveStatusFragment) {
        super(1);
        this.fragment = liveStatusFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isShown = (Boolean) obj;
        // A null argument throws here instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(isShown, "isShown");
        if (isShown) {
            fragment.getMainStatusBinding().guideline.setGuidelinePercent(-0.372f);
        } else {
            fragment.getMainStatusBinding().guideline.setGuidelinePercent(0.0f);
        }
        return Unit.INSTANCE;
    }

}
