package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import androidx.fragment.app.Fragment;

import app.livestatus.AllFontsFragment;
import app.livestatus.FavouriteFontsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates fresh AllFontsFragment and FavouriteFontsFragment instances on every call to invoke(), in tab
 * order.
 */
public final class FontTabs extends Lambda<Fragment[]> implements Function0<Fragment[]> {
    public static final FontTabs INSTANCE = new FontTabs();

    @Override
    public final Fragment[] invoke() {
        return new Fragment[]{new AllFontsFragment(), new FavouriteFontsFragment()};
    }

    public FontTabs() {
        super(0);
    }
}
