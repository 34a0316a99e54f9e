/*
 * Converts RoomReport.Request to and from a JSON object with the keys "roomId" and "description".
 * It uses a boxed Long adapter and a String adapter obtained from Moshi at construction. fromJson
 * collects the two values in any order, skips unknown keys and calls the constructor with both.
 * toJson writes the same two keys back.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomReport_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomReport.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roomId",
            "description")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): RoomReport.Request? {
        var roomId: Long? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"roomId":12,"description":"noise"} gives roomId 12 and description
                // "noise", while {"roomId":null} leaves both null.
                0 -> roomId = nullableLongAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key passes null, which equals the declared default of both properties, so the
        // result matches what the defaults would give.
        return RoomReport.Request(
            roomId = roomId,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomReport.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomReport.Request)"
}
