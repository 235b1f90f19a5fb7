/*
 * A shared, stateless function that orders two WhatsappStatusModel values by getLastModify() in
 * ascending order, for use as the function inside a Comparator wrapper.
 */
package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifyTimeComparator extends Lambda implements Function2 {
    public static final ModifyTimeComparator INSTANCE = new ModifyTimeComparator();

    public ModifyTimeComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WhatsappStatusModel statusModel1 = (WhatsappStatusModel)obj;
        WhatsappStatusModel statusModel2 = (WhatsappStatusModel)obj2;
        // Equal timestamps give 0, so a stable sort keeps their existing relative order, and times
        // 9 and 5 give 1.
        return  Intrinsics.compare(statusModel1.getLastModify(), statusModel2.getLastModify());
    }
}
