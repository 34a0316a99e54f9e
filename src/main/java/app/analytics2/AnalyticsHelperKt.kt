/*
 * Holds the shared Firebase Analytics handle and an on/off switch, and turns app screen events
 * into Firebase events with a typed parameter bundle. Both functions touch firebaseAnalytics only
 * after checking isAnalyticEnable, so the handle must be assigned before the switch is turned on.
 */
package app.analytics2

import app.analytics.ScreenEvent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

lateinit var firebaseAnalytics: FirebaseAnalytics
var isAnalyticEnable: Boolean = false

fun fetchAppInstanceId(): Task<String?>? {
    if (isAnalyticEnable)
        return firebaseAnalytics.appInstanceId
    return null
}

fun logEvent(event: ScreenEvent, attrs: Map<String, Any?>) {
    if (!isAnalyticEnable) return

    // Uncategorized maps to null, so the elvis return drops it without logging anything.
    val eventName = when (event) {
        ScreenEvent.RoomDetailEvent -> "view_item"
        ScreenEvent.SearchResultEvent -> "view_item_list"
        ScreenEvent.BookingCheckEvent -> "view_price"
        ScreenEvent.BookingFlowEvent -> "begin_checkout"
        ScreenEvent.HomeEvent -> "view_home"
        is ScreenEvent.Uncategorized -> null
    } ?: return

    // Map plus replaces an existing key, so a caller-supplied PlatformName is overwritten.
    val attributes = attrs + ("PlatformName" to "GuestApp")
    Timber.tag("FirebaseAnalytics")
        .d("FirebaseAnalytics event:\n Event name= $eventName \n Attributes = $attributes")
    firebaseAnalytics.logEvent(eventName, Bundle().apply {
        // Entries with a null key or a null value are skipped
        for ((key, value) in attributes) {
            if (key == null || value == null) continue
            // Ints and Floats are widened to Long and Double, and Booleans go out as text, so true
            // becomes the string "true".
            when (value) {
                is Double -> putDouble(key, value)
                is Int -> putLong(key, value.toLong())
                is Boolean -> putString(key, value.toString())
                is Long -> putLong(key, value)
                is Float -> putDouble(key, value.toDouble())
                is String -> putString(key, value)
                is Bundle -> putBundle(key, value)
                else -> putString(key, value.toString())
            }
        }
    })
}
