package statussaver.statusdownloader.videodownloader.wastatus;

import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric starts a new AppDelegate for every test in the same process, where a phone starts it
 * once per process: before each start the dependency container of the test before is stopped
 * (registered in META-INF/services).
 */
public class OneAppPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        DefaultContextExtKt.stopKoin();
    }
}
