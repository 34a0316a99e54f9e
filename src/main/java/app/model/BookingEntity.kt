/*
 * Immutable booking record combining room, guest, chat status, dates and pricing. As a data class,
 * its equality, hashCode and copy cover all twenty constructor fields.
 */
package app.model

import java.util.Date

/**
 * The two dates and the two total amounts are nullable, so readers must handle their absence.
 * Price is a non-null Double.
 */
data class BookingEntity(
    val bookingId: Long,
    val roomId: Long,
    val code: String,
    val status: BookingStatus,
    val enterDate: Date?,
    val exitDate: Date?,
    val peopleCount: Int,
    val extraPeopleCount: Int,
    val title: String,
    val coverImageUrl: String,
    val chatStatus: ChatStatusEntity,
    val guest: GuestEntity,
    val guestPhoneNumber: String,
    val isInstant: Boolean,
    val roomType: String,
    val city: String,
    val bookingCode: String,
    val price: Double,
    val totalAmountWithoutMarkup: Double?,
    val totalAmountAfterDiscountBeforeMarkup: Double?,
)
