/*
 * A Robolectric lifecycle hook that runs before each test's application is set up and clears
 * process-wide state left by the test before. It stops the Koin container, then empties the main
 * looper's queued messages. It then replaces StatusObserver's instances map, and by reflection
 * clears FileProvider's sCache and nulls PreferencesWrapper's instance.
 */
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
 * roots (they name the old data folder), the app's preferences and status-watcher caches, and the main
 * thread's messages that its background work posted late.
 */
public class OneAppPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Koin refuses to start while a container is already running, so the new Application's
        // start needs the old one stopped.
        DefaultContextExtKt.stopKoin();
        // what the test before left running in the background may have posted to the main thread after its end
        if (android.os.Looper.getMainLooper() != null) {
            ((org.robolectric.shadows.ShadowPausedMessageQueue) org.robolectric.shadow.api.Shadow.extract(
                    android.os.Looper.getMainLooper().getQueue())).reset();
        }
        // A new map, not a clear, so nothing still holding the old map can refill the one the next
        // test uses.
        observer.StatusObserver.instances = new LinkedHashMap<>();
        try {
            // sCache is private, hence reflection; clearing it makes FileProvider look up its
            // roots again under the new data folder.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field preferences = app.ads.PreferencesWrapper.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            // Nulling the static instance drops the one built for the previous test's Application.
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails every test loudly instead of leaving stale state in
            // place.
            throw new AssertionError(e);
        }
    }
}
