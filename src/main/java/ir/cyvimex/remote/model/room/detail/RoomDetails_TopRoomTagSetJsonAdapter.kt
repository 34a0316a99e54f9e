/*
 * Converts RoomDetails.TopRoomTagSet to and from a JSON object whose four keys share their names
 * with the properties. A single nullable String adapter from Moshi serves all four fields in both
 * directions. fromJson fills local variables as keys arrive in any order and calls the constructor
 * at the end, and toJson writes the keys in options order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomDetails_TopRoomTagSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomDetails.TopRoomTagSet>() {
    /**
     * The case numbers 0 to 3 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagName",
            "tagCode", "tagBadge", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tagName")

    override fun fromJson(reader: JsonReader): RoomDetails.TopRoomTagSet? {
        var tagName: String? = null
        var tagCode: String? = null
        var tagBadge: String? = null
        var description: String? = null
        reader.beginObject()
        // A missing key leaves null and a repeated one keeps its last value. An unrecognized key
        // is skipped together with its value, nested objects included.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tagName = nullableStringAdapter.fromJson(reader)
                1 -> tagCode = nullableStringAdapter.fromJson(reader)
                2 -> tagBadge = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomDetails.TopRoomTagSet(
            tagName = tagName,
            tagCode = tagCode,
            tagBadge = tagBadge,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomDetails.TopRoomTagSet?) {
        // Null is rejected rather than written as JSON null; wrap this adapter with nullSafe()
        // where a tag set may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("tagCode")
        nullableStringAdapter.toJson(writer, value_.tagCode)
        writer.name("tagBadge")
        nullableStringAdapter.toJson(writer, value_.tagBadge)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.TopRoomTagSet)"
}
