package analytics

import app.analytics.AnalyticsTracker

/**
 * Written (it stands nowhere): the event tracker that the older explore tab takes from
 * `injection.CoreComponent.eventTracker()`; it holds the app's [AnalyticsTracker].
 */
class EventTracker(val analytics: AnalyticsTracker)
