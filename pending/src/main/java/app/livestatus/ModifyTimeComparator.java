package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class ModifyTimeComparator extends bc.k_2 implements ac.p_2 {
    public static final ModifyTimeComparator INSTANCE = new ModifyTimeComparator();

    public ModifyTimeComparator() {
        super(2);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        WhatsappStatusModel statusModel1 = (WhatsappStatusModel)obj;
        WhatsappStatusModel statusModel2 = (WhatsappStatusModel)obj2;
        // Same comparison as LastModifyComparator: getLastModify of the first model against the
        // second.
        return  bc.j_2.g(statusModel1.getLastModify(), statusModel2.getLastModify());
    }
}
