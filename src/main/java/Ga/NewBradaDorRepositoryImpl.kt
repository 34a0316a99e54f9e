package Ga

import app.bradador.api.BradaDorApi
import app.common.result.Result
import app.bradador.model.RoomType
import app.bradador.model.SaveRoomTypeBody
import ir.cyvimex.new_room_registration.data.model.room_type.SaveRoomTypeBodyDto
import app.pricing.RoomPrice
import app.room.SaveRoomArea
import app.room2.RoomAttribute
import cynovo.SaveCynoVoBody
import image.url.ImageUrlProvider
import room.model.RoomDetail
import ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto
import ir.cyvimex.new_room_registration.data.model.save_room_attributes.SaveCynoVoBodyDto
import syvemex.SyveMex

/**
 * The room registration repository: sends each registration step through [BradaDorApi], mapping
 * the app's request models to the API's bodies.
 */
class NewBradaDorRepositoryImpl internal constructor(
    internal val api: BradaDorApi,
    val imageUrlProvider: ImageUrlProvider,
) {

    /**
     * Saves one step of the room (the step named by creationStep) with the fields it carries.
     */
    internal suspend fun saveCynoVo(body: SaveCynoVoBody): Result<Unit> =
        api.saveCynoVo(
            SaveCynoVoBodyDto(
                creationStep = body.creationStep,
                roomId = body.roomId,
                roomName = body.roomName,
                description = body.description,
                ownerType = body.ownerType,
                roomAreas = body.roomAreas?.map { it.toDto() },
                fullTimeReception = body.fullTimeReception,
                checkInStart = body.checkInStart,
                checkInEnd = body.checkInEnd,
                checkIn = body.checkIn,
                checkOut = body.checkOut,
                minNights = body.minNights,
                maxNights = body.maxNights,
                cancelType = body.cancelType,
                torviDex = body.torviDex?.map { it.toDto() },
                roomPrice = body.roomPrice?.toDto(),
            )
        )

    /** Every attribute a room can carry (the registration steps pick theirs from it). */
    suspend fun getAttributes(): Result<List<RoomAttribute>> =
        when (val result = api.getAllAttributes()) {
            is Result.Success -> Result.Success(result.value.map { it.toRoomAttribute() })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The room types a host can register, in the API's order. */
    suspend fun getRoomTypes(): Result<List<RoomType>> =
        when (val result = api.getRoomTypes()) {
            is Result.Success -> Result.Success(result.value.value.orEmpty().map {
                RoomType(it.allowedToRegister, it.createdBy, it.description, it.enName, it.faName, it.icon,
                    it.id ?: 0L, it.isArchived, it.listOrder, it.roomTypeId)
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Saves the room type step: the type and the rent type (one attribute of the room's own area). */
    suspend fun saveRoomType(body: SaveRoomTypeBody): Result<RoomDetail> =
        when (val result = api.saveRoomType(
            SaveRoomTypeBodyDto(
                creationStep = body.creationStep,
                roomAreas = body.roomAreas.map { area ->
                    SaveRoomTypeBodyDto.RoomAreaDto(
                        roomAreaType = area.roomAreaType,
                        cynoVo = area.cynoVo.map { SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto(it.attributeId, it.attributeValueId) },
                    )
                },
                roomId = body.roomId,
                roomTypeId = body.roomTypeId,
            )
        )) {
            is Result.Success -> Result.Success(result.value.toRoomDetail(imageUrlProvider))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Why the review turned room [roomId] down, one line a reason. */
    suspend fun getRejectionReasons(roomId: Long): Result<List<String>> = api.getRoomRejectionReasons(roomId)

    /** The room as registered so far. */
    suspend fun getRoomDetail(roomId: Long): Result<RoomDetail> =
        when (val result = api.getRoomDetailById(roomId)) {
            is Result.Success -> Result.Success(result.value.toRoomDetail(imageUrlProvider))
            is Result.Failure -> Result.Failure(result.error)
        }

    private fun RoomAttributeItemDto.toRoomAttribute() = RoomAttribute(
        attribute = attribute,
        attributeId = attributeId,
        attributeName = attributeName,
        attributeSet = attributeSet?.let {
            RoomAttribute.AttributeSet(
                attributeDisplayPlaceId = it.attributeDisplayPlaceId,
                attributeDisplayPlaceName = it.attributeDisplayPlaceName,
                countable = it.countable,
                icon = it.icon,
                id = it.id,
                name = it.name,
                order = it.order,
            )
        },
        attributeSetId = attributeSetId,
        attributeSetName = attributeSetName,
        attributeType = attributeType,
        attributeTypeId = attributeTypeId,
        attributeTypeName = attributeTypeName,
        attributeUnit = attributeUnit,
        attributeUnitId = attributeUnitId,
        attributeUnitName = attributeUnitName,
        attributeValues = attributeValues?.mapTo(ArrayList()) {
            RoomAttribute.AttributeValue(
                attributeValueId = it.attributeValueId,
                attributeValueName = it.attributeValueName,
                description = it.description,
                id = it.id,
                isArchived = it.isArchived,
                order = it.order,
                possibleValue = it.possibleValue,
            )
        },
        code = code,
        displayInSearchFilter = displayInSearchFilter,
        icon = icon,
        id = id,
        info = info,
        isArchived = isArchived,
        listOrder = listOrder,
        name = name,
    )

    private fun SaveRoomArea.toDto() = SaveCynoVoBodyDto.RoomAreaDto(
        roomAreaType = roomAreaType,
        roomId = roomId?.toString(),
        cynoVo = cynoVo?.map {
            SaveCynoVoBodyDto.RoomAttributeDto(
                attributeId = it.attributeId,
                attributeValueId = it.attributeValueId,
                value = it.value,
                id = it.id,
                roomAreaId = it.roomAreaId,
                description = it.description,
            )
        },
    )

    private fun SyveMex.toDto() = SyveMexDto(
        selectedRuleId = selectedRuleId,
        ruleSetType = ruleType,
        description = description,
    )

    private fun RoomPrice.toDto() = RoomPriceDto(
        basePrice = basePrice,
        weekendPrice = weekendPrice,
        nowruzPrice = nowruzPrice,
        summerPrice = summerPrice,
        holidayPrice = holidayPrice,
        extraPersonPrice = extraPersonPrice,
    )
}
