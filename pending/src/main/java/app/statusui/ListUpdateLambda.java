package app.statusui;

import java.util.ArrayList;

/**
 * The list and list type passed in are otherwise unused. Every update reloads the whole status
 * list.
 */
public final class ListUpdateLambda extends bc.k_2 implements ac.p_2 {
    public final LiveStatusFragment fragment;

    @Override
    public final Object h(Object p0, Object p1) {
        ArrayList list = (ArrayList) p0;
        String _listType = (String) p1;
        bc.j_2.e(list, "list");
        bc.j_2.e(_listType, "listType");
        LiveStatusFragment liveStatusFragment = fragment;
        int i = LiveStatusFragment.INITIAL_MODE;
        liveStatusFragment.loadStatuses();
        return qb.j_2.a;
    }

    public ListUpdateLambda(LiveStatusFragment liveStatusFragment) {
        super(2);
        fragment = liveStatusFragment;
    }
}
