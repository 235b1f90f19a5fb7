/*
 * Kotlin extension forms of the Analytics and AdConfig helpers, each passing the receiver as the
 * context. The JvmName gathers them for Java under one ContextExtensions class.
 */
@file:JvmName("ContextExtensions")

package app.dialogs

import ads.AdConfig
import android.content.Context
import parcel.Analytics

// Context shorthands for the analytics and ad-state holders that this package's Kotlin calls.

fun Context.logEvent(name: String) = Analytics.logEvent(this, name)

fun Context.logEvent(name: String, value: String) = Analytics.logEvent(this, name, value)

/**
 * The same call as the one-argument logEvent.
 */
fun Context.logEventNoParam(name: String) = Analytics.logEvent(this, name)

/** The app-open ad flag (AdConfig.setOpenAdFlag): false while the user is sent out of the app. */
fun Context.setAdState(show: Boolean) = AdConfig.setOpenAdFlag(this, show)

fun Context.openUrl(url: String) = AdConfig.openUrl(this, url)

fun Context.setInterAdShowing(showing: Boolean) = AdConfig.setInterAdShowing(this, showing)
