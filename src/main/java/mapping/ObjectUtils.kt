/*
 * Copies the booking preview's request body into the API's DTO field by field under the same
 * names, with no conversion; the nested guest goes through the private overload and a null guest
 * stays null.
 */
package mapping

import booking3.CreateOrUpdateBookingBody
import booking3.GuestBody
import ir.cyvimex.booking_preview.data.model.body.CreateOrUpdateBookingBodyDto
import ir.cyvimex.booking_preview.data.model.body.GuestDtoBody

/** The booking preview's request model as the API's body (`api/v3/Bookings/CreateBooking`, `EditBooking`). */
object ObjectUtils {
    /**
     * Arguments are named, so their order does not matter, but a field added to either class is
     * not carried over until it is added here.
     */
    fun toDto(body: CreateOrUpdateBookingBody): CreateOrUpdateBookingBodyDto = CreateOrUpdateBookingBodyDto(
        bookingId = body.bookingId,
        extraPersonCount = body.extraPersonCount,
        fromDateTime = body.fromDateTime,
        guest = body.guest?.let(::toDto),
        hasLanroLio = body.hasLanroLio,
        isBookingForUser = body.isBookingForUser,
        lanroLioHours = body.lanroLioHours,
        personCount = body.personCount,
        roomId = body.roomId,
        toDateTime = body.toDateTime,
        userId = body.userId,
        userNationalCode = body.userNationalCode,
        utmSource = body.utmSource,
        appInstanceId = body.appInstanceId,
    )

    /**
     * Picked over the public toDto by its GuestBody parameter; each guest field is copied
     * unchanged.
     */
    private fun toDto(guest: GuestBody): GuestDtoBody = GuestDtoBody(
        displayInList = guest.displayInList,
        email = guest.email,
        firstName = guest.firstName,
        fullName = guest.fullName,
        guestId = guest.guestId,
        id = guest.id,
        isUserGuest = guest.isUserGuest,
        lastName = guest.lastName,
        nationalCode = guest.nationalCode,
        phoneNumber = guest.phoneNumber,
        sendEmail = guest.sendEmail,
        sendSms = guest.sendSms,
        userId = guest.userId,
    )
}
