/*
 * Declares suspend Retrofit POST endpoints for bookings. Create and edit send the same body type
 * and return booking info wrapped in Result. The third sends a GetRoomLanroLioBody and returns
 * RoomLanroLioInfoDto.
 */
package booking.api

import app.common.result.Result
import ir.cyvimex.booking_preview.data.model.BookingInfoDto
import ir.cyvimex.booking_preview.data.model.RoomLanroLioInfoDto
import ir.cyvimex.booking_preview.data.model.body.CreateOrUpdateBookingBodyDto
import ir.cyvimex.booking_preview.data.model.body.GetRoomLanroLioBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingApi {
    @POST("api/v3/Bookings/CreateBooking")
    suspend fun createBooking(
        @Body body: CreateOrUpdateBookingBodyDto,
    ): Result<BookingInfoDto>

    /**
     * Differs from createBooking only in its endpoint path.
     */
    @POST("api/v3/Bookings/EditBooking")
    suspend fun editBooking(
        @Body body: CreateOrUpdateBookingBodyDto,
    ): Result<BookingInfoDto>

    @POST("api/v3/Bookings/GetLateCheckoutInfo")
    suspend fun getLateCheckoutInfo(
        @Body body: GetRoomLanroLioBody
    ): Result<RoomLanroLioInfoDto>
}
