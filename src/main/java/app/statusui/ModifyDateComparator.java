/*
 * Kotlin two-argument function that orders WhatsappStatusModel objects by getLastModify(), oldest
 * first. The shared INSTANCE can be used wherever a Function2 is expected.
 */
package app.statusui;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ModifyDateComparator extends Lambda implements Function2 {

    public static final ModifyDateComparator INSTANCE=new ModifyDateComparator();

    public ModifyDateComparator(){super(2);}

    @Override
    public final Object invoke(Object obj,Object obj2){
        // Both arguments are cast, so anything other than WhatsappStatusModel throws
        // ClassCastException.
        return invoke((WhatsappStatusModel) obj,(WhatsappStatusModel) obj2);
    }
    public final int invoke(WhatsappStatusModel status1,WhatsappStatusModel status2){
        // Long.compare avoids subtraction overflow: for example, 100 vs 250 gives -1, and equal
        // times give 0.
        return Long.compare(status1.getLastModify(),status2.getLastModify());
    }
}
