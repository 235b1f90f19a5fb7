/*
 * Takes a status list and its list type, and answers by making LiveStatusFragment reload its
 * statuses.
 */
package app.statusui;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateLambda extends Lambda implements Function2 {
    public final LiveStatusFragment fragment;

    @Override
    public final Object invoke(Object p0, Object p1) {
        ArrayList list = (ArrayList) p0;
        String _listType = (String) p1;
        // If either argument is null these checks throw; past them, the reload below runs for any
        // list, an empty one included.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(_listType, "listType");
        LiveStatusFragment liveStatusFragment = fragment;
        int i = LiveStatusFragment.INITIAL_MODE;
        liveStatusFragment.loadStatuses();
        return Unit.INSTANCE;
    }

    public ListUpdateLambda(LiveStatusFragment liveStatusFragment) {
        super(2);
        fragment = liveStatusFragment;
    }
}
