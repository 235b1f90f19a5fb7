package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class LastModifyComparator extends bc.k_2 implements ac.p_2 {
    public static final LastModifyComparator INSTANCE = new LastModifyComparator();

    public LastModifyComparator() {
        super(2);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        WhatsappStatusModel statusModel1 = (WhatsappStatusModel)obj;
        WhatsappStatusModel statusModel2 = (WhatsappStatusModel)obj2;
        // Compares getLastModify of the first model against the second; ModifyTimeComparator does
        // exactly the same.
        return bc.j_2.g(statusModel1.getLastModify(), statusModel2.getLastModify());
    }
}
