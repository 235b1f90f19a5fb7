/*
 * Action with no arguments that starts a RecoverChatRefreshJob on the main dispatcher in the
 * owning RecoverChatFragment's lifecycle scope, so chat loading is bound to that lifecycle.
 */
package app.livestatus;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import parcel.Analytics;
import kotlin.Unit;
import app.utils.CoroutineUtils;

public final class RecoverChatLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverChatFragment owner;

    public RecoverChatLaunchAction(RecoverChatFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        LifecycleCoroutineScopeImpl lifecycleScope = Analytics.getLifecycleScope(this.owner);
        // The job is built with a null continuation. It serves as the template from which create
        // makes the running instance. The trailing 2 is passed through as given.
        CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), new RecoverChatRefreshJob(this.owner, null), 2);
        return Unit.INSTANCE;
    }
}
