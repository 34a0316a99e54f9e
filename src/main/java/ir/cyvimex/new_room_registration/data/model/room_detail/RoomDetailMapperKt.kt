/*
 * Turns a room detail response into the RoomDetail model. Scalar fields are copied one to one. The
 * nested lists of areas, city facility accesses and rules, and the price block, are rebuilt into
 * their model types. Media is flattened: the main image and the gallery images of roomMedia go
 * into one roomMedia list, with each URL built by imageMapper.smallImageUrl. Owner document images
 * go into ownerDocumentsMedia, with their type checked against DocumentType. No state is kept, so
 * the result depends only on the response and imageMapper.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import app.pricing.RoomPrice
import dralero.toCityFacility
import image.url.ImageUrlProvider
import room.media.DocumentType
import room.media.RoomMedia
import room.model.RoomArea
import room.model.RoomCityFacility
import room.model.RoomDetail
import syvemex.RoomRule

/**
 * Converts a room detail response into RoomDetail. Null handling differs by field. Nullable flags
 * fall back to false. roomAreas, roomDraleRoAccesses and torviDex stay null when absent.
 * Nested cynoVo and ownerTypeMedias become empty lists instead.
 */
fun RoomDetailDto.toRoomDetail(imageMapper: ImageUrlProvider): RoomDetail {
    // The receiver gets a name so it stays unambiguous inside the nested lambdas, where "it" means
    // the current list element instead.
    val roomDetail = this
    // Fields without a fallback are passed through as they are, so a null in the response stays
    // null in the model. roomPrice likewise becomes null when the response has no price block.
    return RoomDetail(
        address = roomDetail.address,
        area = roomDetail.area,
        bedRoom = roomDetail.bedRoom,
        cancelRuleType = roomDetail.cancelRuleType,
        cancelRuleTypeDescription = roomDetail.cancelRuleTypeDescription,
        cancelRuleTypeTitle = roomDetail.cancelRuleTypeTitle,
        cancelType = roomDetail.cancelType,
        checkIn = roomDetail.checkIn,
        checkInEnd = roomDetail.checkInEnd,
        checkInStart = roomDetail.checkInStart,
        checkOut = roomDetail.checkOut,
        cityId = roomDetail.cityId,
        countryId = roomDetail.countryId,
        creationStep = roomDetail.creationStep,
        description = roomDetail.description,
        descriptionTitle = roomDetail.descriptionTitle,
        dirtRoadDescription = roomDetail.dirtRoadDescription,
        floorType = roomDetail.floorType,
        footPathDescription = roomDetail.footPathDescription,
        fullTimeReception = roomDetail.fullTimeReception ?: false,
        hasDirtRoad = roomDetail.hasDirtRoad ?: false,
        hasFootPath = roomDetail.hasFootPath ?: false,
        hostId = roomDetail.hostId,
        id = roomDetail.id,
        latitude = roomDetail.latitude,
        longitude = roomDetail.longitude,
        maxNights = roomDetail.maxNights,
        minNights = roomDetail.minNights,
        ownerType = roomDetail.ownerType,
        personCapacity = roomDetail.personCapacity,
        extraPersonCapacity = roomDetail.extraPersonCapacity,
        rentType = roomDetail.rentType,
        roomId = roomDetail.roomId,
        roomName = roomDetail.roomName,
        roomStatus = roomDetail.roomStatus,
        roomTypeId = roomDetail.roomTypeId,
        seoTitle = roomDetail.seoTitle,
        stateId = roomDetail.stateId,
        zipCode = roomDetail.zipCode,
        roomAreas = roomDetail.roomAreas?.map { roomAreaDto ->
            RoomArea(
                id = roomAreaDto.id,
                roomAreaType = roomAreaDto.roomAreaType,
                roomAreaTypeName = roomAreaDto.roomAreaTypeName,
                cynoVo = roomAreaDto.cynoVo?.map { roomAttributeDto ->
                    RoomArea.RoomAttribute(
                        id = roomAttributeDto.id,
                        attributeId = roomAttributeDto.attributeId,
                        attributeType = roomAttributeDto.attributeType,
                        attributeUnit = roomAttributeDto.attributeUnit,
                        attributeValueId = roomAttributeDto.attributeValueId,
                        value = roomAttributeDto.value,
                        description = roomAttributeDto.description,
                        roomAreaId = roomAttributeDto.roomAreaId,
                    )
                } ?: emptyList(),
                roomId = roomAreaDto.roomId,
            )
        },
        roomCityFacilityAccesses = roomDetail.roomDraleRoAccesses?.map { roomDraleRoDto ->
            RoomCityFacility(
                id = roomDraleRoDto.id,
                roomId = roomDraleRoDto.roomId,
                cityFacilityId = roomDraleRoDto.draleRoId,
                cityFacility = roomDraleRoDto.draleRo?.toCityFacility(),
                walkingDistance = roomDraleRoDto.walkingDistanceTime,
                drivingDistance = roomDraleRoDto.drivingDistanceTime,
            )
        },
        torviDex = roomDetail.torviDex?.map { syveMexDto ->
            RoomRule(
                selectedRuleId = syveMexDto.selectedRuleId,
                ruleType = syveMexDto.ruleSetType,
                description = syveMexDto.description,
            )
        },
        roomPrice = roomDetail.roomPrice?.let { roomPriceDto ->
            RoomPrice(
                basePrice = roomPriceDto.basePrice,
                weekendPrice = roomPriceDto.weekendPrice,
                nowruzPrice = roomPriceDto.nowruzPrice,
                summerPrice = roomPriceDto.summerPrice,
                holidayPrice = roomPriceDto.holidayPrice,
                extraPersonPrice = roomPriceDto.extraPersonPrice,
            )
        },
        roomMedia = buildList {
            // The main image is added only when roomMedia exists and its fileName has text. A null
            // roomMedia, a null name or a blank name such as "  " all make isNullOrBlank true, so
            // nothing is added. A missing id or mediaId falls back to 0.
            if (!roomDetail.roomMedia?.fileName.isNullOrBlank()) {
                add(
                    RoomMedia(
                        id = roomDetail.roomMedia?.id ?: 0,
                        mediaId = roomDetail.roomMedia?.mediaId ?: 0,
                        imageUrl = imageMapper.smallImageUrl(roomDetail.roomMedia?.fileName),
                        mediaType = "MainImage",
                    )
                )
            }
            // Gallery images are appended after the main image, so the main image, when present,
            // is always first. For example, a named main image plus two gallery images gives three
            // entries typed MainImage, Gallery, Gallery. Gallery entries are not filtered on
            // fileName. A null roomMedia or galleryImages adds nothing and can leave the list
            // empty.
            roomDetail.roomMedia?.galleryImages?.map {
                RoomMedia(
                    id = it.id ?: 0,
                    mediaId = it.mediaId ?: 0,
                    imageUrl = imageMapper.smallImageUrl(it.fileName),
                    mediaType = "Gallery",
                )
            }?.let { addAll(it) }
        },
        ownerDocumentsMedia = roomDetail.roomMedia?.ownerTypeImages?.map {
            // Each owner image keeps its mediaType only when it equals a DocumentType constant
            // name exactly, case included. A null value, or one matching no constant, becomes
            // "Unknown", so this field never holds an unlisted type string.
            RoomMedia(
                id = it.id ?: 0,
                mediaId = it.mediaId ?: 0,
                imageUrl = imageMapper.smallImageUrl(it.fileName),
                mediaType = it.mediaType?.let { value ->
                    DocumentType.values().find { entry -> entry.name == value }?.name
                } ?: "Unknown",
            )
        } ?: emptyList(),
    )
}
