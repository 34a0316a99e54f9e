/*
 * Converts RoomAreasDto to and from JSON, with each field routed to an adapter for its type. Moshi
 * hands out the adapters once, in the constructor. fromJson gathers values into locals while
 * walking the object and skips unknown keys. It builds the object only after endObject, and it is
 * the one place where a missing or null id is rejected. toJson writes all five keys in declaration
 * order.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

internal class RoomAreasDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomAreasDto>(){
    private val options = JsonReader.Options.of(
        "id", "roomAreaType", "roomAreaTypeName", "cynoVo", "roomId"
    )
    /**
     * Long::class.java is the primitive long type, used for the required id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "roomAreaType")
    /**
     * A parameterized List type, so Moshi supplies a list adapter that decodes each element with
     * the RoomAttributeDto adapter.
     */
    private val nullableListOfRoomAttributeDtoAdapter: JsonAdapter<List<RoomAreasDto.RoomAttributeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomAreasDto.RoomAttributeDto::class.java
            ), emptySet(), "cynoVo"
        )
    /**
     * javaObjectType asks for the boxed Long, whose Moshi adapter accepts JSON null and returns
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")


    override fun fromJson(reader: JsonReader): RoomAreasDto {
        reader.beginObject()
        var id: Long? = null
        var roomAreaType: String? = null
        var roomAreaTypeName: String? = null
        var cynoVo: List<RoomAreasDto.RoomAttributeDto>? = null
        var roomId: Long? = null
        while (reader.hasNext()) {
            // Branch numbers are positions in options; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id is rejected at once by unexpectedNull, naming both the
                    // property and the JSON key.
                    id = longAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    roomAreaType = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    roomAreaTypeName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    cynoVo = nullableListOfRoomAttributeDtoAdapter.fromJson(reader)
                }
                4 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Reaching here with id still null means the key never appeared, for example {"roomId":
        // 5}, which raises missingProperty.
        return RoomAreasDto(
            id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
            roomAreaType = roomAreaType,
            roomAreaTypeName = roomAreaTypeName,
            cynoVo = cynoVo,
            roomId = roomId
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomAreasDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("roomAreaType")
        nullableStringAdapter.toJson(writer, value.roomAreaType)
        writer.name("roomAreaTypeName")
        nullableStringAdapter.toJson(writer, value.roomAreaTypeName)
        writer.name("cynoVo")
        // The list is written element by element through the RoomAttributeDto adapter.
        nullableListOfRoomAttributeDtoAdapter.toJson(writer, value.cynoVo)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RoomAreasDto").append(')')
    }
}
