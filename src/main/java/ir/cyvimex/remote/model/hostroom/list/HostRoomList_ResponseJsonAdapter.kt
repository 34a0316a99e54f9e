/*
 * Converts HostRoomList.Response to and from a JSON object whose only recognized key is value, and
 * delegates each list element to the RoomItem adapter that Moshi supplies. Reading requires the
 * list to be both present and non-null, and fails with a descriptive exception otherwise.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ConstructorMarkers

class HostRoomList_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostRoomList.Response>() {

    /**
     * Any key other than value falls to the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val listOfRoomItemAdapter: JsonAdapter<List<HostRoomList.Response.RoomItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        HostRoomList.Response.RoomItem::class.java), emptySet(), "roomList")

    override fun fromJson(reader: JsonReader): HostRoomList.Response {
        var roomList: List<HostRoomList.Response.RoomItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, naming the property roomList and the key value,
                // instead of waiting for the missing-key check.
                0 -> roomList = this.listOfRoomItemAdapter.fromJson(reader) ?: throw ConstructorMarkers.unexpectedNull(
                    "roomList",
                "value", reader)
            }
        }
        reader.endObject()
        // Reached only after the object ends; if value never appeared, missingProperty reports it
        // instead.
        return HostRoomList.Response(
            roomList = roomList ?: throw ConstructorMarkers.missingProperty("roomList", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HostRoomList.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        // roomList is non-null by type, so the value key is written with the list's contents.
        this.listOfRoomItemAdapter.toJson(writer, value.roomList)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("HostRoomList.Response").append(')')
    }
}
