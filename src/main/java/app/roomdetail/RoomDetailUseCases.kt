package app.roomdetail

import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.model.PaginationEntity
import app.model.RoomEntity2
import app.model.SimilarRoomsEntity
import app.roomdetail.repository.RoomDetailV2RepositoryImpl
import ir.cyvimex.remote.model.rate.RoomRateDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import review.comment.Comment
import search.attributes.RoomAttributes
import java.util.Calendar
import java.util.Date

/** The room's points and score progresses (`api/v2/Points/GetRoomPointsV2`). */
class GetRoomPointsUseCase(private val repository: HostRoomRepository) {
    suspend operator fun invoke(roomId: Long): Result<RoomRateDto> = repository.cancelOrder(roomId)
}

/** One page of the room's comments. */
class GetRoomCommentsUseCase(private val repository: HostRoomRepository) {
    suspend operator fun invoke(roomId: Long, paginationEntity: PaginationEntity): Result<List<Comment>> =
        repository.getOffers(roomId, paginationEntity)
}

/** One page of the other rooms of the host [roomId] names (the host's id). */
class GetHostOtherRoomsUseCase(private val repository: HostRoomRepository) {
    suspend operator fun invoke(roomId: Long, pagination: PaginationEntity): Result<List<RoomEntity2>> =
        repository.getDiscounts(roomId, pagination)
}

/** The room's priced calendar between the two dates, by month. */
class GetRoomCalendarInfoUseCase(private val repository: HostRoomRepository) {
    suspend operator fun invoke(roomId: Long, startDate: Date, endDate: Date): Result<List<MonthEntity<DayPriceEntity>>> =
        repository.getRoomCalendarDetails(roomId, startDate, endDate)
}

/**
 * The rooms like the given one for the guests and dates; without dates, from today for one night.
 */
class GetSimilarRoomsUseCase(private val repository: HostRoomRepository) {
    suspend operator fun invoke(roomId: Long, guestCount: Int?, checkIn: Date?, checkOut: Date?): Result<SimilarRoomsEntity> {
        val from = checkIn ?: Date()
        val to = checkOut ?: Calendar.getInstance().apply { time = from; add(Calendar.DAY_OF_YEAR, 1) }.time
        return when (val result = repository.getBlockedDatesWithTime(roomId, guestCount, from, to)) {
            is Result.Success -> Result.Success(SimilarRoomsEntity(result.value.second.orEmpty(), result.value.first))
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}

/** The ids of the signed-in user's favourite rooms (none when signed out or on failure). */
class GetFavoriteRoomsUseCase(val repository: FavoriteRoomsSource) {
    operator fun invoke(): Flow<Set<Long>> = repository.favoriteRoomIds()
}

/** Reads the favourite room ids from the server once a collection. */
class FavoriteRoomsSource(private val repository: HostRoomRepository) {
    fun favoriteRoomIds(): Flow<Set<Long>> = flow {
        emit((repository.getBookmarks() as? Result.Success)?.value.orEmpty().toSet())
    }
}

/** The room's attribute groups (`api/v3/Rooms/GetRoomPdpAttributes`). */
class GetRoomAttributesUseCase(private val repository: RoomDetailV2RepositoryImpl) {
    suspend operator fun invoke(roomId: Long): Result<List<RoomAttributes>> = repository.getRoomAttributes(roomId)
}
