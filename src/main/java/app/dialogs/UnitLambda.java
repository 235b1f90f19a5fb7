/*
 * Zero-argument Kotlin function that does nothing and returns Unit; the shared INSTANCE is what
 * ExitRateClickListener passes to sendFeedbackEmail.
 */
package app.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
