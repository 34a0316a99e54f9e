/*
 * Converts a single RoomAttributeDto between JSON and the data object with Moshi. All six keys are
 * tracked in mask0, one bit per position in options, and each bit is cleared when its key is read.
 * If all six keys were seen, fromJson calls the constructor directly. Otherwise it builds the
 * object through a cached reflective constructor that takes the mask, so the DTO's own defaults
 * fill only the keys that were absent. toJson writes all six properties back under the same keys.
 */
package ir.cyvimex.new_room_registration.data.model.save_room_attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveCynoVoBodyDto_RoomAttributeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveCynoVoBodyDto.RoomAttributeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeId", "attributeValueId", "value", "id", "roomAreaId", "description",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attributeId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SaveCynoVoBodyDto.RoomAttributeDto>? = null

    override fun fromJson(reader: JsonReader): SaveCynoVoBodyDto.RoomAttributeDto? {
        // Bits of parameters that have defaults are cleared once their value was read
        var mask0 = -1
        var attributeId: String? = null
        var attributeValueId: String? = null
        var value: String? = null
        var id: Long? = null
        var roomAreaId: Long? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributeId = nullableStringAdapter.fromJson(reader)
                    // Each case clears the bit at its options index: bit 0 here, then 2, 4, 8,
                    // 0x10 and 0x20. An explicit JSON null still clears the bit, so the property
                    // stays null instead of taking its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    attributeValueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    roomAreaId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared (-1 - 63), so this path runs only when all six keys
        // were present, whether their values were null or not.
        if (mask0 == -64) {
            return SaveCynoVoBodyDto.RoomAttributeDto(
                attributeId = attributeId,
                attributeValueId = attributeValueId,
                value = value,
                id = id,
                roomAreaId = roomAreaId,
                description = description
            )
        } else {
            // Missing values fall back to the defaults through the synthetic constructor
            val localConstructor: Constructor<SaveCynoVoBodyDto.RoomAttributeDto> = this.constructorRef
                ?: SaveCynoVoBodyDto.RoomAttributeDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"value":"a","id":5} leaves mask0 = -1 & ~4 & ~8 = -13. Bits 0, 1, 4 and 5
            // are still set, so attributeId, attributeValueId, roomAreaId and description take
            // their defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                attributeId, attributeValueId, value, id, roomAreaId, description, mask0, null
            )
        }
    }

    /**
     * Writing does not use the mask. A property that got its default on read is written with that
     * default value.
     */
    override fun toJson(writer: JsonWriter, value_: SaveCynoVoBodyDto.RoomAttributeDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value_.attributeId)
        writer.name("attributeValueId")
        nullableStringAdapter.toJson(writer, value_.attributeValueId)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("roomAreaId")
        nullableLongAdapter.toJson(writer, value_.roomAreaId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 64 = 21 for "GeneratedJsonAdapter(" + 42 for "SaveCynoVoBodyDto.RoomAttributeDto" +
     * 1 for ")".
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
        append("SaveCynoVoBodyDto.RoomAttributeDto")
        append(')')
    }
}
