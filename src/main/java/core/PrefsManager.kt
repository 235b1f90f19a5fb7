/*
 * Gives PreferencesWrapper the name PrefsManager and adds a string setter that writes
 * asynchronously through apply.
 */
package core

import app.ads.PreferencesWrapper

/** The app's "status_saver" preferences: the same holder as app.ads.PreferencesWrapper. */
typealias PrefsManager = PreferencesWrapper

fun PreferencesWrapper.putString(key: String, value: String) {
    preferences.edit().putString(key, value).apply()
}
