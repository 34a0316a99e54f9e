/*
 * Reads and writes DeactivateInstant.Request as a JSON object with keys roomId, startDateTime and
 * endDateTime. fromJson stores each known key in a local, skips unknown keys and builds the
 * Request only after the object closes, so key order does not matter. A JSON null for any of the
 * three keys throws at once. A key that never appears throws after the object ends. Long and date
 * handling is delegated to adapters taken from the Moshi instance passed in.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DeactivateInstant_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeactivateInstant.Request>() {
    /**
     * Each name's position here is the number matched in fromJson's when branches, so reordering
     * the names means renumbering those branches.
     */
    private val options = JsonReader.Options.of("roomId", "startDateTime", "endDateTime")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
        "roomId")

    /**
     * A single Date adapter serves both start and end. The date text format is whatever the Moshi
     * instance supplies for Date.
     */
    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(),
        "startDate")

    override fun fromJson(reader: JsonReader): DeactivateInstant.Request {
        var roomId: Long? = null
        var startDate: Date? = null
        var endDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomId", "roomId", reader)
                1 -> startDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDateTime", reader)
                2 -> endDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDate", "endDateTime", reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeactivateInstant.Request(
            roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate",
                "startDateTime", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDateTime",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeactivateInstant.Request?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("startDateTime")
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("endDateTime")
        dateAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeactivateInstant.Request)"
}
