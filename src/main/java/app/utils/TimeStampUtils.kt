/*
 * Passes kind and millis unchanged to AdConfig.formatTime and returns its text.
 */
package app.utils

import ads.AdConfig

/** Time texts of chat rows; kind 5 gives the clock time ("hh:mm a"), as AdConfig.formatTime. */
object TimeStampUtils {
    @JvmStatic
    fun getFormattedTime(kind: Int, millis: Long): String = AdConfig.formatTime(kind, millis)
}
