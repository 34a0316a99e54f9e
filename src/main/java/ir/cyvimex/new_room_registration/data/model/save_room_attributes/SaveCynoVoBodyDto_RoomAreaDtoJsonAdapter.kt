/*
 * Converts the nested RoomAreaDto of the save-room body between JSON and the data object with
 * Moshi. It works like the outer adapter, with three known keys, but tracks no defaults, so
 * fromJson always calls the constructor directly. Missing keys and JSON nulls both leave the
 * property null. The list of RoomAttributeDto under "cynoVo" is handed to a list adapter obtained
 * from Moshi.
 */
package ir.cyvimex.new_room_registration.data.model.save_room_attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaveCynoVoBodyDto_RoomAreaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveCynoVoBodyDto.RoomAreaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomAreaType", "roomId", "cynoVo",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomAreaType")

    private val nullableListOfRoomAttributeDtoAdapter: JsonAdapter<List<SaveCynoVoBodyDto.RoomAttributeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveCynoVoBodyDto.RoomAttributeDto::class.java
            ),
            emptySet(), "cynoVo"
        )

    override fun fromJson(reader: JsonReader): SaveCynoVoBodyDto.RoomAreaDto? {
        var roomAreaType: String? = null
        // roomId is read as a String here, unlike the Long roomId of the outer body. The Moshi
        // string adapter also accepts a JSON number and returns its text.
        var roomId: String? = null
        var cynoVo: List<SaveCynoVoBodyDto.RoomAttributeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomAreaType = nullableStringAdapter.fromJson(reader)
                1 -> roomId = nullableStringAdapter.fromJson(reader)
                2 -> cynoVo = nullableListOfRoomAttributeDtoAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No mask is kept, so a repeated key keeps its last value and an absent key gives null.
        return SaveCynoVoBodyDto.RoomAreaDto(
            roomAreaType = roomAreaType,
            roomId = roomId,
            cynoVo = cynoVo
        )
    }

    /**
     * The three keys are written in the same order and spelling that options reads.
     */
    override fun toJson(writer: JsonWriter, value_: SaveCynoVoBodyDto.RoomAreaDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("roomAreaType")
        nullableStringAdapter.toJson(writer, value_.roomAreaType)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("cynoVo")
        nullableListOfRoomAttributeDtoAdapter.toJson(writer, value_.cynoVo)
        writer.endObject()
    }

    /**
     * 59 = 21 for "GeneratedJsonAdapter(" + 37 for "SaveCynoVoBodyDto.RoomAreaDto" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(")
        append("SaveCynoVoBodyDto.RoomAreaDto")
        append(')')
    }
}
