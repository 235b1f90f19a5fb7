/*
 * Shared singleton Function0 with no state; its invoke has no side effect and returns Unit, so
 * listeners can hold INSTANCE instead of a new lambda.
 */
package app.statusviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default onDismissed action of an interstitial listener: nothing to do.
 */
public final class DismissNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DismissNoOpAction INSTANCE = new DismissNoOpAction();

    public DismissNoOpAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
