package app.analytics

/** The service that AnalyticsTracker.trackService sends an event to. */
enum class AnalyticsProvider { Firebase, Sentry, Logger }
