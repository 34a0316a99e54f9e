package app.model

/**
 * One day of a host's room calendar: its price and the flags and discounts set on it.
 */
data class HostRoomDay(
    val price: Double,
    val isInstantBooking: Boolean,
    val hasLanroLio: Boolean,
    val isPublicHoliday: Boolean,
    val discountPercent: Int,
    val lastSecondRange: LastSecondRange?,
    val blockedType: BlockedType,
    val minimumNight: Int,
) {
    /** A last-second discount of percent, offered from startHour to endHour. */
    data class LastSecondRange(val percent: Int, val startHour: Int, val endHour: Int)

    enum class BlockedType { Booking, Manual, NotBlocked }
}
