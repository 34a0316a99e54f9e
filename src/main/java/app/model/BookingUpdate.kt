package app.model

/**
 * What changed in a booking while it waited for the host's review.
 */
class BookingUpdate {

    /**
     * Why the booking was changed: its price, or its dates or guests.
     */
    enum class ChangeReason {
        PriceChanged,
        BookingParameterChanged,
    }
}
