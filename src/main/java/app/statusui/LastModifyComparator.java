/*
 * Comparator that orders WhatsappStatusModel items by getLastModify in ascending order, so a sort
 * puts the oldest first.
 */
package app.statusui;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class LastModifyComparator implements Comparator {
    public LastModifyComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        WhatsappStatusModel firstModel = (WhatsappStatusModel) first;
        WhatsappStatusModel secondModel = (WhatsappStatusModel) second;
        // Intrinsics.compare yields -1, 0 or 1 without subtracting the values. Arguments that are
        // not WhatsappStatusModel fail on the casts above.
        return Integer.valueOf(Intrinsics.compare(firstModel.getLastModify(), secondModel.getLastModify())).intValue();
    }
}
