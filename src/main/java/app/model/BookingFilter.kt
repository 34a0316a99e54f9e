package app.model

/**
 * The guest's booking-list tabs, in tab order: the tab position indexes values().
 */
enum class BookingFilter {
    All,
    Pending,
    Upcoming,
    Canceled,
    Completed,
    Rejected,
}
