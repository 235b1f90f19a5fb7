/*
 * Stateless Function0 whose invoke only returns Unit; callers share the single INSTANCE.
 */
package app.statusviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when an interstitial ad has been shown; the listener has already reset the ad counters, so nothing is left to do.
 */
public final class AdReadyResetAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AdReadyResetAction INSTANCE = new AdReadyResetAction();

    public AdReadyResetAction() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
