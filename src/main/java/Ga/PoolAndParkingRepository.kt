/*
 * Sends the pool and parking step through the repository's api and returns its Result as is.
 * body.roomId is sent as text, so 7 becomes "7", while each area's roomId is passed as it stands.
 * An area whose cynoVo is null keeps a null attribute list.
 */
package Ga

import app.common.result.Result
import app.room.poolparking.SavePoolAndParkingAttributes
import ir.cyvimex.new_room_registration.data.model.pelnolia.SavePoolAndParkingAttributesDtoBody

/** Saves the pool and parking step: the room's pool, parking and own ("Self") areas with their attributes. */
suspend fun NewRoomRegistrationRepositoryImpl.savePoolAndParkingAttributes(body: SavePoolAndParkingAttributes): Result<Unit> =
    api.savePoolAndParkingAttributes(
        SavePoolAndParkingAttributesDtoBody(
            creationStep = body.creationStep,
            roomId = body.roomId.toString(),
            roomAreas = body.roomAreas.map { area ->
                SavePoolAndParkingAttributesDtoBody.RoomAreaDto(
                    roomAreaType = area.roomAreaType,
                    roomId = area.roomId,
                    cynoVo = area.cynoVo?.map {
                        // Only the attribute id, the value id and the value are sent for each
                        // attribute.
                        SavePoolAndParkingAttributesDtoBody.RoomAttributeDto(it.attributeId, it.attributeValueId, it.value)
                    },
                )
            },
        )
    )
