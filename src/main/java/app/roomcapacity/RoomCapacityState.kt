package app.roomcapacity

import app.itemmodels.DropdownItemData

data class RoomCapacityState(
    val roomId: Long? = null,
    val personCount: Int = 0,
    val extraPersonCount: Int = 0,
    val isNightlyRoom: Boolean = false,
    val checkInStartTime: DropdownItemData? = null,
    val checkInEndTime: DropdownItemData? = null,
    val checkOutTime: DropdownItemData? = null,
    val minimumBookingNights: Int = 1,
    val maximumBookingNights: Int = 30,
    val showLoading: Boolean = false,
) {
    /**
     * Holds 25 entries, 0 through 24, with key and label as the same string. Hours below 10
     * get a leading "0"; the others print as is, so 12 gives "12:00".
     */
    val hourOptions: List<DropdownItemData> =
        (0..24).map { hour ->
            val label =
                (if (hour < 10) "0$hour" else hour.toString()) + ":00"
            DropdownItemData(label, label)
        }
}
