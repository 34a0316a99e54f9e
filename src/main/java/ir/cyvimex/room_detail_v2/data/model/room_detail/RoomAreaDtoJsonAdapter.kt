/*
 * Reads and writes RoomAreaDto as a JSON object through Moshi. The constructor resolves three
 * delegate adapters once; one handles a list of RoomDetailItemDto, so nested items are parsed by
 * that type's own adapter. fromJson collects values into locals, which lets keys arrive in any
 * order, and builds the DTO only after the closing brace. toJson emits all five keys in a fixed
 * order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoomAreaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomAreaDto>() {

    /**
     * Index order must match the when branches; index 2 is the JSON key items, which lands in
     * roomAreaItems.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("description", "icon", "items", "name", "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "description")
    /**
     * Types.newParameterizedType builds List<RoomDetailItemDto> at runtime because a class literal
     * cannot carry the element type. The last argument names the property, roomAreaItems, not the
     * JSON key.
     */
    private val nullableListOfRoomDetailItemDtoAdapter:
        JsonAdapter<List<RoomDetailItemDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RoomDetailItemDto::class.java
        ),
        emptySet(), "roomAreaItems"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi
        .adapter(Int::class.javaObjectType, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(RoomAreaDto)"
    override fun fromJson(reader: JsonReader): RoomAreaDto {
        var description: String? = null
        var icon: String? = null
        var roomAreaItems: List<RoomDetailItemDto>? = null
        var name: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> roomAreaItems = nullableListOfRoomDetailItemDtoAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> order = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomAreaDto(
            description = description,
            icon = icon,
            roomAreaItems = roomAreaItems,
            name = name,
            order = order
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoomAreaDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("items")
        nullableListOfRoomDetailItemDtoAdapter.toJson(writer, value_.roomAreaItems)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
