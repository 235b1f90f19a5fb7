/*
 * Shared no-op zero-argument callback: INSTANCE can be passed wherever a Function0 is required,
 * and invoking it only returns Unit.
 */
package app.livestatus;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
