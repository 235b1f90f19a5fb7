/*
 * A no-op function value shared through INSTANCE, so the dismiss hook has something to call that
 * takes no action.
 */
package statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Set as AppUiUtilsKt.onInterAdDismissed while the WhatsApp status page is shown; that page has
 * nothing to restore after an interstitial, so it does nothing.
 */
public final class InterAdDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final InterAdDismissAction INSTANCE = new InterAdDismissAction();

    public InterAdDismissAction() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
