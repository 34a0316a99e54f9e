/*
 * Converts RoomDetails.SyveMex to and from a JSON object of seven keys, two of them renamed:
 * "ruleId" fills id and "status" fills isActive, while the other five keys match their property
 * names. fromJson dispatches each key by its position in options to a Long, String or Boolean
 * delegate adapter obtained from Moshi at construction. It leaves absent keys null and builds the
 * object after the closing brace is consumed. toJson writes all seven keys in options order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomDetails_SyveMexJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomDetails.SyveMex>() {
    /**
     * Positions 0 to 6 are the case numbers in fromJson, so adding or reordering a key means
     * changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ruleId",
            "name", "shortName", "status", "icon", "ruleSetType", "description")

    /**
     * javaObjectType requests the boxed java.lang.Long, which can hold JSON null where primitive
     * long could not. The Boolean adapter below uses the same pattern.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): RoomDetails.SyveMex? {
        var id: Long? = null
        var name: String? = null
        var shortName: String? = null
        var isActive: Boolean? = null
        var icon: String? = null
        var ruleSetType: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"ruleId":7,"status":false,"extra":[1]} sets id to 7 and isActive to false.
            // It skips "extra" along with its whole array and leaves the five other properties
            // null.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> shortName = nullableStringAdapter.fromJson(reader)
                3 -> isActive = nullableBooleanAdapter.fromJson(reader)
                4 -> icon = nullableStringAdapter.fromJson(reader)
                5 -> ruleSetType = nullableStringAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomDetails.SyveMex(
            id = id,
            name = name,
            shortName = shortName,
            isActive = isActive,
            icon = icon,
            ruleSetType = ruleSetType,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomDetails.SyveMex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ruleId")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        // isActive is written under "status", the same key fromJson reads, so a round trip keeps
        // the value.
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("ruleSetType")
        nullableStringAdapter.toJson(writer, value_.ruleSetType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.SyveMex)"
}
