package statussaver.statusdownloader.videodownloader.wastatus;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric starts a new AppDelegate, with a new data folder, for every test in the same process,
 * where a phone starts it once per process: before each start the process-wide state that the test
 * before left is dropped (registered in META-INF/services): the dependency container, FileProvider's
 * roots (they name the old data folder), and the app's preferences and status-watcher caches.
 */
public class OneAppPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        DefaultContextExtKt.stopKoin();
        observer.StatusObserver.instances = new LinkedHashMap<>();
        try {
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field preferences = app.ads.PreferencesWrapper.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
