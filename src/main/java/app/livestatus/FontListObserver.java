/*
 * Takes a newly observed list of FontEntity rows and pushes it into AllFontsFragment's state and
 * adapter. Each entity's preview text is set to the fragment's pendingQuery, or to "Font" when no
 * query is pending. The fragment's fonts list is then replaced by a new list holding the same
 * rows. The adapter receives the list that FontPreviewUtils builds from that text and those rows.
 * If the adapter is null, only the fragment state is updated.
 */
package app.livestatus;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.FontListAdapter;
import app.util.FontPreviewUtils;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FontListObserver extends Lambda<Unit> implements Function1<Object, Unit> {

    public final AllFontsFragment fragment;

    public FontListObserver(AllFontsFragment allFontsFragment) {
        super(1);
        this.fragment = allFontsFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        List list = (List) obj;
        this.fragment.fonts = new ArrayList();
        String pendingQuery = this.fragment.pendingQuery;
        // Null and empty queries are treated alike, and both fall back to the literal "Font".
        if (pendingQuery == null || pendingQuery.length() == 0) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            int size = CollectionsKt.collectionSizeOrDefault(list, 10);
            ArrayList arrayList = new ArrayList(size);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((FontEntity) it.next()).setPreviewText("Font");
                arrayList.add(Unit.INSTANCE);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            AllFontsFragment allFontsFragment = this.fragment;
            int size2 = CollectionsKt.collectionSizeOrDefault(list, 10);
            ArrayList arrayList2 = new ArrayList(size2);
            for (FontEntity fontEntity : (List<FontEntity>) list) {
                // pendingQuery is read again for each entity, and a null here becomes an empty
                // string.
                String str = allFontsFragment.pendingQuery;
                if (str == null) {
                    str = "";
                }
                fontEntity.setPreviewText(str);
                arrayList2.add(Unit.INSTANCE);
            }
        }
        Log.d("StatusViewerActivity", "setupObserver: observe");
        this.fragment.fonts = new ArrayList<>();
        // fonts is its own ArrayList, so later adds or removes on it do not change the observed
        // list object.
        this.fragment.fonts.addAll(list);
        String currentQuery = this.fragment.pendingQuery;
        // The casts require the observed list to be an ArrayList at runtime, and any other List
        // type throws ClassCastException.
        ArrayList arrayList3 = (currentQuery == null || currentQuery.length() == 0) ? FontPreviewUtils.buildPreviewList("Font", (ArrayList) list) : FontPreviewUtils.buildPreviewList(this.fragment.pendingQuery, (ArrayList) list);
        FontListAdapter fontListAdapter = this.fragment.adapter;
        if (fontListAdapter != null) {
            // The adapter's old list is emptied before the list from buildPreviewList takes its
            // place and the view is redrawn.
            fontListAdapter.fonts.clear();
            fontListAdapter.fonts = arrayList3;
            fontListAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
