/*
 * Fetches the host's rooms, keeps the first, reads its management calendar from now to DAYS days
 * ahead, and turns it into a LastSecondInfo. submit and deactivate act on that info's roomId and
 * days, so they expect an info that getInfo returned.
 */
package ir.cyvimex.lastsecond

import app.common.result.AppError
import app.common.result.Result
import app.common.result.TimeOfDay
import app.hosting.remote.HostRoomRepository
import app.model.HostRoomDay
import app.model.LastSecondEntity
import ir.cyvimex.data.model.LastSecondInfo
import java.util.Calendar
import java.util.Date

/**
 * Written (it stands nowhere): the adjust-last-second screen's data on the host's first room, for
 * the coming [DAYS] days: what its calendar holds, and setting or removing a last-second discount
 * on the days that are not blocked.
 */
class AdjustLastSecondRepository(private val hostRoomRepository: HostRoomRepository) {
    suspend fun getInfo(): Result<LastSecondInfo> {
        // An empty room list becomes a "No room" failure. A failed call passes its error through
        // unchanged.
        val room = when (val result = hostRoomRepository.getHostRooms()) {
            is Result.Success -> result.value.firstOrNull() ?: return Result.Failure(AppError.MessageError("No room"))
            is Result.Failure -> return Result.Failure(result.error)
        }
        val start = Date()
        // end is start plus DAYS calendar days at the same clock time, so a start on 1 March gives
        // an end on 31 March.
        val end = Calendar.getInstance().apply { time = start; add(Calendar.DAY_OF_YEAR, DAYS) }.time
        // The calendar is flattened from each element's days and sorted by date, so the first and
        // last below are the earliest and latest days.
        val days = when (val result = hostRoomRepository.getHostRoomManagementCalendar(room.id, start, end)) {
            is Result.Success -> result.value.flatMap { it.days }.sortedBy { it.date }
            is Result.Failure -> return Result.Failure(result.error)
        }
        // Only unblocked days become the info's days and prices, two lists kept parallel by index.
        val open = days.filter { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        val lastSecond = days.filter { it.data.lastSecondRange != null }
        // Only the earliest discounted day's range is read. Its start hour becomes the time, with
        // the minutes set to 0.
        val activation = lastSecond.firstOrNull()?.data?.lastSecondRange?.let {
            LastSecondEntity.ActiveLastSecond(it.percent, TimeOfDay(it.startHour, 0))
        }
        // The first and last discounted dates are null when no day has a discount.
        return Result.Success(LastSecondInfo(room.id, activation, lastSecond.firstOrNull()?.date, lastSecond.lastOrNull()?.date,
            open.map { it.date }, open.map { it.data.price }))
    }

    suspend fun submit(info: LastSecondInfo, percent: Int, startTime: TimeOfDay): Result<LastSecondEntity> =
        hostRoomRepository.setRoomLastSecond(info.roomId, percent, startTime, info.days.toSet())

    suspend fun deactivate(info: LastSecondInfo): Result<LastSecondEntity> =
        hostRoomRepository.disableRoomLastSecond(info.roomId, info.days.toSet())

    companion object {
        const val DAYS = 30
    }
}
