package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

public final class FontSelectedHandler extends bc.k_2 implements ac.l_2 {

    public final AllFontsFragment fragment;

    public FontSelectedHandler(AllFontsFragment allFontsFragment) {
        super(1);
        this.fragment = allFontsFragment;
    }

    @Override
    public final Object d(Object obj) {
        FontEntity fontEntity = (FontEntity) obj;
        bc.j_2.e(fontEntity, "fontEntity");
        // The usage write is launched as FontUsageCoroutine rather than run here, so this callback
        // returns at once.
        y9.b_2.P(a8.b_2.t(this.fragment), ic.m0_2.b, new FontUsageCoroutine(this.fragment, fontEntity, null), 2);
        return qb.j_2.a;
    }
}
