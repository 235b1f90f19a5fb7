/*
 * A shared, stateless function that orders two WhatsappStatusModel values by getLastModify() in
 * ascending order, usable inside SortComparator or FunctionComparator2.
 */
package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LastModifyComparator extends Lambda implements Function2 {
    public static final LastModifyComparator INSTANCE = new LastModifyComparator();

    public LastModifyComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WhatsappStatusModel statusModel1 = (WhatsappStatusModel)obj;
        WhatsappStatusModel statusModel2 = (WhatsappStatusModel)obj2;
        // Intrinsics.compare returns -1, 0 or 1. For example, times 5 and 9 give -1, so the older
        // status sorts first.
        return Intrinsics.compare(statusModel1.getLastModify(), statusModel2.getLastModify());
    }
}
