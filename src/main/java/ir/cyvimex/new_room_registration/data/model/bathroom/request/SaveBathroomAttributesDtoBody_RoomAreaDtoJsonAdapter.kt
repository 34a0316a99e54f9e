/*
 * Moshi adapter that converts a RoomAreaDto to and from a JSON object with the keys roomAreaType,
 * roomId and cynoVo, and it serves each element of the roomAreas list. fromJson accepts the keys
 * in any order and delegates each value to a field adapter, while toJson writes the three keys in
 * a fixed order. Unlike the outer body, roomId here is read as a JSON number into a Long, and
 * cynoVo is passed to the adapter Moshi resolves for List<RoomAttributeDto>.
 */
package ir.cyvimex.new_room_registration.data.model.bathroom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SaveBathroomAttributesDtoBody_RoomAreaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveBathroomAttributesDtoBody.RoomAreaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomAreaType",
        "roomId",
        "cynoVo"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "roomAreaType"
    )

    /**
     * javaObjectType requests the boxed java.lang.Long rather than the primitive long, which
     * matches the nullable Long? field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "roomId"
    )

    private val nullableListOfRoomAttributeDtoAdapter:
            JsonAdapter<List<SaveBathroomAttributesDtoBody.RoomAttributeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveBathroomAttributesDtoBody.RoomAttributeDto::class.java
            ),
            emptySet(),
            "cynoVo"
        )

    override fun fromJson(reader: JsonReader): SaveBathroomAttributesDtoBody.RoomAreaDto {
        var roomAreaType: String? = null
        var roomId: Long? = null
        var cynoVo: List<SaveBathroomAttributesDtoBody.RoomAttributeDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomAreaType = nullableStringAdapter.fromJson(reader)
                1 -> roomId = nullableLongAdapter.fromJson(reader)
                2 -> cynoVo = nullableListOfRoomAttributeDtoAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key yields -1, and its name and value are dropped, so extra
                    // fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the JSON leaves its field null in the result.
        return SaveBathroomAttributesDtoBody.RoomAreaDto(
            roomAreaType = roomAreaType,
            roomId = roomId,
            cynoVo = cynoVo
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveBathroomAttributesDtoBody.RoomAreaDto?) {
        // A null value is rejected here, and writing a null requires the adapter to be wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("roomAreaType")
        nullableStringAdapter.toJson(writer, value.roomAreaType)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("cynoVo")
        nullableListOfRoomAttributeDtoAdapter.toJson(writer, value.cynoVo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveBathroomAttributesDtoBody.RoomAreaDto)"
}
