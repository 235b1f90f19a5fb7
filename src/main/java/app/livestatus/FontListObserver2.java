/*
 * Observer for the favourite-font list of a FavouriteFontsFragment. Each emitted list gets its
 * preview text set to the current filter, or to "Font" when no filter is set, and is copied into
 * fragment.fonts. FontPreviewUtils.buildPreviewList then turns it into the list the adapter shows.
 * It shares currentFilter and fonts with SearchTextObserver, which rebuilds the adapter list from
 * fonts whenever the filter changes.
 */
package app.livestatus;
import kotlin.jvm.functions.Function1;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.FontListAdapter2;
import app.util.FontPreviewUtils;
import functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import kotlin.collections.CollectionsKt;

public final class FontListObserver2 extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FavouriteFontsFragment fragment;

    public FontListObserver2(FavouriteFontsFragment favouriteFontsFragment) {
        super(1);
        this.fragment = favouriteFontsFragment;
    }

    @Override
    public final Unit invoke(Object p1) {
        List list = (List) p1;
        this.fragment.fonts = new ArrayList();
        // Null and empty filters are treated alike and both use the default preview text.
        if ((this.fragment.currentFilter == null || this.fragment.currentFilter.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((FontEntity) it.next()).setPreviewText("Font");
                arrayList.add(Unit.INSTANCE);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            FavouriteFontsFragment fragment = this.fragment;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FontEntity fontEntity : (List<FontEntity>) list) {
                fontEntity.setPreviewText(fragment.currentFilter != null ? fragment.currentFilter : "");
                arrayList2.add(Unit.INSTANCE);
            }
        }
        Log.d("StatusViewerActivity", "setupObserver: observe");
        this.fragment.fonts = new ArrayList();
        // fonts holds the whole unfiltered emission, so a later filter change can rebuild the
        // preview without waiting for a new list.
        this.fragment.fonts.addAll(list);
        ArrayList filter;
        if ((this.fragment.currentFilter == null || this.fragment.currentFilter.length() == 0)) {
            // The emitted list must be an ArrayList; any other List type makes this cast throw
            // ClassCastException.
            filter = FontPreviewUtils.buildPreviewList("Font", (ArrayList) list);
        } else {
            String currentFilter = this.fragment.currentFilter;
            Intrinsics.checkNotNull(currentFilter);
            filter = FontPreviewUtils.buildPreviewList(currentFilter, (ArrayList) list);
        }
        // audioIcon is shown only when the built preview list has no entries and is hidden
        // otherwise.
        if (filter.isEmpty()) {
            this.fragment.getBinding().audioIcon.setVisibility(View.VISIBLE);
        } else {
            this.fragment.getBinding().audioIcon.setVisibility(View.GONE);
        }
        FontListAdapter2 fontListAdapter2 = this.fragment.adapter;
        // With no adapter yet, fonts is still updated, so a later rebuild can use it.
        if (fontListAdapter2 != null) {
            fontListAdapter2.fonts.clear();
            fontListAdapter2.fonts = filter;
            fontListAdapter2.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
