/*
 * Converts one JSON object with the keys attributeId, attributeValueId and value into a
 * SaveBuildingInfoBodyDto.RoomAttributeDto and back through Moshi's reader and writer. fromJson
 * accepts the keys in any order and reads each through one shared nullable string adapter. It
 * records which keys appeared in a bit mask, and that mask decides between the plain constructor
 * and a cached reflective one. toJson writes the three keys back in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.building_info

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SaveBuildingInfoBodyDto_RoomAttributeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaveBuildingInfoBodyDto.RoomAttributeDto>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("attributeId", "attributeValueId", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "attributeId"
    )

    /**
     * Filled by the first reflective lookup and reused afterwards; it is volatile so other threads
     * see the stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SaveBuildingInfoBodyDto.RoomAttributeDto>? = null


    override fun toString(): String =
        "GeneratedJsonAdapter(SaveBuildingInfoBodyDto.RoomAttributeDto)"

    override fun fromJson(reader: JsonReader): SaveBuildingInfoBodyDto.RoomAttributeDto {
        var attributeId: String? = null
        var attributeValueId: String? = null
        var value: String? = null
        // All bits start set, and each key that is read clears its own bit: bit 0 for attributeId,
        // bit 1 for attributeValueId, bit 2 for value. An explicit JSON null still counts as read,
        // and a repeated key simply overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader is left at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    attributeId = nullableStringAdapter.fromJson(reader)
                    mask =
                        mask and 0xfffffffe.toInt()
                }

                1 -> {
                    attributeValueId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Every read field clears its bit; if all were present the primary constructor is used directly.
        return if (mask == -8) SaveBuildingInfoBodyDto.RoomAttributeDto(
            attributeId, attributeValueId, value
        ) else {
            // Example: if value is absent, the mask ends as -1 & ~1 & ~2 = -4, bit 2 stays set,
            // and the mask-taking constructor is told that value was not supplied.
            val localConstructor = this.constructorRef ?: (
                    SaveBuildingInfoBodyDto.RoomAttributeDto::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                    ))
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                attributeId, attributeValueId, value, mask,  /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveBuildingInfoBodyDto.RoomAttributeDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value.attributeId)
        writer.name("attributeValueId")
        nullableStringAdapter.toJson(writer, value.attributeValueId)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

}
