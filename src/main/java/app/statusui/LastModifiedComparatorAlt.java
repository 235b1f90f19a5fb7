/*
 * Two-argument Kotlin function that orders WhatsappStatusModel items by last-modify value, exposed
 * as a static singleton.
 */
package app.statusui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class LastModifiedComparatorAlt extends Lambda implements Function2 {
    public static final LastModifiedComparatorAlt instance = new LastModifiedComparatorAlt();

    @Override
    public final Object invoke(Object first, Object second) {
        WhatsappStatusModel o1 = (WhatsappStatusModel) first;
        WhatsappStatusModel o2 = (WhatsappStatusModel) second;
        // Gives the same result as LastModifiedComparator: values 300 and 300 return 0, and 500
        // against 200 returns 1, so the newer item sorts after the older one.
        return Intrinsics.compare(o1.getLastModify(), o2.getLastModify());
    }

    public LastModifiedComparatorAlt() {
        super(2);
    }
}
