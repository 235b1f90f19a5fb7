/*
 * Observer for search text in a FavouriteFontsFragment. It stores the text as currentFilter and,
 * once fonts holds a loaded list, rebuilds the adapter's preview list with
 * FontPreviewUtils.buildPreviewList, using "Font" when the text is empty. FontListObserver2 fills
 * fonts and reads the same currentFilter.
 */
package app.livestatus;
import kotlin.jvm.functions.Function1;

import android.util.Log;

import java.util.ArrayList;

import app.adapters.FontListAdapter2;
import app.util.FontPreviewUtils;
import functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTextObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FavouriteFontsFragment fragment;

    public SearchTextObserver(FavouriteFontsFragment favouriteFontsFragment) {
        super(1);
        this.fragment = favouriteFontsFragment;
    }

    @Override
    public final Unit invoke(Object p1) {
        String str = (String) p1;
        Intrinsics.checkNotNullParameter(str, "it");
        // The filter is stored even when no fonts are loaded yet, so FontListObserver2 applies it
        // to the next list it receives.
        this.fragment.currentFilter = str;
        Log.d("StatusViewerActivity", "setupObserver: " + this.fragment.fonts.size());
        // With fonts empty, the adapter keeps its current contents.
        if (!this.fragment.fonts.isEmpty()) {
            ArrayList filter;
            if ((this.fragment.currentFilter == null || this.fragment.currentFilter.length() == 0)) {
                filter = FontPreviewUtils.buildPreviewList("Font", this.fragment.fonts);
            } else {
                String currentFilter = this.fragment.currentFilter;
                Intrinsics.checkNotNull(currentFilter);
                filter = FontPreviewUtils.buildPreviewList(currentFilter, this.fragment.fonts);
            }
            FontListAdapter2 fontListAdapter2 = this.fragment.adapter;
            if (fontListAdapter2 != null) {
                fontListAdapter2.fonts.clear();
                fontListAdapter2.fonts = filter;
                fontListAdapter2.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
