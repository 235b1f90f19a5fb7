package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Two-argument function over status models that uses their getLastModify values. The audio list is
 * sorted with it.
 */
public final class LastModifyComparator2 extends bc.k_2 implements ac.p_2 {
    public static final LastModifyComparator2 INSTANCE = new LastModifyComparator2();

    public LastModifyComparator2() {
        super(2);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj;
        WhatsappStatusModel whatsappStatusModel2 = (WhatsappStatusModel) obj2;
        return bc.j_2.g(whatsappStatusModel.getLastModify(), whatsappStatusModel2.getLastModify());
    }
}
