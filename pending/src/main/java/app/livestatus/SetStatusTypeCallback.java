package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class SetStatusTypeCallback extends bc.k_2 implements ac.l_2 {

    public final WhatsappStatusMainFragment fragment;

    public SetStatusTypeCallback(WhatsappStatusMainFragment whatsappStatusMainFragment) {
        super(1);
        this.fragment = whatsappStatusMainFragment;
    }

    @Override
    public final Object d(Object obj) {
        StatuesAppType statuesAppType = (StatuesAppType) obj;
        this.fragment.appType = statuesAppType;
        return qb.j_2.a;
    }
}
