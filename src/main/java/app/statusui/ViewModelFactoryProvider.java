/*
 * Supplier that returns the host activity's default ViewModelProvider.Factory each time it is
 * invoked.
 */
package app.statusui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public ViewModelFactoryProvider(androidx.fragment.app.Fragment fragment){super(0);
        this.fragment=fragment;
    }

    @Override
    public final Object invoke(){
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        androidx.fragment.app.FragmentActivity activity=fragment.requireActivity();
        Object factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }

}
