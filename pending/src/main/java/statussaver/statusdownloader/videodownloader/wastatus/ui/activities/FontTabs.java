package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import androidx.fragment.app.p_2;

import app.livestatus.AllFontsFragment;
import app.livestatus.FavouriteFontsFragment;

import bc.k_2;

/**
 * Creates fresh AllFontsFragment and FavouriteFontsFragment instances on every call to a(), in tab
 * order.
 */
public final class FontTabs extends k_2<p_2[]> implements ac.a_2<p_2[]> {
    public static final FontTabs INSTANCE = new FontTabs();

    @Override
    public final p_2[] a() {
        return new p_2[]{new AllFontsFragment(), new FavouriteFontsFragment()};
    }

    public FontTabs() {
        super(0);
    }
}
