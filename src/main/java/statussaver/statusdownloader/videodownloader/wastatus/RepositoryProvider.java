/*
 * Lazy initializer behind AppDelegate's repository. Each invoke asks the Koin instance reachable
 * from the given component for an AdRepository, with no qualifier and no parameters.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.AdRepository;

import app.utils.CoroutineUtils;

public final class RepositoryProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public RepositoryProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // Needs Koin already started; the Lazy in AppDelegate runs this on its first getValue,
        // which onCreate does after startKoin.
        return CoroutineUtils.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AdRepository.class), null, null);
    }
}
