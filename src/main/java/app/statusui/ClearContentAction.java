/*
 * Zero-argument callback that empties and then hides the container view in a
 * WARecoveryMainFragmentX's tab binding, returning Unit so Kotlin callers can use it as a () ->
 * Unit.
 */
package app.statusui;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.TabsBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;

public final class ClearContentAction extends Lambda implements Function0 {
    public final WARecoveryMainFragmentX host;

    @Override
    public final Object invoke() {
        // The binding is read from the host on every call, so the container of whichever binding
        // is current at invoke time is cleared; a null container skips that step.
        TabsBaseBinding binding = host.binding;
        ViewGroup container = binding.container;
        if (container != null) {
            container.removeAllViews();
        }
        TabsBaseBinding currentBinding = host.binding;
        View view = currentBinding.container;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    public ClearContentAction(WARecoveryMainFragmentX host) {
        super(0);
        this.host = host;
    }
}
