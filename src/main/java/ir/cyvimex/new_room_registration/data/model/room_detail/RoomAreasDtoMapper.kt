package ir.cyvimex.new_room_registration.data.model.room_detail

import room.model.RoomArea

/**
 * A null cynoVo stays null in the DTO rather than becoming an empty list; every other
 * field is copied one to one.
 */
fun RoomArea.toRoomAreasDto() = RoomAreasDto(
    id = this.id,
    roomAreaType = this.roomAreaType,
    roomAreaTypeName = this.roomAreaTypeName,
    cynoVo = this.cynoVo?.map {
        RoomAreasDto.RoomAttributeDto(
            attributeId = it.attributeId,
            attributeType = it.attributeType,
            attributeUnit = it.attributeUnit,
            attributeValueId = it.attributeValueId,
            description = it.description,
            id = it.id,
            roomAreaId = it.roomAreaId,
            value = it.value,
        )
    },
    roomId = this.roomId
)
