/*
 * Two-argument comparator over status models that orders them by getLastModify ascending,
 * returning the boxed result -1, 0 or 1.
 */
package app.livestatus;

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
        WhatsappStatusModel lhs = (WhatsappStatusModel) obj;
        WhatsappStatusModel rhs = (WhatsappStatusModel) obj2;
        // Example: a lastModify of 5 against 9 gives -1, so the older model sorts first.
        return Intrinsics.compare(lhs.getLastModify(), rhs.getLastModify());
    }
}
