/*
 * Immutable data class describing one booking from the guest's side. It holds the room, the host's
 * contact and flags, the stay dates, people counts, status, chat state and price.
 */
package app.model

import java.util.Date

/**
 * hostIsVerified is the only parameter with a default (false), and checkInDate and checkOutDate
 * are the only nullable fields.
 */
data class GuestBookingItemEntity(
    val id: Long,
    val roomId : Long,
    val title: String,
    val image: String,
    val hostTitle : String,
    val hostImageUrl : String,
    val hostCellPhone : String,
    val hostIsVerified : Boolean = false,
    val hostIsHospitable : Boolean,
    val score: Float,
    val checkInDate: Date?, val checkOutDate: Date?, val peopleCount: Int,
    val extraPeopleCount:Int, val status: BookingStatus, val isInstant: Boolean,
    val isAllowedComment : Boolean, val chatStatus: ChatStatusEntity,
    val roomType : String, val city : String, val bookingCode : String, val price: Double
    , val similarRoomLink: String
)
