package app.roomdetail.mapper

import app.model.pdp.RoomDetailItem
import image.url.ImageUrlProvider
import ir.cyvimex.room_detail_v2.data.model.room_detail.RoomDetailItemDto

/**
 * Maps one entry of a room detail section, with its nested entries, and resolves its icon name to
 * the web icon's URL (a missing icon gives an empty name).
 */
fun RoomDetailItemDto.toRoomDetailItem(imageAddressMapper: ImageUrlProvider): RoomDetailItem =
    RoomDetailItem(
        description = description,
        drivePathDescription = drivePathDescription,
        footPathDescription = footPathDescription,
        icon = imageAddressMapper.webIconSvgUrl(icon.orEmpty()),
        name = name,
        order = order,
        title = title,
        items = items?.map { it.toRoomDetailItem(imageAddressMapper) },
        typeDuration = typeDuration,
        textColor = textColor,
    )
