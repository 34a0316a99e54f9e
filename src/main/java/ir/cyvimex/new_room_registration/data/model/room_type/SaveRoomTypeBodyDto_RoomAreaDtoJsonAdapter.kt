/*
 * Converts SaveRoomTypeBodyDto.RoomAreaDto to and from a JSON object with the keys "roomAreaType"
 * and "cynoVo", reading and writing the list through a second adapter that Moshi builds for the
 * attribute type. fromJson uses a bit mask to record which keys it saw, then builds the object
 * either directly or through a cached defaults constructor; toJson writes both keys in a fixed
 * order.
 */
package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SaveRoomTypeBodyDto_RoomAreaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveRoomTypeBodyDto.RoomAreaDto>() {

    /**
     * Set on the first read that misses a key, so later reads skip reflection; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SaveRoomTypeBodyDto.RoomAreaDto>? = null

    /**
     * The index order matters: selectName returns 0 for "roomAreaType" and 1 for "cynoVo", which
     * are the branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("roomAreaType", "cynoVo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomAreaType")

    private val nullableListOfNullableRoomAttributeDtoAdapter: JsonAdapter<List<SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto::class.java,
            ),
            emptySet(),
            "cynoVo",
        )

    override fun fromJson(reader: JsonReader): SaveRoomTypeBodyDto.RoomAreaDto {
        var roomAreaType: String? = null
        var cynoVo: List<SaveRoomTypeBodyDto.RoomAreaDto.RoomAttributeDto>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present, because the value becomes
                    // null and the bit is cleared anyway.
                    roomAreaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cynoVo =
                        nullableListOfNullableRoomAttributeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // selectName gave -1 for an unknown key, so both its name and its whole value
                    // are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared, -1 and not 1 and not 2 gives -4, and the plain constructor is
        // used. If only "roomAreaType" is present the mask is -2, and the set bit 1 tells the
        // synthetic constructor to use cynoVo's default.
        if (mask0 == -4) {
            return SaveRoomTypeBodyDto.RoomAreaDto(
                roomAreaType = roomAreaType,
                cynoVo = cynoVo,
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<SaveRoomTypeBodyDto.RoomAreaDto> = this.constructorRef
            ?: SaveRoomTypeBodyDto.RoomAreaDto::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(roomAreaType, cynoVo, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SaveRoomTypeBodyDto.RoomAreaDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("roomAreaType")
        // For a null value, whether this pair appears depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.roomAreaType)

        writer.name("cynoVo")
        nullableListOfNullableRoomAttributeDtoAdapter.toJson(writer, value_.cynoVo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRoomTypeBodyDto.RoomAreaDto)"
}
