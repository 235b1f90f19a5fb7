/*
 * Shows the favourite-font list in a RecyclerView. onAttach keeps the context and onCreateView
 * inflates the data-binding layout and stores the binding. onViewCreated then wires a vertical
 * LinearLayoutManager, a FontListAdapter2 with a click handler, and a scroll listener, and then
 * observes the font DAO's LiveData through a CallbackObserver. The view model is resolved lazily
 * through ServiceLazy. Last, a SearchTextObserver for this fragment is written into a static hook
 * on AppUiUtilsKt, replacing whatever handler was stored there before.
 */
package app.livestatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.adapters.FontListAdapter2;
import app.dialogs.AppUiUtilsKt;
import app.statuses.FontViewModel;
import app.ui.binding.RecyclerLayoutBinding;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavouriteFontsFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    public RecyclerLayoutBinding binding;
    public FontListAdapter2 adapter;
    public Context context;
    public String currentFilter;
    /**
     * Wrapped in LazyKt.lazy, the Koin lookup in ServiceLazy runs on the first getValue() call,
     * which happens in onViewCreated, and its result is reused after that.
     */
    public final Lazy viewModel = LazyKt.lazy(new ServiceLazy(this));
    public ArrayList<FontEntity> fonts = new ArrayList<>();

    /**
     * binding is assigned only in onCreateView. If onCreateView has not run yet, the null branch
     * is taken and no binding is returned.
     */
    public final RecyclerLayoutBinding getBinding() {
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        // A null binding means onCreateView has not run yet. In that case this throws
        // UninitializedPropertyAccessException instead of returning, so any call from onAttach or
        // earlier fails.
        if (recyclerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favouriteFontsBinding");
            throw null;
        }
        return recyclerLayoutBinding;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The context comes from onAttach. If it is null, no adapter is created and the
        // click-handler step below is skipped, but the scroll listener is still added.
        Context context = this.context;
        if (context != null) {
            // Orientation 1 is vertical, and false keeps items in normal, non-reversed order.
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            // The adapter starts with an empty list, and rows only arrive once the observed
            // LiveData emits.
            this.adapter = new FontListAdapter2(context, new ArrayList<>());
            getBinding().recyclerView.setAdapter(this.adapter);
        }
        FontListAdapter2 fontListAdapter2 = this.adapter;
        if (fontListAdapter2 != null) {
            fontListAdapter2.onFontClick = new FontEntityClickHandler(this);
        }
        getBinding().recyclerView.addOnScrollListener(new ScrollVisibilityListener());
        FontViewModel fontViewModel = (FontViewModel) this.viewModel.getValue();
        if (fontViewModel != null) {
            // The DAO's getAll LiveData is the only data source here. A null view model or a null
            // LiveData leaves the list empty with no error.
            LiveData all = fontViewModel.repository.dao.getAll();
            if (all != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                FontListObserver2 fontListObserver2 = new FontListObserver2(this);
                // The observer is bound to the view lifecycle owner. CallbackObserver forwards
                // each list to FontListObserver2.
                all.observe(lifecycleOwner, new CallbackObserver(fontListObserver2));
            }
        }
        // This is a static, shared hook, so the most recent fragment to run onViewCreated is the
        // one that receives search-text changes.
        AppUiUtilsKt.onFeedbackTextChanged = new SearchTextObserver(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is not attached to the container here. Only its root is returned.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_favourite_fonts, viewGroup, false, null);
        // checkNotNullExpressionValue throws if DataBindingUtil.inflate returned null. The cast on
        // the next line then assumes the layout's binding class is RecyclerLayoutBinding.
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…_fonts, container, false)");
        this.binding = (RecyclerLayoutBinding) viewDataBinding;
        // getBinding cannot throw here because binding was assigned on the line above.
        return getBinding().getRoot();
    }
}
