/*
 * Stateless singleton Function0 whose invoke returns Unit and changes nothing; listeners share
 * INSTANCE instead of creating a lambda each time.
 */
package app.statusviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default onFailed action of an interstitial listener: nothing to do.
 */
public final class ShareNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ShareNoOpAction INSTANCE = new ShareNoOpAction();

    public ShareNoOpAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
