/*
 * One-argument callback fed a Boolean loading flag for a WARecoveryMainFragmentX; when loading
 * ends it shows the tab layout and re-enables swiping on the view pager.
 */
package app.statusui;

import android.view.View;

import app.ui.binding.TabsBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;

public final class LoadingFinishedObserver extends Lambda implements Function1 {
    public final WARecoveryMainFragmentX host;

    @Override
    public final Object invoke(Object loading) {
        // Only false acts; true changes nothing here, and a null argument would throw on unboxing.
        if (!(Boolean) loading) {
            TabsBaseBinding binding = host.binding;
            binding.tabLayout.setVisibility(View.VISIBLE);
            TabsBaseBinding currentBinding = host.binding;
            currentBinding.viewPager.setUserInputEnabled(true);
        }
        return Unit.INSTANCE;
    }

    public LoadingFinishedObserver(WARecoveryMainFragmentX host) {
        super(1);
        this.host = host;
    }
}
