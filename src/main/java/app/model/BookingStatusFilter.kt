package app.model

/**
 * The host's booking-ticket tabs, in tab order: the tab position indexes values().
 */
enum class BookingStatusFilter {
    All,
    Pending,
    Accepted,
    Rejected,
}
