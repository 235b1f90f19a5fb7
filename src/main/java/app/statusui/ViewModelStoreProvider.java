/*
 * Supplier that returns the host activity's ViewModelStore, so view models resolved through it
 * live in the activity rather than in the fragment.
 */
package app.statusui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public ViewModelStoreProvider(androidx.fragment.app.Fragment fragment){super(0);

        this.fragment=fragment;
    }


    @Override
    public final Object invoke(){
        // Throws IllegalStateException when the fragment has no activity, for example before
        // onAttach or after onDetach.
        androidx.fragment.app.FragmentActivity activity=fragment.requireActivity();
        // Nothing is read at construction; fragment.requireActivity() is called each time invoke()
        // runs.
        Object store = activity.getViewModelStore();
        return store;
    }

}
