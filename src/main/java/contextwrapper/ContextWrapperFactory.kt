/*
 * Builds and refreshes contexts whose resources follow the language index stored in the
 * status_saver preferences, falling back to the device language captured when the instance was
 * built. wrap returns a new configuration context, while update rewrites an existing context's
 * resources in place. Both also set the JVM default locale.
 */
package contextwrapper

import android.content.Context
import android.content.res.Configuration
import app.dialogs.getLanguageOptions
import java.util.Locale

/**
 * Applies the language picked in the app (pref "dl_language", an index into the language options)
 * to a context. Index 0, "Default", keeps the device's language as it was when this was built.
 */
class ContextWrapperFactory(base: Context) {
    /**
     * Captured once here, so a later change of device language is not seen by an instance that
     * already exists.
     */
    private val deviceLocale: Locale = base.resources.configuration.locales[0]

    private fun selectedLocale(context: Context): Locale {
        val index = context.getSharedPreferences("status_saver", Context.MODE_PRIVATE).getInt("dl_language", 0)
        // getOrNull gives null for an index past the options list, so a stale or out-of-range
        // stored index falls back to the device locale just as index 0 does.
        val code = getLanguageOptions().getOrNull(index)?.code
        return if (code == null || code == "Default") deviceLocale else Locale(code)
    }

    /** A context over base whose resources use the selected language. */
    fun wrap(base: Context): Context {
        val locale = selectedLocale(base)
        // Locale.setDefault is process-wide, so formatting done outside this context also follows
        // the chosen language.
        Locale.setDefault(locale)
        // Copying the current configuration keeps all of its other fields and changes only the
        // locale.
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }

    /** Puts the selected language back into the context's resources after a configuration change. */
    fun update(context: Context) {
        val locale = selectedLocale(context)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
