/*
 * Converts RoomMediaDto to and from a JSON object holding a gallery list of Long ids, an id and a
 * main image id. fromJson reads known keys in any order, skips unknown ones, and clears one mask
 * bit per key found. With all three keys present it calls the primary constructor. Otherwise it
 * calls the cached, reflected default-argument constructor with the mask, so that absent keys take
 * their defaults. toJson always writes all three keys.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON adapter for [RoomListDto.RoomDto.RoomMediaDto].
 * Only handles galleryImagesId, id, and mainImageId, ignoring other fields.
 */
class RoomListDto_RoomDto_RoomMediaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomListDto.RoomDto.RoomMediaDto>() {

    @Volatile
    private var constructorRef: Constructor<RoomListDto.RoomDto.RoomMediaDto>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("galleryImagesId", "id", "mainImageId")

    /**
     * Built for List<Long> but typed List<Long?>?, so both the list itself and its elements may be
     * null.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "galleryImagesId"
        )

    /**
     * One adapter serves both id and mainImageId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id"
        )

    override fun fromJson(reader: JsonReader): RoomListDto.RoomDto.RoomMediaDto? {
        var galleryImagesId: List<Long?>? = null
        var id: Long? = null
        var mainImageId: Long? = null
        // One bit per field, cleared once the field has been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options order: 0 galleryImagesId, 1 id, 2 mainImageId.
            when (reader.selectName(options)) {
                0 -> {
                    galleryImagesId = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mainImageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                // Unknown field: skip name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 to 2 cleared is -8, meaning all three keys were present; a key holding
        // explicit null still counts as present.
        if (mask == -8) {
            return RoomListDto.RoomDto.RoomMediaDto(
                galleryImagesId = galleryImagesId,
                id = id,
                mainImageId = mainImageId
            )
        }
        // Missing fields are left to the constructor's default values
        val constructor = constructorRef
            ?: RoomListDto.RoomDto.RoomMediaDto::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
        // Worked case: JSON with only "id" gives -1 and ~2 = -3, so bits 0 and 2 stay set and the
        // galleryImagesId and mainImageId defaults apply.
        return constructor.newInstance(galleryImagesId, id, mainImageId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RoomListDto.RoomDto.RoomMediaDto?) {
        // A null value throws; callers that need to write null must wrap the adapter with
        // nullSafe().
        val safe = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // The three keys are written in options order, with null values passed on to their
        // adapters.
        writer.beginObject()
        writer.name("galleryImagesId")
        nullableListOfLongAdapter.toJson(writer, safe.galleryImagesId)

        writer.name("id")
        nullableLongAdapter.toJson(writer, safe.id)

        writer.name("mainImageId")
        nullableLongAdapter.toJson(writer, safe.mainImageId)

        writer.endObject()
    }

    /**
     * The capacity 54 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(RoomListDto.RoomDto.RoomMediaDto)") }
}
