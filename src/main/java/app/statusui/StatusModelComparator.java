/*
 * Two-argument function that orders two WhatsappStatusModel values by getLastModify, smaller
 * first.
 */
package app.statusui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class StatusModelComparator extends Lambda implements Function2 {
    public static final StatusModelComparator INSTANCE = new StatusModelComparator();

    public StatusModelComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        WhatsappStatusModel o1 = (WhatsappStatusModel) first;
        WhatsappStatusModel o2 = (WhatsappStatusModel) second;
        // Intrinsics.compare yields -1, 0 or 1: for values 5 and 9 it returns -1, putting 5 first,
        // and the result is boxed as the Object return value.
        return Intrinsics.compare(o1.getLastModify(), o2.getLastModify());
    }
}
