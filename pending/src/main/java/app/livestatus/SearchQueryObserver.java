package app.livestatus;

import android.util.Log;

import java.util.ArrayList;

import app.adapters.FontListAdapter;
import app.util.FontPreviewUtils;

public final class SearchQueryObserver extends bc.k_2 implements ac.l_2 {

    public final AllFontsFragment fragment;

    public SearchQueryObserver(AllFontsFragment allFontsFragment) {
        super(1);
        this.fragment = allFontsFragment;
    }

    @Override
    public final Object d(Object obj) {
        String str = (String) obj;
        bc.j_2.e(str, "it");
        // The query is stored even before any fonts load, so FontListObserver applies it when the
        // list arrives.
        this.fragment.pendingQuery = str;
        Log.d("StatusViewerActivity", "setupObserver: " + this.fragment.fonts.size());
        if (!this.fragment.fonts.isEmpty()) {
            String currentQuery = this.fragment.pendingQuery;
            // An empty or null query falls back to "Font" as the preview text.
            ArrayList arrayList = (currentQuery == null || currentQuery.length() == 0) ? FontPreviewUtils.buildPreviewList("Font", this.fragment.fonts) : FontPreviewUtils.buildPreviewList(this.fragment.pendingQuery, this.fragment.fonts);
            FontListAdapter fontListAdapter = this.fragment.adapter;
            if (fontListAdapter != null) {
                fontListAdapter.fonts.clear();
                fontListAdapter.fonts = arrayList;
                fontListAdapter.f();
            }
        }
        return qb.j_2.a;
    }
}
