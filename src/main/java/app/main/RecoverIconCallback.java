/*
 * Function1 that sets the recover icon in the activity's bottom navigation from an Integer: 1
 * selects the unread drawable, while null or any other value restores the plain drawable.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class RecoverIconCallback extends Lambda implements Function1 {
    public final MainActivityA activity;

    public RecoverIconCallback(MainActivityA mainActivityA) {
        super(1);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // Null takes its own branch but gets the same plain icon as, for example, 0 or 2.
        if (num != null) {
            if (num.intValue() != 1) {
                this.activity.getBinding().recoverIcon.setImageResource(R.drawable.nav_recover_item);
                return Unit.INSTANCE;
            }
            this.activity.getBinding().recoverIcon.setImageResource(R.drawable.nav_recover_unread_item);
        } else {
            this.activity.getBinding().recoverIcon.setImageResource(R.drawable.nav_recover_item);
        }
        return Unit.INSTANCE;
    }
}
