package Ga

import app.common.result.Result
import app.data.room.SaveHallAndBedroomRoomBody
import ir.cyvimex.new_room_registration.data.model.bedroom_and_livingroom_info.request.SaveHallAndBedroomDtoBody
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomAreasDto
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import room.model.RoomArea
import room.model.RoomDetail

/** Saves one area of the room (a new one when its id is 0). */
suspend fun NewRoomRegistrationRepositoryImpl.saveRoomArea(roomArea: RoomArea): Result<Unit> =
    api.saveRoomArea(roomArea.toRoomAreasDto())

suspend fun NewRoomRegistrationRepositoryImpl.deleteRoomArea(roomAreaId: Long): Result<Unit> =
    api.deleteRoomArea(roomAreaId)

/** Saves the bedroom step: the hall and bedroom areas with the room's bedding. */
suspend fun NewRoomRegistrationRepositoryImpl.saveHallAndLivingRoom(body: SaveHallAndBedroomRoomBody): Result<RoomDetail> =
    when (val result = api.saveHallAndBedroom(
        SaveHallAndBedroomDtoBody("BedRoom", body.roomAreas.map { it.toRoomAreasDto() }, body.roomId)
    )) {
        is Result.Success -> Result.Success(result.value.toRoomDetail(imageUrlProvider))
        is Result.Failure -> Result.Failure(result.error)
    }
