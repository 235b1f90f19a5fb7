package app.livestatus;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import bc.Lambda;
import functional.Function0;
import ic.Dispatchers;
import parcel.Analytics;
import qb.Unit;
import y9.CoroutineUtils;

public final class RecoverChatLaunchAction extends Lambda implements Function0 {
    public final RecoverChatFragment owner;

    public RecoverChatLaunchAction(RecoverChatFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object a() {
        LifecycleCoroutineScopeImpl lifecycleScope = Analytics.getLifecycleScope(this.owner);
        mc.c_2 coroutineDispatcher = Dispatchers.a;
        // Launches RecoverChatRefreshJob in the lifecycle scope obtained for this fragment. The
        // job itself calls loadChats.
        CoroutineUtils.launch(lifecycleScope, lc.n_2.a, new RecoverChatRefreshJob(this.owner, null), 2);
        return Unit.INSTANCE;
    }
}
