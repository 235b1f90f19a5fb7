/*
 * Orders two status models by their lastModify value, in ascending order, for use as a sort
 * comparator. It is a stateless two-argument function shared through INSTANCE.
 */
package app.statusui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class LastModifyAscComparator extends Lambda<Integer> implements Function2<WhatsappStatusModel, WhatsappStatusModel, Integer> {
    public static final LastModifyAscComparator INSTANCE = new LastModifyAscComparator();

    public LastModifyAscComparator() {
    
        super(2);
    
    }

    public final int evaluate(WhatsappStatusModel p1, WhatsappStatusModel p2) {
        // Intrinsics.compare yields -1, 0 or 1; for lastModify values 100 and 250 the result is
        // -1, so the first model sorts earlier.
        return Intrinsics.compare(p1.getLastModify(), p2.getLastModify());
    }

    @Override
    public Integer invoke(WhatsappStatusModel p1, WhatsappStatusModel p2) {
    
        return Integer.valueOf(this.evaluate(p1, p2));
    
    }
}
