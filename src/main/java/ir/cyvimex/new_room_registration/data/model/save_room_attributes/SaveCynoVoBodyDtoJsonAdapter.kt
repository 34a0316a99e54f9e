/*
 * Converts the save-room request body between JSON and SaveCynoVoBodyDto with Moshi, using typed
 * child adapters fetched once from the Moshi instance when the adapter is built. fromJson reads
 * the object key by key, turns each name into an index through options, and passes the value to
 * the matching child adapter. Only keys 14 and 15 also clear a bit in mask0. Once the object is
 * closed, mask0 picks either the plain constructor or a reflective defaults constructor, which is
 * looked up once and kept in constructorRef. toJson writes the properties back in the same order
 * as options and under the same JSON keys.
 */
package ir.cyvimex.new_room_registration.data.model.save_room_attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto
import java.lang.reflect.Constructor

/**
 * Reads and writes SaveCynoVoBodyDto. Only torviDex and roomPrice have tracked defaults.
 * Every other property that is missing from the JSON stays null.
 */
class SaveCynoVoBodyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveCynoVoBodyDto>() {
    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the branches in fromJson. The keys "OwnerType" and "syveMex" differ from the property names
     * ownerType and torviDex.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationStep", "roomId", "roomName", "description", "OwnerType", "roomAreas",
        "fullTimeReception", "checkInStart", "checkInEnd", "checkIn", "checkOut", "minNights",
        "maxNights", "cancelType", "syveMex", "roomPrice",
    )

    /**
     * One instance serves every String? property in both directions; the last argument names only
     * the first property it was requested for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creationStep")

    /**
     * Asking for the boxed java.lang.Long type gives an adapter that accepts and writes JSON null,
     * which the primitive long adapter would reject.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    private val nullableListOfRoomAreaDtoAdapter: JsonAdapter<List<SaveCynoVoBodyDto.RoomAreaDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveCynoVoBodyDto.RoomAreaDto::class.java
            ),
            emptySet(), "roomAreas"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullTimeReception")

    /**
     * The boxed Integer type is used for the same reason as the Long adapter, so minNights and
     * maxNights may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.javaObjectType, emptySet(), "minNights")

    private val nullableListOfSyveMexDtoAdapter: JsonAdapter<List<SyveMexDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SyveMexDto::class.java),
            emptySet(), "torviDex"
        )

    private val nullableRoomPriceDtoAdapter: JsonAdapter<RoomPriceDto?> =
        moshi.adapter(RoomPriceDto::class.java, emptySet(), "roomPrice")

    @Volatile
    private var constructorRef: Constructor<SaveCynoVoBodyDto>? = null

    /**
     * Unknown keys are skipped. A JSON null and a missing key give the same result for parameters
     * 0 to 13. They differ only for syveMex and roomPrice.
     */
    override fun fromJson(reader: JsonReader): SaveCynoVoBodyDto? {
        // Bits of parameters that have defaults are cleared once their value was read
        var mask0 = -1
        var creationStep: String? = null
        var roomId: Long? = null
        var roomName: String? = null
        var description: String? = null
        var ownerType: String? = null
        var roomAreas: List<SaveCynoVoBodyDto.RoomAreaDto>? = null
        var fullTimeReception: Boolean? = null
        var checkInStart: String? = null
        var checkInEnd: String? = null
        var checkIn: String? = null
        var checkOut: String? = null
        var minNights: Int? = null
        var maxNights: Int? = null
        var cancelType: String? = null
        var torviDex: List<SyveMexDto>? = null
        var roomPrice: RoomPriceDto? = null
        // beginObject throws if the next token is not an object, a JSON null included, so a
        // nullable body needs this adapter wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one, and a cleared
            // mask bit stays cleared.
            when (reader.selectName(options)) {
                0 -> creationStep = nullableStringAdapter.fromJson(reader)
                1 -> roomId = nullableLongAdapter.fromJson(reader)
                2 -> roomName = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> ownerType = nullableStringAdapter.fromJson(reader)
                5 -> roomAreas = nullableListOfRoomAreaDtoAdapter.fromJson(reader)
                6 -> fullTimeReception = nullableBooleanAdapter.fromJson(reader)
                7 -> checkInStart = nullableStringAdapter.fromJson(reader)
                8 -> checkInEnd = nullableStringAdapter.fromJson(reader)
                9 -> checkIn = nullableStringAdapter.fromJson(reader)
                10 -> checkOut = nullableStringAdapter.fromJson(reader)
                11 -> minNights = nullableIntAdapter.fromJson(reader)
                12 -> maxNights = nullableIntAdapter.fromJson(reader)
                13 -> cancelType = nullableStringAdapter.fromJson(reader)
                14 -> {
                    torviDex = nullableListOfSyveMexDtoAdapter.fromJson(reader)
                    // Example: {"syveMex": null} leaves torviDex null and clears bit 14, so the
                    // default is not used. If the key is missing, bit 14 stays set and the default
                    // applies.
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    roomPrice = nullableRoomPriceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -49153 is -1 with bits 14 and 15 cleared (-1 - 16384 - 32768). This path runs only when
        // both syveMex and roomPrice were present.
        if (mask0 == -49153) {
            return SaveCynoVoBodyDto(
                creationStep = creationStep,
                roomId = roomId,
                roomName = roomName,
                description = description,
                ownerType = ownerType,
                roomAreas = roomAreas,
                fullTimeReception = fullTimeReception,
                checkInStart = checkInStart,
                checkInEnd = checkInEnd,
                checkIn = checkIn,
                checkOut = checkOut,
                minNights = minNights,
                maxNights = maxNights,
                cancelType = cancelType,
                torviDex = torviDex,
                roomPrice = roomPrice
            )
        } else {
            // Missing values fall back to the defaults through the synthetic constructor
            val localConstructor: Constructor<SaveCynoVoBodyDto> = this.constructorRef
                ?: SaveCynoVoBodyDto::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, List::class.java,
                    RoomPriceDto::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor parameter list: the sixteen
            // properties, then the mask, then null for the marker. Example: syveMex present but
            // roomPrice missing gives mask0 = -1 & ~16384 = -16385. Bit 15 is still set, so
            // roomPrice takes its default while torviDex keeps the value that was read.
            return localConstructor.newInstance(
                creationStep, roomId, roomName, description, ownerType, roomAreas,
                fullTimeReception, checkInStart, checkInEnd, checkIn, checkOut, minNights,
                maxNights, cancelType, torviDex, roomPrice, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaveCynoVoBodyDto?) {
        if (value_ == null) {
            // A null DTO is rejected here instead of being written as JSON null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // A name is written for all sixteen properties. Whether a null value keeps its name in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value_.creationStep)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("OwnerType")
        nullableStringAdapter.toJson(writer, value_.ownerType)
        writer.name("roomAreas")
        nullableListOfRoomAreaDtoAdapter.toJson(writer, value_.roomAreas)
        writer.name("fullTimeReception")
        nullableBooleanAdapter.toJson(writer, value_.fullTimeReception)
        writer.name("checkInStart")
        nullableStringAdapter.toJson(writer, value_.checkInStart)
        writer.name("checkInEnd")
        nullableStringAdapter.toJson(writer, value_.checkInEnd)
        writer.name("checkIn")
        nullableStringAdapter.toJson(writer, value_.checkIn)
        writer.name("checkOut")
        nullableStringAdapter.toJson(writer, value_.checkOut)
        writer.name("minNights")
        nullableIntAdapter.toJson(writer, value_.minNights)
        writer.name("maxNights")
        nullableIntAdapter.toJson(writer, value_.maxNights)
        writer.name("cancelType")
        nullableStringAdapter.toJson(writer, value_.cancelType)
        // This writes "syveMex", the same key that fromJson reads, so a round trip keeps
        // torviDex.
        writer.name("syveMex")
        nullableListOfSyveMexDtoAdapter.toJson(writer, value_.torviDex)
        writer.name("roomPrice")
        nullableRoomPriceDtoAdapter.toJson(writer, value_.roomPrice)
        writer.endObject()
    }

    /**
     * buildString's argument is only an initial capacity, so the text is the same whatever the
     * number.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("SaveCynoVoBodyDto")
        append(')')
    }
}
