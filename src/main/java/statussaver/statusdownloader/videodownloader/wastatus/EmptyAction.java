/*
 * Shared zero-argument callback that does nothing and returns Unit; showInterAd passes it into the
 * interstitial manager.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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
