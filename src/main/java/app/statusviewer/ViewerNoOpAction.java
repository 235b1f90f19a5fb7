/*
 * Stateless singleton Function0; invoke returns Unit and does nothing, so listeners can share
 * INSTANCE.
 */
package app.statusviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default dismiss action of InterAdSimpleListener: the caller's own onFailed action does the work after a dismissal.
 */
public final class ViewerNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ViewerNoOpAction INSTANCE = new ViewerNoOpAction();

    public ViewerNoOpAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
