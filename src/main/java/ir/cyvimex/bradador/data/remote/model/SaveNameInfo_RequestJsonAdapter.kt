/*
 * Converts SaveNameInfo.Request to and from a JSON object with the keys roomId, roomName and
 * roomDescription, all required and non-null. fromJson matches each key to an index through the
 * options table and keeps the last value seen when a key repeats. It skips unknown keys and builds
 * the request only after the object is closed. toJson always writes the three keys in the same
 * order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveNameInfo_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveNameInfo.Request>() {

    /**
     * The positions here are the branch numbers in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "roomName", "roomDescription")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "roomId"
    )

    /**
     * One adapter serves both roomName and roomDescription.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "roomName"
    )

    override fun fromJson(reader: JsonReader): SaveNameInfo.Request {
        reader.beginObject()
        var roomId: Long? = null
        var roomName: String? = null
        var roomDescription: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId", reader)
                1 -> roomName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomName", "roomName", reader)
                2 -> roomDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomDescription", "roomDescription", reader)
                -1 -> {
                    // An unknown key is dropped along with its whole value, nested objects
                    // included, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty here, after
        // the whole object has been consumed.
        return SaveNameInfo.Request(
            roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
            roomName = roomName ?: throw Util.missingProperty("roomName", "roomName", reader),
            roomDescription = roomDescription ?: throw Util.missingProperty("roomDescription", "roomDescription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveNameInfo.Request?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        stringAdapter.toJson(writer, value_.roomName)
        writer.name("roomDescription")
        stringAdapter.toJson(writer, value_.roomDescription)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(SaveNameInfo.Request)") }
}
