/*
 * Converts RoomAttributeIdDto to and from a JSON object with a single attributeId key, read and
 * written through Moshi's boxed Long adapter. While reading, fromJson clears a bit in a mask when
 * the key is seen. If the key was present, the primary constructor is called directly. Otherwise
 * Kotlin's synthetic default-argument constructor is found by reflection, cached, and called with
 * the mask so that the missing property takes its declared default.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON adapter for [RoomListDto.RoomDto.RoomAttributeIdDto].
 * Only handles `attributeId` and ignores other JSON fields.
 */
class RoomListDto_RoomDto_RoomAttributeIdDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomListDto.RoomDto.RoomAttributeIdDto>() {

    @Volatile
    private var constructorRef: Constructor<RoomListDto.RoomDto.RoomAttributeIdDto>? = null

    /**
     * selectName returns 0 for attributeId and -1 for any other name, which drives the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("attributeId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "attributeId"
        )

    override fun fromJson(reader: JsonReader): RoomListDto.RoomDto.RoomAttributeIdDto? {
        var attributeId: Long? = null
        // One bit per field, cleared once the field has been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Target field: attributeId
                0 -> {
                    // An explicit null still clears the bit, so "attributeId": null produces null
                    // and not the constructor default.
                    attributeId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                // Unknown field: skip name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2, which is reached only when attributeId was present, so
        // every value is known and no reflection is needed.
        if (mask == -2) {
            return RoomListDto.RoomDto.RoomAttributeIdDto(
                attributeId = attributeId
            )
        }
        // Missing fields are left to the constructor's default values
        val constructor = constructorRef
            ?: RoomListDto.RoomDto.RoomAttributeIdDto::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
        // Worked case: for {} the mask stays -1, and the set bit 0 tells the synthetic constructor
        // to use the default for attributeId; the trailing null fills the marker parameter.
        return constructor.newInstance(attributeId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RoomListDto.RoomDto.RoomAttributeIdDto?) {
        // A null value throws; callers that need to write null must wrap the adapter with
        // nullSafe().
        val safe = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("attributeId")
        // A null attributeId is still handed to the Long adapter; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, safe.attributeId)
        writer.endObject()
    }

    /**
     * The capacity 60 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(RoomListDto.RoomDto.RoomAttributeIdDto)") }
}
