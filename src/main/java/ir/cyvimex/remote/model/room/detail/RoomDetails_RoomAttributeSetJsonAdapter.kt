/*
 * Converts a RoomAttributeSet to and from a JSON object with id, name, icon, countable and a
 * nested attributes array. The scalar fields go through shared Long, String and Boolean adapters.
 * The array is handed to a list adapter that Moshi builds for List<RoomAttribute>, so each element
 * is decoded by whatever RoomAttribute adapter Moshi resolves. Absent keys leave their property
 * null, and toJson writes all five keys in the order of options.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttribute
import ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttributeSet

class RoomDetails_RoomAttributeSetJsonAdapter(moshi: Moshi) : JsonAdapter<RoomAttributeSet>() {
    /**
     * Indices 0 to 4 match the branches in fromJson, with attributes last at index 4.
     */
    private val options = JsonReader.Options.of("id", "name", "icon", "countable", "attributes")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by name and icon; the name argument refers only to the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "countable")

    /**
     * Requested by the parameterized List type, so Moshi supplies the list handling and the
     * element adapter together.
     */
    private val nullableListOfNullableRoomAttributeAdapter =
        moshi.adapter<List<ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttribute>?>(
            Types.newParameterizedType(List::class.java, RoomAttribute::class.java),
            emptySet(),
            "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.RoomAttributeSet)"

    override fun fromJson(reader: JsonReader): RoomAttributeSet {
        var id: Long? = null
        var name: String? = null
        var icon: String? = null
        // Stays null when the key is absent, so callers see three states: true, false and unknown.
        var countable: Boolean? = null
        var attributes: List<ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttribute>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    countable = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    // The whole array, including nested objects, is consumed by this one call; a
                    // JSON null gives a null list, while an empty array gives an empty list.
                    attributes = nullableListOfNullableRoomAttributeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their full values, including nested arrays or
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomAttributeSet(id = id,
            name = name,
            icon = icon,
            countable = countable,
            attributes = attributes)
    }

    /**
     * Rejects a null RoomAttributeSet; a null attributes list is passed to the list adapter, and
     * the writer's serializeNulls setting decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value_: RoomAttributeSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("countable")
        nullableBooleanAdapter.toJson(writer, value_.countable)
        writer.name("attributes")
        nullableListOfNullableRoomAttributeAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
