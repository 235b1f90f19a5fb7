/*
 * Supplies the ViewModelStore for a fragment's viewModels lazy by returning the host activity's
 * store, so the view model is shared by every fragment of that activity.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the lazy
        // must be read only while it is attached.
        ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
        return store;
    }
}
