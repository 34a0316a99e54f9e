package prirodor

import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Money
import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.BedroomAndLivingRoomViewModel
import app.model.CancellationTypeEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.repository.RoomRepositoryImpl
import app.repository2.ListingRepository2
import ir.cyvimex.remote.model.room.detail.RoomDetails
import java.util.Calendar
import java.util.Date

/*
 * What the booking preview's view model asks of the listing repository (getRoom,
 * getCancellationPolicy), read from the room's detail, and the seeding of its date selection from
 * the dates that the room's page chose.
 */

/** The API behind the app's listing repository (RoomRepositoryImpl over HostRoomRepository). */
private val ListingRepository2.remote: HostRoomRepository
    get() = (this as RoomRepositoryImpl).remoteSource as HostRoomRepository

private suspend fun ListingRepository2.roomDetails(roomId: Long): Result<RoomDetails> {
    val checkIn = Date()
    return remote.api.getRoomDetail(roomId, checkIn, Date(checkIn.time + 24 * 60 * 60 * 1000L))
}

/** The room's name, guests and nightly price (and discounted price). */
suspend fun ListingRepository2.getRoom(roomId: Long): Result<BedroomAndLivingRoomViewModel> =
    when (val result = roomDetails(roomId)) {
        is Result.Success -> with(result.value) {
            Result.Success(
                BedroomAndLivingRoomViewModel(
                    name = title.orEmpty(),
                    capacity = personCapacity ?: 0,
                    extraCapacity = extraPersonCapacity ?: 0,
                    price = basePrice?.toLong() ?: 0L,
                    discountedPrice = afterDiscount?.takeIf { basePrice == null || it < basePrice }?.let { Money(it.toLong()) },
                    // The room's detail carries no instant flag; the price preview does
                    // (BookingPreviewEntity.isInstantBooking).
                    instantBooking = false,
                )
            )
        }
        is Result.Failure -> Result.Failure(result.error)
    }

/** The room's cancellation terms (the room's cancelRuleType). */
suspend fun ListingRepository2.getCancellationPolicy(roomId: Long): Result<CancellationTypeEntity?> =
    when (val result = roomDetails(roomId)) {
        is Result.Success -> Result.Success(result.value.cancellationType)
        is Result.Failure -> Result.Failure(result.error)
    }

/**
 * The calendar's selection of the stay from checkIn to checkOut (the check-out day's cell ends the
 * range), or null when either day is missing or the calendar does not hold both.
 */
internal fun selectionOf(checkIn: Date?, checkOut: Date?, months: List<MonthEntity<DayPriceEntity>>): RangeCalendarSelection? {
    if (checkIn == null || checkOut == null || !checkIn.before(checkOut)) return null
    val start = cellOf(checkIn, months) ?: return null
    val end = cellOf(checkOut, months) ?: return null
    return RangeCalendarSelection().toggle(start).toggle(end)
}

private fun cellOf(date: Date, months: List<MonthEntity<DayPriceEntity>>): Long? {
    val wanted = Calendar.getInstance().apply { time = date }
    val day = Calendar.getInstance()
    months.forEachIndexed { monthIndex, month ->
        month.days.forEachIndexed { dayIndex, entity ->
            day.time = entity.date
            if (day.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                return CellPosition.pack(monthIndex, dayIndex)
            }
        }
    }
    return null
}
