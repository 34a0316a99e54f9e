package app.common.lastsecond

import app.common.data.model.LastSecondData
import app.common.result.Result
import app.common.result.TimeOfDay
import app.hosting.remote.HostRoomRepository
import app.model.LastSecondEntity
import java.util.Calendar
import java.util.Date

/**
 * Written (it stands nowhere): the host's last-second discount for the list, read from the host's
 * rooms' calendars for the coming [DAYS] days: the first room that has last-second days gives the
 * percent and hour of its first such day and the first and last of them.
 */
class LastSecondRepository(private val hostRoomRepository: HostRoomRepository) {
    suspend fun getLastSecond(): Result<LastSecondData> {
        val rooms = when (val result = hostRoomRepository.getHostRooms()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }
        val start = Date()
        val end = Calendar.getInstance().apply { time = start; add(Calendar.DAY_OF_YEAR, DAYS) }.time
        for (room in rooms) {
            val months = when (val result = hostRoomRepository.getHostRoomManagementCalendar(room.id, start, end)) {
                is Result.Success -> result.value
                is Result.Failure -> return Result.Failure(result.error)
            }
            val days = months.flatMap { it.days }.filter { it.data.lastSecondRange != null }.sortedBy { it.date }
            val first = days.firstOrNull() ?: continue
            val range = first.data.lastSecondRange!!
            return Result.Success(LastSecondData(
                LastSecondEntity.ActiveLastSecond(range.percent, TimeOfDay(range.startHour, 0)), first.date, days.last().date))
        }
        return Result.Success(LastSecondData(null, null, null))
    }

    companion object {
        const val DAYS = 30
    }
}
