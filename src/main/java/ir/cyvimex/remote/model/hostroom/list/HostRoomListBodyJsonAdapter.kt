/*
 * Converts HostRoomListBody to and from a JSON object with the keys roomStatuses, skip and top.
 * Reading collects each known value into a local, skips everything else, and then calls the
 * constructor with whatever was found. Writing emits the three keys in that order.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HostRoomListBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostRoomListBody>() {

    /**
     * The index order 0 to 2 must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomStatuses", "skip",
        "top")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "roomStatuses")

    /**
     * Shared by both skip and top, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "skip")

    /**
     * No presence mask is needed: the constructor has no defaults, so a missing key simply yields
     * null for that argument.
     */
    override fun fromJson(reader: JsonReader): HostRoomListBody {
        var roomStatuses: List<String>? = null
        var skip: Int? = null
        var top: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and a JSON null for roomStatuses
                // gives a null list rather than an error.
                0 -> roomStatuses = this.nullableListOfStringAdapter.fromJson(reader)
                1 -> skip = this.nullableIntAdapter.fromJson(reader)
                2 -> top = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HostRoomListBody(
            roomStatuses = roomStatuses,
            skip = skip,
            top = top
        )
    }

    override fun toJson(writer: JsonWriter, value: HostRoomListBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomStatuses")
        this.nullableListOfStringAdapter.toJson(writer, value.roomStatuses)
        writer.name("skip")
        this.nullableIntAdapter.toJson(writer, value.skip)
        writer.name("top")
        this.nullableIntAdapter.toJson(writer, value.top)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HostRoomListBody").append(')')
    }
}
