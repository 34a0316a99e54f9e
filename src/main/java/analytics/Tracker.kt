package analytics

import app.analytics.AnalyticsTracker

/** Written (it stands nowhere): the wallet screen's event tracker: an event by its name, with its extras, on the app's [AnalyticsTracker]. */
class Tracker(private val analytics: AnalyticsTracker) {
    fun track(event: String, extra: Map<String, Any>) = analytics.track(event, extra)
}
