package app.feedback

/**
 * The step of the feedback sheet: first the satisfaction question; then, for a satisfied guest,
 * the store to rate the app in, or else the written feedback.
 */
enum class FeedbackType {
    Satisfaction,
    Feedback,
    ChooseStore,
}
