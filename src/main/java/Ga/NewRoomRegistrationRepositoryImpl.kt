/*
 * Turns each room registration call into one request on api and turns the answer into the app's
 * models. Save methods copy the fields of an app-side body into a request DTO. Read methods map
 * each response DTO into its model, and each when re-wraps Result.Failure with the same error, so
 * failures pass through unmapped. The two constructor values are the only state, and
 * imageUrlProvider is handed to toRoomDetail wherever a room detail is answered. The private
 * extension mappers at the end serve saveRoomAttributes and getAttributes, and nothing here orders
 * the calls; saveRoomGeoInfo fixes its creationStep to "Map" while the other saves take it from
 * the body.
 */
package Ga

import app.bradador.api.RoomRegistrationApi
import app.common.result.Result
import app.bradador.model.RoomType
import app.bradador.model.SaveRoomTypeBody
import ir.cyvimex.new_room_registration.data.model.room_type.SaveRoomTypeBodyDto
import app.pricing.RoomPrice
import app.room.SaveRoomArea
import app.room2.RoomAttribute
import cynovo.SaveRoomAttributesBody
import image.url.ImageUrlProvider
import room.model.RoomDetail
import ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto
import app.building.SaveBuildingInfoBody
import ir.cyvimex.new_room_registration.data.model.building_info.SaveBuildingInfoBodyDto
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto
import ir.cyvimex.new_room_registration.data.model.save_room_attributes.SaveCynoVoBodyDto
import syvemex.RoomRule
import app.location2.City
import app.location2.Country
import app.location2.Province
import app.location2.Request
import app.location2.Response
import ir.cyvimex.new_room_registration.data.model.location.SaveLocationInformationDto
import ir.cyvimex.new_room_registration.data.model.geo_info.SaveRoomGeoInfoBodyDto
import app.location.RoomGeoInfo

/**
 * The room registration repository: sends each registration step through [RoomRegistrationApi], mapping
 * the app's request models to the API's bodies.
 */
class NewRoomRegistrationRepositoryImpl internal constructor(
    internal val api: RoomRegistrationApi,
    val imageUrlProvider: ImageUrlProvider,
) {

    /**
     * Saves one step of the room (the step named by creationStep) with the fields it carries.
     */
    internal suspend fun saveRoomAttributes(body: SaveRoomAttributesBody): Result<Unit> =
        api.saveRoomAttributes(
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
                // The response's list sits in result.value.value, and when it is null, orEmpty
                // makes the call succeed with an empty list instead of failing. A missing id
                // becomes 0L, so a type sent without an id reads as id 0. Arguments are positional
                // and must follow RoomType's parameter order; swapping two of the same type still
                // compiles but silently exchanges their values.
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

    /** The host's share of a night's price for room [roomId], in percent. */
    suspend fun getHostShare(roomId: Long): Result<Double> = api.getHostSharePercent(roomId)

    /** Saves the building info step: the attributes of the room's own area; gives the room as saved. */
    suspend fun saveBuildingInfo(body: SaveBuildingInfoBody): Result<RoomDetail> =
        when (val result = api.saveBuildingInfo(
            SaveBuildingInfoBodyDto(
                roomId = body.roomId,
                creationStep = body.creationStep,
                roomAreas = body.roomAreas.map { area ->
                    SaveBuildingInfoBodyDto.RoomAreaDto(area.roomAreaType, area.roomAreaTypeName,
                        area.cynoVo.map { SaveBuildingInfoBodyDto.RoomAttributeDto(it.attributeId, it.attributeValueId, it.value) })
                },
            )
        )) {
            is Result.Success -> Result.Success(result.value.toRoomDetail(imageUrlProvider))
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Saves the geo information step (the map pin, the dirt road and the foot path); gives the room as saved. */
    suspend fun saveRoomGeoInfo(body: RoomGeoInfo): Result<RoomDetail> =
        when (val result = api.saveRoomGeoInfo(
            SaveRoomGeoInfoBodyDto(
                creationStep = "Map", roomId = body.id, latitude = body.selectedLatitude, longitude = body.selectedLongitude,
                hasFootPath = body.locationHasFootPath, footPathDescription = body.footPathDescription,
                hasDirtRoad = body.locationHasRuggedRoad, dirtRoadDescription = body.ruggedRoadDescription,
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

    /** The countries a room can stand in. */
    suspend fun getCountries(): Result<List<Country>> =
        when (val result = api.getAllCountries()) {
            is Result.Success -> Result.Success(result.value.map {
                // Fields are copied positionally and unchanged, so their order must match
                // Country's parameters; two swapped arguments of the same type would compile and
                // exchange values without any error.
                Country(it.agencyId, it.alternativeNames, it.code, it.countryId, it.createdBy, it.currencyId, it.description,
                    it.enName, it.faName, it.id, it.isArchived, it.latitude, it.longitude, it.timeZone)
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The provinces (states) of country [countryId]. */
    suspend fun getProvinces(countryId: Long): Result<List<Province>> =
        when (val result = api.getStatesByCountryId(countryId)) {
            is Result.Success -> Result.Success(result.value.map {
                // Same positional copy as for countries; countryFaName and the two noIndex flags
                // are taken from the response as they are, and the list keeps the API's order.
                Province(it.agencyId, it.alternativeNames, it.code, it.countryFaName, it.countryId, it.createdBy, it.description,
                    it.enName, it.faName, it.id, it.isArchived, it.latitude, it.longitude, it.noIndexByAdmin, it.noIndexBySystem,
                    it.stateId, it.timeZone)
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** The cities of province [provinceId]. */
    suspend fun getCities(provinceId: Long): Result<List<City>> =
        when (val result = api.getCitiesByStateId(provinceId)) {
            is Result.Success -> Result.Success(result.value.map {
                // Positional copy again; countOfUse and order are carried over but the list is not
                // sorted by them, so the cities stay in the API's order.
                City(it.agencyId, it.alternativeNames, it.code, it.countOfUse, it.createdBy, it.description, it.enName,
                    it.faName, it.id, it.isArchived, it.latitude, it.longitude, it.noIndexByAdmin, it.noIndexBySystem, it.order,
                    it.stateFaName, it.stateId, it.timeZone)
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /** Saves the location step (country, province, city, address, postal code) of the room. */
    suspend fun saveRoomLocationInformation(body: Request): Result<Response> =
        when (val result = api.saveLocationInformation(
            SaveLocationInformationDto.Request(
                address = body.address, cityId = body.cityId, countryId = body.countryId, creationStep = body.creationStep,
                latitude = body.latitude, longitude = body.longitude, roomId = body.roomId, stateId = body.stateId,
                zipCode = body.zipCode,
            )
        )) {
            is Result.Success -> Result.Success(result.value.let {
                // The saved room comes back as a Response built from 25 positional fields of the
                // DTO inside let. roomAreas is handed over without mapping, so the DTO's type for
                // it must fit Response's parameter as it stands.
                Response(it.address, it.area, it.bedRoom, it.cityId, it.countryId, it.creationStep, it.extraPersonCapacity,
                    it.floorType, it.fullTimeReception, it.hasDirtRoad, it.hasFootPath, it.id, it.ignoreThis, it.latitude,
                    it.longitude, it.maxNights, it.minNights, it.ownerType, it.personCapacity, it.roomAreas, it.roomId,
                    it.roomStatus, it.roomTypeId, it.stateId, it.zipCode)
            })
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * Maps one attribute for getAttributes field by field under the same names. Flat fields are
     * copied unchanged, and only the nested set and the value list are rebuilt into model types.
     */
    private fun RoomAttributeItemDto.toRoomAttribute() = RoomAttribute(
        attribute = attribute,
        attributeId = attributeId,
        attributeName = attributeName,
        attributeSet = attributeSet?.let {
            // A null attributeSet stays null; otherwise its seven fields are copied into the
            // model's own AttributeSet.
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
            // mapTo(ArrayList()) gives a new ArrayList for each attribute, so the model never
            // holds the DTO's list. A null attributeValues stays null rather than becoming an
            // empty list.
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

    /**
     * Maps one area for saveRoomAttributes. roomId is sent as text, so 15 becomes "15", and a null
     * id stays null. A null cynoVo also stays null instead of becoming an empty list.
     */
    private fun SaveRoomArea.toDto() = SaveCynoVoBodyDto.RoomAreaDto(
        roomAreaType = roomAreaType,
        roomId = roomId?.toString(),
        cynoVo = cynoVo?.map {
            // Unlike the three-field attribute DTOs of the building info and the pool and parking
            // saves, this one also carries each attribute's id, roomAreaId and description.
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

    /**
     * Only renames ruleType to ruleSetType; selectedRuleId and description are copied unchanged.
     */
    private fun RoomRule.toDto() = SyveMexDto(
        selectedRuleId = selectedRuleId,
        ruleSetType = ruleType,
        description = description,
    )

    /**
     * Copies the six prices one to one with no conversion. saveRoomAttributes calls it only on a
     * non-null roomPrice, so a missing price is sent as null.
     */
    private fun RoomPrice.toDto() = RoomPriceDto(
        basePrice = basePrice,
        weekendPrice = weekendPrice,
        nowruzPrice = nowruzPrice,
        summerPrice = summerPrice,
        holidayPrice = holidayPrice,
        extraPersonPrice = extraPersonPrice,
    )
}
