/*
 * Maps booking saves and late-checkout lookups onto BookingApi calls and converts their responses
 * into domain models. Both methods pass a failure on with its original error and build new values
 * only on success.
 */
package booking.preview.repository

import mapping.ObjectUtils
import app.async2.SuspendableAction
import app.common.result.Result
import app.theme.toIntSafe
import booking.api.BookingApi
import booking3.BookingInfo
import booking3.CreateOrUpdateBookingBody
import booking3.RoomLateCheckoutInfo
import converter.toBookingInfo
import ir.cyvimex.booking_preview.data.model.body.GetRoomLanroLioBody

class BookingPreviewRepositoryImpl(private val api: BookingApi) : SuspendableAction {
    override suspend fun execute(createOrEditBooking: CreateOrUpdateBookingBody): Result<BookingInfo> {
        val dto = ObjectUtils.toDto(createOrEditBooking)
        // A null bookingId selects createBooking; any other id goes to editBooking with the same
        // converted body.
        val result = if (createOrEditBooking.bookingId == null)
            api.createBooking(dto)
        else
            api.editBooking(dto)
        // On success the response is converted with toBookingInfo.
        return when (result) {
            is Result.Success -> Result.Success(result.value.toBookingInfo())
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun executeAfterDelay(roomId: Long): Result<RoomLateCheckoutInfo> {
        val result = api.getLateCheckoutInfo(
            GetRoomLanroLioBody(roomId)
        )
        return when (result) {
            is Result.Success -> {
                val info = result.value
                // Missing prices and hour limits become 0; present prices pass through toIntSafe
                // before toLong, so a null lanroLioBasePrice yields a base price of 0.
                Result.Success(
                    RoomLateCheckoutInfo(
                        lanroLioBasePrice = info.lanroLioBasePrice?.let { toIntSafe(it).toLong() } ?: 0,
                        lanroLioExtraHourlyPrice = info.lanroLioExtraHourlyPrice?.let { toIntSafe(it).toLong() } ?: 0,
                        maxLanroLioHours = info.maxLanroLioHours ?: 0,
                        minLanroLioHours = info.minLanroLioHours ?: 0,
                    )
                )
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
