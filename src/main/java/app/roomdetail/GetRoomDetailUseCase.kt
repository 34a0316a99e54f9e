package app.roomdetail

import app.common.result.Result
import app.model.pdp.RoomDetail
import app.roomdetail.repository.RoomDetailV2RepositoryImpl

/**
 * Loads one room's detail page through the room detail repository.
 */
class GetRoomDetailUseCase(val repository: RoomDetailV2RepositoryImpl) {
    suspend operator fun invoke(
        roomId: Long,
        startDate: String?,
        endDate: String?,
        utmSource: String?,
    ): Result<RoomDetail> = repository.getRoomDetail(roomId, startDate, endDate, utmSource)
}
