/*
 * Returns, when invoked, the hosting activity's default ViewModelProvider.Factory, which
 * WhatsappStatusMainFragmentX passes to createViewModelLazy to build its view model.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WhatsappStatusMainFragmentX$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WhatsappStatusMainFragmentX$ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws while the fragment is detached, so this may only run after
        // attachment; the fragment first reads its view model in onViewCreated, which meets that
        // rule.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
