/*
 * Lazily supplies the two pages of the stylish-font pager, as a single shared instance: each
 * invoke returns a new array holding an AllFontsFragment followed by a FavouriteFontsFragment.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import app.livestatus.AllFontsFragment;
import app.livestatus.FavouriteFontsFragment;

public final class StylishFontPagesFactory extends Lambda<Fragment[]> implements Function0<Fragment[]> {
    public static final StylishFontPagesFactory INSTANCE;

    public StylishFontPagesFactory() {
        super(0);
    }

    static {
        INSTANCE = new StylishFontPagesFactory();
    }

    @Override // functional.Function0
    public final Fragment[] invoke() {
        // Array order fixes tab order and must match the titles array in StylishFontFragment, so
        // index 0 is all fonts and index 1 is favourites.
        return new Fragment[]{new AllFontsFragment(), new FavouriteFontsFragment()};
    }
}
