/*
 * A shared two-argument function that orders WhatsappStatusModel items by their getLastModify
 * value and returns a negative, zero or positive boxed Integer. Both arguments are cast, so any
 * other type fails with ClassCastException.
 */
package app.statusui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class LastModifyComparator3 extends Lambda implements Function2 {
    public static final LastModifyComparator3 INSTANCE = new LastModifyComparator3();

    public LastModifyComparator3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj;
        WhatsappStatusModel whatsappStatusModel2 = (WhatsappStatusModel) obj2;
        // Comparing, rather than subtracting, keeps the sign right even for values far apart,
        // where a difference could overflow.
        return Integer.valueOf(Intrinsics.compare(whatsappStatusModel.getLastModify(), whatsappStatusModel2.getLastModify()));
    }
}
