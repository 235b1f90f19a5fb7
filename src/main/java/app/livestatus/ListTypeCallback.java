/*
 * Two-argument callback, taking a list and a list-type string, that makes the live-status fragment
 * reload its statuses.
 */
package app.livestatus;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListTypeCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final LiveStatusFragment owner;

    public ListTypeCallback(LiveStatusFragment liveStatusFragment) {
        super(2);
        this.owner = liveStatusFragment;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        // An argument of any other type fails at these casts with a ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        String str = (String) obj2;
        // A null list or list type throws here, before the reload is started.
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(str, "listType");
        LiveStatusFragment liveStatusFragment = this.owner;
        int i = LiveStatusFragment.defaultValue;
        liveStatusFragment.loadStatuses();
        return Unit.INSTANCE;
    }
}
