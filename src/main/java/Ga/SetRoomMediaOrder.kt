package Ga

import app.common.result.Result
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaOrderBodyDto
import room.media.RoomMediaOrder

/** Saves the order and the types (main image, gallery) of the photos of room [order]'s roomId. */
suspend fun NewRoomRegistrationRepositoryImpl.setRoomMediaOrder(order: RoomMediaOrder): Result<Unit> =
    api.updateMediaOrders(
        RoomMediaOrderBodyDto(
            roomId = order.roomId,
            media = order.media.map { RoomMediaOrderBodyDto.MediaBodyDto(it.mediaId, it.mediaType) },
        )
    )
