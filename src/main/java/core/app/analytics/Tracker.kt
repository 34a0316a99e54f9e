package core.app.analytics

import app.analytics.AnalyticsTracker

/** The older screens' event tracker: an event by its name, with its extras, on the app's [AnalyticsTracker]. */
class Tracker(private val analytics: AnalyticsTracker) {
    fun trackEvent(event: String, extra: Map<String, Any>) = analytics.track(event, extra)
}
