package bookings

/**
 * The booking list's filter tabs, in tab order (TabCallback gives each its title; the tab position
 * indexes values(), as it indexes app.model.BookingFilter's).
 */
enum class BookingListType {
    All,
    Pending,
    Upcoming,
    Canceled,
    Completed,
    Rejected,
}
