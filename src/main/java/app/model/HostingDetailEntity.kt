/*
 * Immutable full detail of one booking as seen by the host, with the totals nested in Financial.
 * toSummary copies the fields into a BookingEntity in BookingEntity's positional order, so
 * reordering either constructor changes the result.
 */
package app.model

import java.util.Date

data class HostingDetailEntity(
    val bookingId: Long, val code: String, val status: BookingStatus,
    val enterDate: Date?, val exitDate: Date?,
    val peopleCount: Int, val extraPeopleCount: Int,
    val guestPhoneNumber: String, val nightsCount: Int, val canceledNightsCount: Int,
    val canceledNights: List<Any>, val title: String, val roomId: Long, val roomImageUrl: String,
    val address: String?, val chatStatus: ChatStatusEntity, val host: GuestEntity,
    val guest: GuestEntity, val financial: Financial, val isInstant: Boolean = false,
    val roomType : String, val city : String, val bookingCode : String, val price: Double,
    val totalAmountWithoutMarkup: Double
) {
    /**
     * Builds a BookingEntity for list display. The trailing null fills the
     * BookingEntity position that this detail has no value for.
     */
    fun toSummary() = BookingEntity(
        bookingId, roomId, code, status, enterDate, exitDate, peopleCount, extraPeopleCount, title,
        roomImageUrl, chatStatus, guest, guestPhoneNumber, isInstant,
        roomType, city, bookingCode, price, totalAmountWithoutMarkup, null
    )

    /**
     * Financial is a plain class, not a data class, so it has no copy and uses identity equality.
     * As a result, the generated equals of HostingDetailEntity treats two equal-valued Financial
     * instances as different.
     */
    class Financial(val totalAmount: Double, val markup: Double)
}
