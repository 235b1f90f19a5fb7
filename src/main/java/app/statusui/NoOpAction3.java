/*
 * A zero-argument function that does nothing and returns Unit. It is shared through INSTANCE and
 * passed as the completion of showInterstitialForSsCount, so no follow-up runs once that call
 * completes.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction3 extends Lambda implements Function0 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
