/*
 * Wraps the "status_saver" preferences with small typed reads and writes, and hands out one shared
 * wrapper through getInstance. Separately built instances read the same file, since
 * SharedPreferences are cached per file name.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings in the "status_saver" preferences file. Writes are applied asynchronously.
 */
class PreferencesWrapper(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("status_saver", Context.MODE_PRIVATE)

    /** The same preferences, under the name some callers use. */
    @JvmField
    val prefs: SharedPreferences = preferences

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    /** An unset key reads as 0. */
    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /** The value comes first, then the key. */
    fun putInt(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        @Volatile
        private var instance: PreferencesWrapper? = null

        /** One process-wide wrapper, built over the application context. */
        fun getInstance(context: Context): PreferencesWrapper =
            instance ?: synchronized(this) {
                // The second null check inside the lock keeps two racing threads from each
                // building a wrapper. Only the first caller's context is used, and the context
                // passed serves as fallback when its applicationContext is null.
                instance ?: PreferencesWrapper(context.applicationContext ?: context).also { instance = it }
            }

        /** The preferences themselves, for plain reads. */
        fun get(context: Context): SharedPreferences = getInstance(context).preferences
    }
}
