/*
 * Maps a booking ticket list response to one BookingEntity per non-null ticket. A null list gives
 * an empty result. Fields use the same defaults as the detail mapper: -1 ids, 0 counts, 0.0
 * amounts, and "#" or empty text. Image URLs and the status come from the ImageUrlProvider and
 * BookingStatusMapper held by the injected TicketItemMapper.
 */
package app.mapper

import app.model.BookingEntity
import app.model.ChatStatusEntity
import app.model.GuestEntity
import ir.cyvimex.remote.model.booking.BookingTicket

class BookingTicketMapper(
    val ticketMapper: TicketItemMapper,
) {

    fun toTicketItems(model: BookingTicket.Response): List<BookingEntity> {
        return model.ticketList?.filterNotNull()
            ?.map { item ->
                val ticketId = item.bookingId ?: -1L
                val roomId = item.roomId ?: -1L
                val title = item.roomTitle ?: ""
                val ticketCode = item.bookingCode ?: "#"
                val personCount = item.personCount ?: 0
                val extraPersonCount = item.extraPersonCount ?: 0
                val coverImageUrl = ticketMapper.imageAddressMapper.mediaImageUrl(item.roomImageId)
                val guestId = item.guestId ?: -1L
                val guestName = "${item.guestFirstName} ${item.guestLastName}"
                val guestImageUrl = ticketMapper.imageAddressMapper.mediaImageUrl(item.guestProfileImageId)
                val guest = GuestEntity(id = guestId, fullName = guestName, imageUrl = guestImageUrl)
                val isInstantBooking = item.isInstantBooking ?: false
                // The instant flag is passed along, but the mapper decides the variant from
                // statusName alone. The flag is kept separately in isInstant on the entity.
                val status = ticketMapper.hostBookingStatusMapper.toBookingStatus(
                    params = BookingStatusParams(
                        statusName = item.bookingStatus,
                        isInstant = isInstantBooking,
                    )
                )
                val guestPhoneNumber = item.guestMobileNumber ?: ""
                // The elvis operator binds tighter than ||, so this reads as (isAllowSendMessage
                // ?: false) || (allowChatStatus equals "HostAllowChat", ignoring case). For
                // example, a null isAllowSendMessage with status "hostallowchat" gives true, and
                // false with any other status gives false.
                val allowChat = item.isAllowSendMessage ?: false ||
                    item.allowChatStatus.equals("HostAllowChat", ignoreCase = true)
                val isChatAvailable = allowChat
                val allowChatStatusDescription = item.allowChatStatusDescription ?: ""
                val chatStatus = ChatStatusEntity(
                    status = allowChatStatusDescription,
                    isChatAvailable = isChatAvailable,
                )
                val roomTypeName = item.roomTypeName ?: ""
                val cityFaName = item.cityFaName ?: ""
                val price = item.totalAmount ?: 0.0
                val totalAmountWithoutMarkup = item.totalAmountWithoutMarkup ?: 0.0
                // Only the list entity carries this amount; the detail mapper does not read it.
                val totalAmountAfterDiscountBeforeMarkup = item.totalAmountAfterDiscountBeforeMarkup ?: 0.0
                BookingEntity(
                    bookingId = ticketId,
                    roomId = roomId,
                    code = ticketCode,
                    status = status,
                    enterDate = item.fromDateTime,
                    exitDate = item.toDateTime,
                    peopleCount = personCount,
                    extraPeopleCount = extraPersonCount,
                    title = title,
                    coverImageUrl = coverImageUrl,
                    chatStatus = chatStatus,
                    guest = guest,
                    guestPhoneNumber = guestPhoneNumber,
                    isInstant = isInstantBooking,
                    roomType = roomTypeName,
                    city = cityFaName,
                    bookingCode = item.bookingCode ?: "",
                    price = price,
                    totalAmountWithoutMarkup = totalAmountWithoutMarkup,
                    totalAmountAfterDiscountBeforeMarkup = totalAmountAfterDiscountBeforeMarkup
                )
            }
            .orEmpty()
    }
}
