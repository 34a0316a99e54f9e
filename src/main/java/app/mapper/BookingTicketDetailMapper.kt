/*
 * Builds one HostingDetailEntity from a booking ticket detail response. Each missing field gets a
 * default: -1 for ids, 0 for counts, 0.0 for amounts, and empty text or "#" for strings. Room,
 * host and guest image ids become URLs through the injected ImageUrlProvider. The status name goes
 * through BookingStatusMapper. The nightly price entries that carry a cancel flag give the list of
 * canceled dates.
 */
package app.mapper

import app.model.ChatStatusEntity
import app.model.GuestEntity
import app.model.HostingDetailEntity
import app.chat.ChatStatusMapper
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.booking.BookingTicketDetail

class BookingTicketDetailMapper(
    val chatStatusMapper: ChatStatusMapper,
    val hostBookingStatusMapper: BookingStatusMapper,
    val imageAddressMapper: ImageUrlProvider,
) {

    fun toBookingTicketDetail(model: BookingTicketDetail.Response): HostingDetailEntity {
        val id = model.bookingId ?: -1L
        val title = model.roomTitle ?: ""
        // A missing booking code yields code "#" here, while bookingCode further down defaults to
        // "", so the two fields differ for the same response.
        val ticketCode = model.bookingCode ?: "#"
        val personCount = model.personCount ?: 0
        val extraPersonCount = model.extraPersonCount ?: 0
        val coverImageUrl = imageAddressMapper.mediaImageUrl(model.roomImageId)
        val roomTypeName = model.roomTypeName ?: ""
        val roomAddress = model.roomAddress ?: ""
        val roomId = model.roomId ?: -1L
        val hostId = model.hostId ?: -1L
        // Kotlin string templates print a null part as the text "null", so a missing first name
        // gives "null" followed by the last name. Both missing gives "null null".
        val hostName = "${model.hostFirstName} ${model.hostLastName}"
        val hostImageUrl = imageAddressMapper.mediaImageUrl(model.hostProfileImageId)
        val host = GuestEntity(id = hostId, fullName = hostName, imageUrl = hostImageUrl)
        val guestId = model.guestId ?: -1L
        val guestName = "${model.guestFirstName} ${model.guestLastName}"
        val guestImageUrl = imageAddressMapper.mediaImageUrl(model.guestProfileImageId)
        val guest = GuestEntity(id = guestId, fullName = guestName, imageUrl = guestImageUrl)
        val discountAmount = model.discountAmount ?: 0.0
        val hostShareAmount = model.hostShareAmount ?: 0.0
        val financial = HostingDetailEntity.Financial(
            totalAmount = discountAmount,
            markup = hostShareAmount,
        )
        // isInstant is fixed to false here. It has no effect anyway, because the status mapper
        // reads only the status name.
        val status = hostBookingStatusMapper.toBookingStatus(
            params = BookingStatusParams(
                statusName = model.bookingStatus,
                isInstant = false,
            )
        )
        val nightsCount = model.stayingTime ?: 0
        // canceledNightsCount is taken from the server as is and is not checked against the
        // derived list that follows. That list keeps a night only when its isCancel is exactly
        // true and its date is non-null. Null entries are dropped, and a missing price list gives
        // an empty list.
        val canceledNightsCount = model.canceledNightsCount ?: 0
        // Dates of the nights that were canceled
        val canceledNights = model.bookingItemPrices
            ?.mapNotNull { if (it?.isCancel == true) it.date else null }
            ?: emptyList()
        // Here chat availability comes only from isAllowSendMessage. The list mapper also treats
        // an allowChatStatus of "HostAllowChat" as allowing chat.
        val isAllowSendMessage = model.isAllowSendMessage ?: false
        val allowChatStatusDescription = model.allowChatStatusDescription ?: ""
        val chatStatus = ChatStatusEntity(
            status = allowChatStatusDescription,
            isChatAvailable = isAllowSendMessage,
        )
        val guestPhoneNumber = model.guestMobileNumber ?: ""
        val cityFaName: String = model.cityFaName ?: ""
        val price = model.totalAmount ?: 0.0
        val totalAmountWithoutMarkup = model.totalAmountWithoutMarkup ?: 0.0
        // enterDate and exitDate are passed through from the response with no default applied.
        return HostingDetailEntity(
            bookingId = id,
            code = ticketCode,
            status = status,
            enterDate = model.fromDateTime,
            exitDate = model.toDateTime,
            peopleCount = personCount,
            extraPeopleCount = extraPersonCount,
            guestPhoneNumber = guestPhoneNumber,
            nightsCount = nightsCount,
            canceledNightsCount = canceledNightsCount,
            canceledNights = canceledNights,
            title = title,
            roomId = roomId,
            roomImageUrl = coverImageUrl,
            address = roomAddress,
            chatStatus = chatStatus,
            host = host,
            guest = guest,
            financial = financial,
            roomType = roomTypeName,
            city = cityFaName,
            bookingCode = model.bookingCode ?: "",
            price = price,
            totalAmountWithoutMarkup = totalAmountWithoutMarkup,
        )
    }
}
