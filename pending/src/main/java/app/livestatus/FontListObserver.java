package app.livestatus;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.FontListAdapter;
import app.util.FontPreviewUtils;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

public final class FontListObserver extends bc.k_2 implements ac.l_2 {

    public final AllFontsFragment fragment;

    public FontListObserver(AllFontsFragment allFontsFragment) {
        super(1);
        this.fragment = allFontsFragment;
    }

    @Override
    public final Object d(Object obj) {
        // Every entity's preview text becomes the pending query, or "Font" when the query is null
        // or empty.
        List list = (List) obj;
        this.fragment.fonts = new ArrayList();
        String pendingQuery = this.fragment.pendingQuery;
        if (pendingQuery == null || pendingQuery.length() == 0) {
            bc.j_2.d(list, "list");
            int size = rb.h_2.x0(list);
            ArrayList arrayList = new ArrayList(size);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((FontEntity) it.next()).setPreviewText("Font");
                arrayList.add(qb.j_2.a);
            }
        } else {
            bc.j_2.d(list, "list");
            AllFontsFragment allFontsFragment = this.fragment;
            int size2 = rb.h_2.x0(list);
            ArrayList arrayList2 = new ArrayList(size2);
            for (FontEntity fontEntity : (List<FontEntity>) list) {
                String str = allFontsFragment.pendingQuery;
                if (str == null) {
                    str = "";
                }
                fontEntity.setPreviewText(str);
                arrayList2.add(qb.j_2.a);
            }
        }
        Log.d("StatusViewerActivity", "setupObserver: observe");
        // fonts is replaced with a fresh copy of the incoming list, so SearchQueryObserver can
        // later rebuild previews from it without this list.
        this.fragment.fonts = new ArrayList<>();
        this.fragment.fonts.addAll(list);
        String currentQuery = this.fragment.pendingQuery;
        // The incoming list must be an ArrayList, or this cast throws.
        ArrayList arrayList3 = (currentQuery == null || currentQuery.length() == 0) ? FontPreviewUtils.buildPreviewList("Font", (ArrayList) list) : FontPreviewUtils.buildPreviewList(this.fragment.pendingQuery, (ArrayList) list);
        FontListAdapter fontListAdapter = this.fragment.adapter;
        if (fontListAdapter != null) {
            // The adapter's old list is emptied before its field is pointed at the new preview
            // list.
            fontListAdapter.fonts.clear();
            fontListAdapter.fonts = arrayList3;
            fontListAdapter.f();
        }
        return qb.j_2.a;
    }
}
