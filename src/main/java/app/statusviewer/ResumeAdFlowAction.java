/*
 * Stateless singleton Function0; invoke returns Unit with no side effect, so passing INSTANCE
 * leaves the listener's own flag handling as the only effect.
 */
package app.statusviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default shown action of InterAdSimpleListener: nothing beyond the flags the listener sets itself.
 */
public final class ResumeAdFlowAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ResumeAdFlowAction INSTANCE = new ResumeAdFlowAction();

    public ResumeAdFlowAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
