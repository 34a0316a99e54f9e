package tracking

import app.analytics.AnalyticsTracker

/**
 * Written (it stands nowhere): the screen tracker of the older explore tab, handed out by
 * `injection.CoreComponent.tracker()`. It logs each event through the app's [AnalyticsTracker].
 */
class Tracker(private val analytics: AnalyticsTracker) {
    fun track(event: TrackerEvent, extra: Map<String, Any>) {
        analytics.track(event.label, extra)
    }
}

/** The screens that [Tracker] logs, with the label that each is logged under. */
enum class TrackerEvent(val label: String) {
    Explore("open explore"),
}
