package Ga

import app.bradador.api.BradaDorApi
import app.common.result.Result
import app.pricing.RoomPrice
import app.room.SaveRoomArea
import cynovo.SaveCynoVoBody
import image.url.ImageUrlProvider
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto
import ir.cyvimex.new_room_registration.data.model.save_room_attributes.SaveCynoVoBodyDto
import syvemex.SyveMex

/**
 * The room registration repository: sends each registration step through [BradaDorApi], mapping
 * the app's request models to the API's bodies.
 */
class NewBradaDorRepositoryImpl internal constructor(
    private val api: BradaDorApi,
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
