/*
 * Handles a new font search query by storing it as the fragment's pendingQuery. When fonts are
 * already loaded, it also rebuilds the adapter's preview list with that query as the sample text.
 */
package app.livestatus;

import android.util.Log;

import java.util.ArrayList;

import app.adapters.FontListAdapter;
import app.util.FontPreviewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryObserver extends Lambda<Unit> implements Function1<Object, Unit> {

    public final AllFontsFragment fragment;

    public SearchQueryObserver(AllFontsFragment allFontsFragment) {
        super(1);
        this.fragment = allFontsFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        String str = (String) obj;
        // A null query throws here, before anything is stored.
        Intrinsics.checkNotNullParameter(str, "it");
        // The query is stored even when no fonts are loaded yet, so FontListObserver uses it when
        // the list arrives.
        this.fragment.pendingQuery = str;
        Log.d("StatusViewerActivity", "setupObserver: " + this.fragment.fonts.size());
        // With no fonts loaded there is nothing to rebuild, and the adapter keeps its current
        // list.
        if (!this.fragment.fonts.isEmpty()) {
            String currentQuery = this.fragment.pendingQuery;
            // An empty query falls back to "Font". For example, the query "abc" previews every
            // font with the text abc.
            ArrayList arrayList = (currentQuery == null || currentQuery.length() == 0) ? FontPreviewUtils.buildPreviewList("Font", this.fragment.fonts) : FontPreviewUtils.buildPreviewList(this.fragment.pendingQuery, this.fragment.fonts);
            FontListAdapter fontListAdapter = this.fragment.adapter;
            if (fontListAdapter != null) {
                fontListAdapter.fonts.clear();
                fontListAdapter.fonts = arrayList;
                fontListAdapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
