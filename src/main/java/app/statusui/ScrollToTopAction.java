/*
 * Zero-argument callback that jumps a RecoverMediaFragment's list back to its first item at once,
 * without smooth scrolling.
 */
package app.statusui;

import app.ui.binding.RecoverMediaFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passes index 0 to the list's scrollToPosition.
 */
public final class ScrollToTopAction extends Lambda implements Function0 {
    public final RecoverMediaFragment host;

    @Override
    public final Object invoke() {
        // The binding is read from the host at call time, so the currently bound list is scrolled.
        RecoverMediaFragmentBinding binding = host.binding;
        binding.recyclerView.scrollToPosition(0);
        return Unit.INSTANCE;
    }

    public ScrollToTopAction(RecoverMediaFragment host) {
        super(0);
        this.host = host;
    }
}
