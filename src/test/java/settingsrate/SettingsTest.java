/*
 * Builds the settings screen and related screens under Robolectric, clicks their views, and checks
 * the results. Checked results include the status_saver preferences, the services started or
 * stopped, the locale and the night mode. The switch tests read the start and stop queues of the
 * application's shadow. The language test follows the intents from settings to the language list
 * and on to the launch component, then builds new screens in the stored language. The theme tests
 * read AppCompatDelegate's process-wide default night mode, which resetNightMode restores after
 * each test. The last test builds the older main screen as well, runs the service's STOP_ACTION,
 * and checks that both screens' switches turn off.
 */
package settingsrate;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.service.WAStatusService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import com.google.android.material.tabs.TabLayout;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's switches, language and theme rows, through the screen's own views. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The preference file in which each asserted key is read: notification, auto_save, dl_language
     * and dl_theme_type.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
    }

    @After
    public void resetNightMode() {
        // The default night mode is static across the process, so without this a later test would
        // start in the mode a theme test set.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void notificationSwitchStoresPrefAndStartsThenStopsTheService() {
        // Granted before the screen is built, so the switch's handler finds the permission already
        // held.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch notify = activity.findViewById(R.id.new_notify_check);
        // No preference is stored yet, so the switch starts off.
        assertFalse(notify.isChecked());

        notify.performClick();
        ShadowLooper.idleMainLooper();
        // The default of false means only a stored true passes.
        assertTrue(prefs().getBoolean("notification", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(WAStatusService.class.getName(), started.getComponent().getClassName());

        notify.performClick();
        ShadowLooper.idleMainLooper();
        // The default of true here means a missing key would fail; only a stored false passes.
        assertFalse(prefs().getBoolean("notification", true));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(WAStatusService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void autoSaveSwitchStoresPrefAndStartsTheService() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.auto_save_check)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("auto_save", false));
        // Auto-save alone leaves the notification preference off, yet it still starts the status
        // service.
        assertFalse(prefs().getBoolean("notification", false));
        assertEquals(WAStatusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void languageChoiceIsStoredAndTheAppRestartsInThatLanguage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_languageLayout).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        RecyclerView list = language.findViewById(R.id.rv_languages);
        list.measure(0, 0);
        // The 10000-pixel height lays out enough rows for position 5 to have a holder.
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(5).itemView.performClick(); // French
        language.findViewById(R.id.iv_language_done).performClick();

        // The index of the clicked row is what gets stored under dl_language.
        assertEquals(5, prefs().getInt("dl_language", 0));
        Intent restart = shadowOf(language).getNextStartedActivity();
        // The restart targets the package's launch component, and the language screen finishes
        // itself.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        assertTrue(language.isFinishing());

        // The app's screens built after the restart take the stored language.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A screen built after the choice resolves its configuration to the "fr" locale and shows
        // the chosen label.
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("French (Français)", ((TextView) again.findViewById(R.id.selectedLanguage)).getText().toString());
        // the main screen speaks French: its Videos tab
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.page_status).findViewById(R.id.tl_main_tabs);
        assertEquals("Vidéos", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void themeChoiceChangesNightMode() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.cl_themeLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dark_select).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Dark is stored as 2, and light as 1 in the second half of this test.
        assertEquals(2, prefs().getInt("dl_theme_type", 0));

        activity.findViewById(R.id.cl_themeLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_light_mode_select).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, prefs().getInt("dl_theme_type", 0));
    }

    /** A stored light theme is applied when the settings screen opens in dark mode. */
    @Test
    public void storedThemeIsAppliedOnAScreenInTheOtherMode() {
        // commit() writes synchronously, so the value is on disk before the activity reads it.
        prefs().edit().putInt("dl_theme_type", 1).commit();
        // "+night" adds the night qualifier to the current configuration, so the screen opens in
        // the opposite mode from the stored light theme.
        RuntimeEnvironment.setQualifiers("+night");
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** The service's stop action turns both switches off on the settings screen and in the old design's settings tab. */
    @Test
    public void stopActionOfTheServiceClearsTheSwitchesOfBothSettingsScreens() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Both switches are stored on before either screen is built, so both start checked.
        prefs().edit().putBoolean("notification", true).putBoolean("auto_save", true).apply();
        statussaver.statusdownloader.videodownloader.wastatus.Host.setUp(app);
        statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA main =
                Robolectric.buildActivity(statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA.class).setup().get();
        // Ten rounds of 500 ms give the main screen 5 s of looper time to finish its delayed
        // setup.
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Goes through the fragment's static binding to page 0 with no animation, where the
        // settings tab is found below.
        statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment.binding.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch tabNotify = null;
        // Walks every fragment, nested ones included. If more than one settings tab exists, the
        // last one found is used.
        for (androidx.fragment.app.Fragment f : all(main.getSupportFragmentManager())) {
            if (f instanceof app.livestatus.SettingsFragment) tabNotify = ((app.livestatus.SettingsFragment) f).notifySwitch;
        }
        assertTrue(tabNotify.isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.new_notify_check)).isChecked());

        // A fresh service instance gets STOP_ACTION through create and one start command with
        // flags 0 and start id 1.
        Robolectric.buildService(WAStatusService.class, new Intent(app, WAStatusService.class).setAction("STOP_ACTION")).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertFalse(((Switch) activity.findViewById(R.id.new_notify_check)).isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.auto_save_check)).isChecked());
        assertFalse(tabNotify.isChecked());
        assertFalse(prefs().getBoolean("notification", true));
    }

    /**
     * Collects every fragment depth-first, each parent before its children, including fragments
     * inside child managers.
     */
    private static java.util.List<androidx.fragment.app.Fragment> all(androidx.fragment.app.FragmentManager fm) {
        java.util.List<androidx.fragment.app.Fragment> out = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(all(f.getChildFragmentManager()));
        }
        return out;
    }
}
