/*
 * Orders two WhatsappStatusModel values by getLastModify, returning a negative, zero or positive
 * Integer, so smaller times sort first. ListResultHandler wraps the shared INSTANCE in a
 * SortComparator to sort the audio list.
 */
package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LastModifyComparator2 extends Lambda implements Function2 {
    public static final LastModifyComparator2 INSTANCE = new LastModifyComparator2();

    public LastModifyComparator2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj;
        WhatsappStatusModel whatsappStatusModel2 = (WhatsappStatusModel) obj2;
        return Intrinsics.compare(whatsappStatusModel.getLastModify(), whatsappStatusModel2.getLastModify());
    }
}
