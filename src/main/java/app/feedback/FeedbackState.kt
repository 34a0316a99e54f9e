package app.feedback

/**
 * What the app-rate dialog shows: show is whether its first button (close) is visible.
 */
data class FeedbackState(val show: Boolean)
