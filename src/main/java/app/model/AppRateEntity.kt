package app.model

/**
 * Data class representing the state of the App Rate system.
 */
data class AppRateEntity(
    val isUserRated: Boolean = false,
    val isSubmitLater: Boolean = false,
    val isRefused: Boolean = false,
    val lastDismissalTimestamp: Long = 0,
    val lastNegativeFeedbackTimestamp: Long = 0,
    val lastPromptedBookingId: Long? = null,
)
