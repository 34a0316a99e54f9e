/*
 * Reads and writes SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto as a JSON object with two
 * string keys, "attributeId" and "attributeValueId", both handled by one shared nullable string
 * adapter. fromJson marks the keys it finds in a bit mask, which decides between the plain
 * constructor and a cached defaults constructor; toJson writes both keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SaveRoomTypeBodyDto_RoomAreaDto_RoomAttributeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto>() {

    /**
     * Cached after the first lookup so later reads with missing keys skip reflection; two racing
     * threads may each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("attributeId", "attributeValueId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attributeId")

    override fun fromJson(reader: JsonReader): SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto {
        var attributeId: String? = null
        var attributeValueId: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index follows the options order: 0 for "attributeId", 1 for
            // "attributeValueId", -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    attributeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    attributeValueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"attributeId":"5"} alone clears only bit 0, giving -2, so this check fails
        // and bit 1 asks the synthetic constructor for attributeValueId's default; both keys give
        // -4.
        if (mask0 == -4) {
            return SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto(
                attributeId = attributeId,
                attributeValueId = attributeValueId,
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto> = this.constructorRef
            ?: SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(attributeId, attributeValueId, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto?,
    ) {
        // Only the top-level value is checked here; callers that need null support wrap the
        // adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value_.attributeId)

        writer.name("attributeValueId")
        nullableStringAdapter.toJson(writer, value_.attributeValueId)
        writer.endObject()
    }

    /**
     * Fixed label, so logs show which generated adapter is in use.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto)"
}
