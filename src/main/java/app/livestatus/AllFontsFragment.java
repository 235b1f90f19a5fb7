/*
 * Shows the stored fonts in a RecyclerView. onCreateView inflates the layout and keeps its
 * binding; onViewCreated then sets up a vertical list with an adapter, attaches click and scroll
 * handlers, and observes the font DAO's LiveData so each change reaches FontListObserver. The
 * FontViewModel is resolved lazily through LazyViewModelInit. A SearchQueryObserver is also put
 * into the static AppUiUtilsKt.onEmailSelected hook, which onDestroyView clears again, so the hook
 * refers to this fragment only while its view exists.
 */
package app.livestatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FontListAdapter;
import app.ui.binding.BaseFontListBinding;
import kotlin.LazyKt;
import app.dialogs.AppUiUtilsKt;
import app.statuses.FontViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

public final class AllFontsFragment extends Fragment {
    public static final int initialPage = 0;
    /**
     * The view model is looked up only when getValue is first called in onViewCreated, and the
     * same instance is reused afterwards.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new LazyViewModelInit(this));
    public BaseFontListBinding binding;
    public FontListAdapter adapter;
    public ArrayList<FontEntity> fonts = new ArrayList();
    public String pendingQuery;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; null means no data-binding component.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_all_fonts, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_fonts, container, false)");
        this.binding = (BaseFontListBinding)inflated;
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // Without a context no adapter is built, so adapter stays null and the click handler below
        // is skipped.
        if (context != null) {
            BaseFontListBinding fontsBinding = this.binding;
            if (fontsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allFontsBinding");
                throw null;
            }

            // Orientation 1 is vertical, and the list is not reversed.
            fontsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            // Starts empty; the fonts arrive later through the LiveData observer.
            FontListAdapter newAdapter = new FontListAdapter(context, new ArrayList());
            this.adapter = newAdapter;
            fontsBinding = this.binding;
            if (fontsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allFontsBinding");
                throw null;
            }

            fontsBinding.recyclerView.setAdapter(newAdapter);
        }

        FontListAdapter fontAdapter = this.adapter;
        if (fontAdapter != null) {
            fontAdapter.onFontClick = new FontSelectedHandler(this);
        }

        BaseFontListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allFontsBinding");
            throw null;
        }

        listBinding.recyclerView.addOnScrollListener(new ScrollFabListener());
        FontViewModel viewModel = (FontViewModel)this.viewModelLazy.getValue();
        if (viewModel != null) {
            LiveData data = viewModel.repository.fontDao.getAllFonts();
            if (data != null) {
                // Using the view lifecycle owner stops updates once the view is destroyed, even if
                // the fragment instance lives on; ObserverAdapter turns the Kotlin callback into
                // an androidx Observer.
                data.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new FontListObserver(this)));
            }
        }

        // Replaces any handler already in the static hook, so the last fragment to reach this
        // point receives the calls.
        AppUiUtilsKt.onEmailSelected = new SearchQueryObserver(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the static hook keeps later calls from reaching a fragment whose view is gone.
        AppUiUtilsKt.onEmailSelected = null;
    }
}
