package app.model

/**
 * Whether the guest may score and comment on a booking's stay, as the add-comment page
 * (app.di2.RatingsScreen) reads it.
 */
data class CommentPermissionStatusHolder(val status: CommentPermissionStatus) {
    enum class CommentPermissionStatus {
        CAN_SUBMIT,
        SURVEY_COMPLETED,
        CYBERPUNK,
        IP_ADDRESS_FLAGGED,
        USER_FLAGGED,
        VPN_REQUIRED,
        Unknow,
    }
}
