/*
 * Starts a ResolveStatusPathCoroutine for the given RecoverMediaFragment on the main dispatcher,
 * within the fragment's lifecycle scope, each time it is invoked. It does this only while the
 * fragment is still added to its host; for a detached fragment, the call does nothing and returns
 * Unit.
 */
package app.statusui;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import parcel.Analytics;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class LaunchIfAttachedAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverMediaFragment $fragment;

    public LaunchIfAttachedAction(RecoverMediaFragment recoverMediaFragment) {
    
        super(0);
        this.$fragment = recoverMediaFragment;
    
    }

    @Override
    public final Unit invoke() {
        if (this.$fragment.isAdded()) {
            LifecycleCoroutineScopeImpl lifecycleScope = Analytics.getLifecycleScope(this.$fragment);
            CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), new ResolveStatusPathCoroutine(this.$fragment, null), 2);
        }
        return Unit.INSTANCE;
    }
}
