/*
 * Turns each trip of the server response into one booking list entity, in the response's order; a
 * null value list gives an empty list. Image addresses and the status both come through the
 * TicketItemMapper passed in on each call, so the mapper keeps no state.
 */
package app.mapper

import app.model.ChatStatusEntity
import app.model.GuestBookingItemEntity
import ir.cyvimex.remote.model.velrilor.VelriLorList

/**
 * The guest's trips (GetUserTrips) as the booking list's items. Missing ids become -1, counts 0,
 * texts empty; the status comes from the server's status name as BookingStatusMapper reads it.
 */
class BookingListMapper {

    /**
     * isInstant is read once and feeds both the entity's flag and the status lookup, so the two
     * agree; a missing flag counts as not instant.
     */
    fun toBookingItems(response: VelriLorList.Response, ticketMapper: TicketItemMapper): List<GuestBookingItemEntity> =
        response.value.orEmpty().map { item ->
            val isInstant = item.isInstantBook ?: false
            // The host name joins only the parts present: a first name alone gives just that name,
            // and neither gives an empty string. hostIsHospitable is true for any non-null
            // hospitality value, and similarRoomLink is always empty.
            GuestBookingItemEntity(
                id = item.bookingId ?: -1L,
                roomId = item.roomId ?: -1L,
                title = item.roomTitle ?: "",
                image = ticketMapper.imageAddressMapper.mediaImageUrl(item.roomImageId),
                hostTitle = listOfNotNull(item.hostFirstName, item.hostLastName).joinToString(" "),
                hostImageUrl = ticketMapper.imageAddressMapper.mediaImageUrl(item.hostProfileImageId),
                hostCellPhone = item.hostCellPhone ?: "",
                hostIsHospitable = item.hospitality != null,
                score = item.roomScore ?: 0f,
                checkInDate = item.fromDate,
                checkOutDate = item.toDate,
                peopleCount = item.personCount ?: 0,
                extraPeopleCount = item.extraPersonCount ?: 0,
                status = ticketMapper.hostBookingStatusMapper.toBookingStatus(BookingStatusParams(item.bookingStatus, isInstant)),
                isInstant = isInstant,
                isAllowedComment = item.isAllowComment ?: false,
                chatStatus = ChatStatusEntity(isChatAvailable = item.isAllowSendMessage ?: false, status = item.chatStatus ?: ""),
                roomType = item.roomTypeName ?: "",
                city = item.cityFaName ?: "",
                bookingCode = item.bookingCode ?: "",
                price = item.paymentAmount ?: 0.0,
                similarRoomLink = "",
            )
        }
}
