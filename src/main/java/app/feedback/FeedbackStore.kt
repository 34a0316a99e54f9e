package app.feedback

/**
 * The app stores a satisfied guest can rate the app in.
 */
enum class FeedbackStore {
    Bazaar,
    Myket,
    Play,
}
