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

/**
 * Shows the fonts from the font view model's getAll LiveData in a vertical list. Search text
 * arrives through a static callback.
 */
public final class FavouriteFontsFragment extends androidx.fragment.app.p_2 {
    public static final int DEFAULT_TAB = 0;
    public RecyclerLayoutBinding binding;
    public FontListAdapter2 adapter;
    public Context context;
    public String currentFilter;
    /**
     * The view model is resolved through ServiceLazy when getValue is first called.
     */
    public final qb.c_2 viewModel = a3.s_2.d0(new ServiceLazy(this));
    public ArrayList<FontEntity> fonts = new ArrayList<>();

    /**
     * binding is assigned only in y. If y has not run yet, the null branch is taken and no binding
     * is returned.
     */
    public final RecyclerLayoutBinding getBinding() {
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        if (recyclerLayoutBinding == null) {
            bc.j_2.j("favouriteFontsBinding");
            throw null;
        }
        return recyclerLayoutBinding;
    }

    @Override
    public final void w(Context context) {
        bc.j_2.e(context, "context");
        super.w(context);
        this.context = context;
    }

    @Override
    public final void I(View view) {
        bc.j_2.e(view, "view");
        Context context = this.context;
        // With no context, no adapter is created. adapter then stays null and the click handler
        // below is skipped.
        if (context != null) {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(1));
            this.adapter = new FontListAdapter2(context, new ArrayList<>());
            getBinding().recyclerView.setAdapter(this.adapter);
        }
        FontListAdapter2 fontListAdapter2 = this.adapter;
        if (fontListAdapter2 != null) {
            fontListAdapter2.onFontClick = new FontEntityClickHandler(this);
        }
        getBinding().recyclerView.i(new ScrollVisibilityListener());
        FontViewModel fontViewModel = (FontViewModel) this.viewModel.getValue();
        if (fontViewModel != null) {
            LiveData all = fontViewModel.repository.dao.getAll();
            if (all != null) {
                androidx.fragment.app.u0_2 lifecycleOwner = p();
                FontListObserver2 fontListObserver2 = new FontListObserver2(this);
                // The observer is bound to the lifecycle owner from p(). CallbackObserver forwards
                // each list to FontListObserver2.
                all.d(lifecycleOwner, new CallbackObserver(fontListObserver2));
            }
        }
        AppUiUtilsKt.onFeedbackTextChanged = new SearchTextObserver(this);
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        bc.j_2.e(layoutInflater, "inflater");
        // The layout is not attached to the container here. Only its root r is returned.
        ViewDataBinding viewDataBinding = androidx.databinding.c_2.c(layoutInflater, R.layout.fragment_favourite_fonts, viewGroup, false, null);
        bc.j_2.d(viewDataBinding, "inflate(inflater, R.layo…_fonts, container, false)");
        this.binding = (RecyclerLayoutBinding) viewDataBinding;
        return getBinding().r;
    }
}
