/*
 * Stores each received StatuesAppType in the WhatsappStatusMainFragment's appType field and does
 * nothing else.
 */
package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStatusTypeCallback extends Lambda<Unit> implements Function1<Object, Unit> {

    public final WhatsappStatusMainFragment fragment;

    public SetStatusTypeCallback(WhatsappStatusMainFragment whatsappStatusMainFragment) {
        super(1);
        this.fragment = whatsappStatusMainFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A null argument passes the cast and sets appType to null, while an argument of another
        // type throws ClassCastException.
        StatuesAppType statuesAppType = (StatuesAppType) obj;
        this.fragment.appType = statuesAppType;
        return Unit.INSTANCE;
    }
}
