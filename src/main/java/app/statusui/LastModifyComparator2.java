/*
 * Orders two status models by ascending lastModify, for use as a sort comparator. It is stateless
 * and shared through INSTANCE, and its logic matches LastModifyAscComparator's.
 */
package app.statusui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class LastModifyComparator2 extends Lambda<Integer> implements Function2<WhatsappStatusModel, WhatsappStatusModel, Integer> {
    public static final LastModifyComparator2 INSTANCE = new LastModifyComparator2();

    public LastModifyComparator2() {
    
        super(2);
    
    }

    public final int evaluate(WhatsappStatusModel p1, WhatsappStatusModel p2) {
        return Intrinsics.compare(p1.getLastModify(), p2.getLastModify());
    }

    @Override
    public Integer invoke(WhatsappStatusModel p1, WhatsappStatusModel p2) {
    
        // Boxes the int from evaluate to fit the Function2 signature; equal lastModify values give
        // 0, so their relative order is left to the sort.
        return Integer.valueOf(this.evaluate(p1, p2));
    
    }
}
