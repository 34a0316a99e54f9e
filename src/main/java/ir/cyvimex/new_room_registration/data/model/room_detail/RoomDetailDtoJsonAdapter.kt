/*
 * Converts RoomDetailDto to and from a JSON object with Moshi. Each of the 44 property names maps
 * to a delegate adapter that is built once from the supplied Moshi instance and shared by every
 * property of the same type. While reading, fromJson clears one bit per property it finds, spread
 * over two Int masks. When every property was present, it calls the primary constructor directly.
 * Otherwise it calls a reflective default-filling constructor, which is looked up on first need
 * and then cached. toJson writes every property back under the same names, in the same order as
 * the read table.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaDto
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtil

/**
 * Holds no per-call state apart from the cached constructor, so a single instance can serve
 * repeated fromJson and toJson calls.
 */
class RoomDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomDetailDto>() {

    @Volatile
    private var constructorRef: Constructor<RoomDetailDto>? = null

    /**
     * The position of each name is the index that selectName returns, and the when branch and mask
     * bit both depend on it. Index i below 32 maps to bit i of mask0, and index 32 and above maps
     * to bit i minus 32 of mask1. For example, "roomId" at index 32 is bit 0 of mask1. Reordering,
     * adding or removing a name means updating the branches, the mask check and both constructor
     * argument lists to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "area", "bedRoom", "cancelRuleType", "cancelRuleTypeDescription",
        "cancelRuleTypeTitle", "cancelType", "checkIn", "checkInEnd", "checkInStart",
        "checkOut", "cityId", "countryId", "creationStep", "description",
        "descriptionTitle", "dirtRoadDescription", "extraPersonCapacity", "floorType",
        "footPathDescription", "fullTimeReception", "hasDirtRoad", "hasFootPath", "hostId",
        "id", "latitude", "longitude", "maxNights", "minNights",
        "ownerType", "personCapacity", "rentType", "roomId", "roomName",
        "roomStatus", "roomTypeId", "seoTitle", "stateId", "zipCode",
        "roomAreas", "roomDraleRoAccesses", "torviDex", "roomPrice", "roomMedia"
    )

    /**
     * A single String adapter serves every String property, not only address. The name argument
     * only labels the adapter, for instance in error messages, and the same holds for the other
     * delegates.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * The boxed Long type, from javaObjectType, lets a JSON null become a Kotlin null instead of
     * failing as a primitive would. This one adapter serves area, bedRoom, the id fields and the
     * other Long properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "area")

    /**
     * Serves extraPersonCapacity, maxNights, minNights and personCapacity. All of them are boxed,
     * so a JSON null is accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "extraPersonCapacity")

    /**
     * Serves fullTimeReception, hasDirtRoad and hasFootPath. All of them are boxed, so a JSON null
     * is accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullTimeReception")

    /**
     * Serves both latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * The parameterized List<RoomAreasDto> type makes Moshi choose the element adapter for
     * RoomAreasDto, so each array element is decoded as that type.
     */
    private val nullableListOfRoomAreasDtoAdapter: JsonAdapter<List<RoomAreasDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomAreasDto::class.java
            ), emptySet(), "roomAreas"
        )

    /**
     * Decodes the roomDraleRoAccesses array element by element as RoomDraleRoDto.
     */
    private val nullableListOfRoomDraleRoDtoAdapter: JsonAdapter<List<RoomDraleRoDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomDraleRoDto::class.java
            ), emptySet(), "roomDraleRoAccesses"
        )

    /**
     * Decodes the torviDex array element by element as SyveMexDto.
     */
    private val nullableListOfSyveMexDtoAdapter: JsonAdapter<List<SyveMexDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SyveMexDto::class.java
            ), emptySet(), "torviDex"
        )

    /**
     * Delegates the nested roomPrice object to whatever adapter Moshi has for RoomPriceDto.
     */
    private val nullableRoomPriceDtoAdapter: JsonAdapter<RoomPriceDto?> =
        moshi.adapter(RoomPriceDto::class.java, emptySet(), "roomPrice")

    /**
     * Delegates the nested roomMedia object to whatever adapter Moshi has for RoomMediaDto.
     */
    private val nullableRoomMediaDtoAdapter: JsonAdapter<RoomMediaDto?> =
        moshi.adapter(RoomMediaDto::class.java, emptySet(), "roomMedia")

    /**
     * Returns a new RoomDetailDto and never returns null. Input that is not an object makes
     * beginObject throw, and a delegate's parse error ends the read.
     */
    override fun fromJson(reader: JsonReader): RoomDetailDto? {
        // Must come before the name loop, and endObject must follow it. The reader has to be
        // positioned at the start of an object.
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; properties left unset take the constructor's defaults.
        var mask0 = -1
        // Every local starts as null. A property that was never read keeps null here, but its mask
        // bit stays set, so the constructor default replaces that null later.
        var address: String? = null
        var area: Long? = null
        var bedRoom: Long? = null
        var cancelRuleType: String? = null
        var cancelRuleTypeDescription: String? = null
        var cancelRuleTypeTitle: String? = null
        var cancelType: String? = null
        var checkIn: String? = null
        var checkInEnd: String? = null
        var checkInStart: String? = null
        var checkOut: String? = null
        var cityId: Long? = null
        var countryId: Long? = null
        var creationStep: String? = null
        var description: String? = null
        var descriptionTitle: String? = null
        var dirtRoadDescription: String? = null
        var extraPersonCapacity: Int? = null
        var floorType: String? = null
        var footPathDescription: String? = null
        var fullTimeReception: Boolean? = null
        var hasDirtRoad: Boolean? = null
        var hasFootPath: Boolean? = null
        var hostId: Long? = null
        var id: Long? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var maxNights: Int? = null
        var minNights: Int? = null
        var ownerType: String? = null
        var personCapacity: Int? = null
        var rentType: String? = null
        var roomId: Long? = null
        var roomName: String? = null
        var roomStatus: String? = null
        var roomTypeId: Long? = null
        var seoTitle: String? = null
        var stateId: Long? = null
        var zipCode: String? = null
        var roomAreas: List<RoomAreasDto>? = null
        var roomDraleRoAccesses: List<RoomDraleRoDto>? = null
        var torviDex: List<SyveMexDto>? = null
        var roomPrice: RoomPriceDto? = null
        var roomMedia: RoomMediaDto? = null
        // Covers the 12 properties after index 31, which no longer fit in mask0. It also starts
        // with all bits set.
        var mask1 = -1
        // Names can come in any order. A repeated name overwrites the earlier value, and its bit
        // is simply cleared again.
        while (reader.hasNext()) {
            // Matches the next name against options and returns its index. An unknown name gives
            // -1, which skips both the name and its value so that the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null still clears the bit. The property then ends up null
                // rather than taking its constructor default, which separates "present but null"
                // from "absent".
                0 -> { address = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 0).inv() }
                1 -> { area = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 1).inv() }
                2 -> { bedRoom = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 2).inv() }
                3 -> { cancelRuleType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                4 -> { cancelRuleTypeDescription = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 4).inv() }
                5 -> { cancelRuleTypeTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 5).inv() }
                6 -> { cancelType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 6).inv() }
                7 -> { checkIn = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 7).inv() }
                8 -> { checkInEnd = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 8).inv() }
                9 -> { checkInStart = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 9).inv() }
                10 -> { checkOut = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 10).inv() }
                11 -> { cityId = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 11).inv() }
                12 -> { countryId = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 12).inv() }
                13 -> { creationStep = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 13).inv() }
                14 -> { description = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 14).inv() }
                15 -> { descriptionTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 15).inv() }
                16 -> { dirtRoadDescription = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 16).inv() }
                17 -> { extraPersonCapacity = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (1 shl 17).inv() }
                18 -> { floorType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 18).inv() }
                19 -> { footPathDescription = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 19).inv() }
                20 -> { fullTimeReception = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 20).inv() }
                21 -> { hasDirtRoad = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 21).inv() }
                22 -> { hasFootPath = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 22).inv() }
                23 -> { hostId = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 23).inv() }
                24 -> { id = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 24).inv() }
                25 -> { latitude = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and (1 shl 25).inv() }
                26 -> { longitude = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and (1 shl 26).inv() }
                27 -> { maxNights = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (1 shl 27).inv() }
                28 -> { minNights = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (1 shl 28).inv() }
                29 -> { ownerType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 29).inv() }
                30 -> { personCapacity = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (1 shl 30).inv() }
                // At index 31, 1 shl 31 is Int.MIN_VALUE. Its inverse clears only the sign bit, so
                // mask0 reaches 0 once all 32 of its properties have been seen.
                31 -> { rentType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 31).inv() }
                // Here the bit numbering restarts at 0 in mask1. Index 32 is bit 0 and index 43 is
                // bit 11.
                32 -> { roomId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and (1 shl 0).inv() }
                33 -> { roomName = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 1).inv() }
                34 -> { roomStatus = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 2).inv() }
                35 -> { roomTypeId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and (1 shl 3).inv() }
                36 -> { seoTitle = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 4).inv() }
                37 -> { stateId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and (1 shl 5).inv() }
                38 -> { zipCode = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 6).inv() }
                39 -> { roomAreas = nullableListOfRoomAreasDtoAdapter.fromJson(reader); mask1 = mask1 and (1 shl 7).inv() }
                40 -> { roomDraleRoAccesses = nullableListOfRoomDraleRoDtoAdapter.fromJson(reader); mask1 = mask1 and (1 shl 8).inv() }
                41 -> { torviDex = nullableListOfSyveMexDtoAdapter.fromJson(reader); mask1 = mask1 and (1 shl 9).inv() }
                42 -> { roomPrice = nullableRoomPriceDtoAdapter.fromJson(reader); mask1 = mask1 and (1 shl 10).inv() }
                43 -> { roomMedia = nullableRoomMediaDtoAdapter.fromJson(reader); mask1 = mask1 and (1 shl 11).inv() }
            }
        }
        // Consumes the closing brace. A caller reading a larger document then resumes after this
        // object.
        reader.endObject()
        // mask0 is 0 only when all of its 32 properties were read. -4096 has its low 12 bits clear
        // and every higher bit set, which means all 12 mask1 properties were read. If zipCode (bit
        // 6) is missing, for instance, mask1 is -4096 plus 64, which is -4032, and the reflective
        // path is used.
        if (mask0 == 0 && mask1 == -4096) {
            // All 44 values are known, so no defaults are needed and no reflection takes place.
            // The argument order must follow the constructor's parameter order.
            return RoomDetailDto(
                address, area, bedRoom, cancelRuleType, cancelRuleTypeDescription, cancelRuleTypeTitle,
                cancelType, checkIn, checkInEnd, checkInStart, checkOut, cityId, countryId, creationStep,
                description, descriptionTitle, dirtRoadDescription, extraPersonCapacity, floorType,
                footPathDescription, fullTimeReception, hasDirtRoad, hasFootPath, hostId, id, latitude,
                longitude, maxNights, minNights, ownerType, personCapacity, rentType, roomId, roomName,
                roomStatus, roomTypeId, seoTitle, stateId, zipCode, roomAreas, roomDraleRoAccesses,
                torviDex, roomPrice, roomMedia
            )
        }
        // Some properties were absent: use the synthetic constructor that fills in default values.
        val localConstructor: Constructor<RoomDetailDto> = this.constructorRef
            ?: RoomDetailDto::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                RoomPriceDto::class.java,
                RoomMediaDto::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the 44 values, then both masks, then null for the marker parameter. Each set bit
        // tells the constructor to ignore the matching argument and use that property's default.
        // Arguments are matched by position against the parameter types looked up above, so both
        // lists have to keep the same order.
        return localConstructor.newInstance(
            address, area, bedRoom, cancelRuleType, cancelRuleTypeDescription, cancelRuleTypeTitle,
            cancelType, checkIn, checkInEnd, checkInStart, checkOut, cityId, countryId, creationStep,
            description, descriptionTitle, dirtRoadDescription, extraPersonCapacity, floorType,
            footPathDescription, fullTimeReception, hasDirtRoad, hasFootPath, hostId, id, latitude,
            longitude, maxNights, minNights, ownerType, personCapacity, rentType, roomId, roomName,
            roomStatus, roomTypeId, seoTitle, stateId, zipCode, roomAreas, roomDraleRoAccesses,
            torviDex, roomPrice, roomMedia, mask0, mask1, null
        )
    }

    /**
     * Writes every property in the same order as options, so a value read and then written keeps
     * its key order. A null RoomDetailDto throws, so callers that may pass null need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RoomDetailDto?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Each name is followed by a call to its delegate adapter. Whether a null property
        // actually appears in the output depends on the writer's serializeNulls setting, not on
        // this method.
        writer.beginObject()
        writer.name("address"); nullableStringAdapter.toJson(writer, value.address)
        writer.name("area"); nullableLongAdapter.toJson(writer, value.area)
        writer.name("bedRoom"); nullableLongAdapter.toJson(writer, value.bedRoom)
        writer.name("cancelRuleType"); nullableStringAdapter.toJson(writer, value.cancelRuleType)
        writer.name("cancelRuleTypeDescription"); nullableStringAdapter.toJson(writer, value.cancelRuleTypeDescription)
        writer.name("cancelRuleTypeTitle"); nullableStringAdapter.toJson(writer, value.cancelRuleTypeTitle)
        writer.name("cancelType"); nullableStringAdapter.toJson(writer, value.cancelType)
        writer.name("checkIn"); nullableStringAdapter.toJson(writer, value.checkIn)
        writer.name("checkInEnd"); nullableStringAdapter.toJson(writer, value.checkInEnd)
        writer.name("checkInStart"); nullableStringAdapter.toJson(writer, value.checkInStart)
        writer.name("checkOut"); nullableStringAdapter.toJson(writer, value.checkOut)
        writer.name("cityId"); nullableLongAdapter.toJson(writer, value.cityId)
        writer.name("countryId"); nullableLongAdapter.toJson(writer, value.countryId)
        writer.name("creationStep"); nullableStringAdapter.toJson(writer, value.creationStep)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("descriptionTitle"); nullableStringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("dirtRoadDescription"); nullableStringAdapter.toJson(writer, value.dirtRoadDescription)
        writer.name("extraPersonCapacity"); nullableIntAdapter.toJson(writer, value.extraPersonCapacity)
        writer.name("floorType"); nullableStringAdapter.toJson(writer, value.floorType)
        writer.name("footPathDescription"); nullableStringAdapter.toJson(writer, value.footPathDescription)
        writer.name("fullTimeReception"); nullableBooleanAdapter.toJson(writer, value.fullTimeReception)
        writer.name("hasDirtRoad"); nullableBooleanAdapter.toJson(writer, value.hasDirtRoad)
        writer.name("hasFootPath"); nullableBooleanAdapter.toJson(writer, value.hasFootPath)
        writer.name("hostId"); nullableLongAdapter.toJson(writer, value.hostId)
        writer.name("id"); nullableLongAdapter.toJson(writer, value.id)
        writer.name("latitude"); nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude"); nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("maxNights"); nullableIntAdapter.toJson(writer, value.maxNights)
        writer.name("minNights"); nullableIntAdapter.toJson(writer, value.minNights)
        writer.name("ownerType"); nullableStringAdapter.toJson(writer, value.ownerType)
        writer.name("personCapacity"); nullableIntAdapter.toJson(writer, value.personCapacity)
        writer.name("rentType"); nullableStringAdapter.toJson(writer, value.rentType)
        writer.name("roomId"); nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("roomName"); nullableStringAdapter.toJson(writer, value.roomName)
        writer.name("roomStatus"); nullableStringAdapter.toJson(writer, value.roomStatus)
        writer.name("roomTypeId"); nullableLongAdapter.toJson(writer, value.roomTypeId)
        writer.name("seoTitle"); nullableStringAdapter.toJson(writer, value.seoTitle)
        writer.name("stateId"); nullableLongAdapter.toJson(writer, value.stateId)
        writer.name("zipCode"); nullableStringAdapter.toJson(writer, value.zipCode)
        // The list adapters write each element through the element type's adapter. A null list is
        // handed to the writer as a null value, not as an empty array.
        writer.name("roomAreas"); nullableListOfRoomAreasDtoAdapter.toJson(writer, value.roomAreas)
        writer.name("roomDraleRoAccesses"); nullableListOfRoomDraleRoDtoAdapter.toJson(writer, value.roomDraleRoAccesses)
        writer.name("torviDex"); nullableListOfSyveMexDtoAdapter.toJson(writer, value.torviDex)
        writer.name("roomPrice"); nullableRoomPriceDtoAdapter.toJson(writer, value.roomPrice)
        writer.name("roomMedia"); nullableRoomMediaDtoAdapter.toJson(writer, value.roomMedia)
        // Closes the object opened above. A name without a matching value before this point would
        // leave the writer in an invalid state.
        writer.endObject()
    }

    /**
     * Used only as a readable label, for example when Moshi reports which adapter was in use.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RoomDetailDto)"
}
