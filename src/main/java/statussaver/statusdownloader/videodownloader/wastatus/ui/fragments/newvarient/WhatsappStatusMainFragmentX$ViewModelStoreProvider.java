/*
 * Returns, when invoked, the hosting activity's ViewModelStore, so the SharedWaViewModelX that
 * WhatsappStatusMainFragmentX creates is held by the activity rather than by the fragment.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WhatsappStatusMainFragmentX$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WhatsappStatusMainFragmentX$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // With the activity's store, the instance outlives this fragment's view and is shared with
        // anything else scoped to that activity.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
