package app.mapper

import app.model.PassengerEntity
import ir.cyvimex.remote.model.velrilor.passenger.PassengerInfo

/**
 * Held by PassengerMapperHolder and handed to HostRoomRepository on its own. Maps a saved guest of
 * the API to the passenger the booking screens list.
 */
class PassengerMapper {
    /** A guest without a full name is named by first and last name; missing texts are empty. */
    fun map(info: PassengerInfo): PassengerEntity = PassengerEntity(
        passengerId = info.guestId ?: -1,
        firstName = info.firstName.orEmpty(),
        lastName = info.lastName.orEmpty(),
        fullName = info.fullName ?: listOfNotNull(info.firstName, info.lastName).joinToString(" "),
        nationalCode = info.nationalCode.orEmpty(),
        phoneNumber = info.phoneNumber.orEmpty(),
        mail = info.email.orEmpty(),
        saveToList = info.displayInList ?: true,
        sendViaSms = info.sendSms ?: false,
        sendViaMail = info.sendEmail ?: false,
    )
}
