/*
 * Reads and writes CancelNotificationMessage as a JSON object with one required string field, id,
 * using a String adapter from the supplied Moshi. Unknown keys are skipped while reading, and a
 * null or missing id ends the read with a thrown exception.
 */
package ir.dorravo.notification.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import m7.a_2

internal class CancelNotificationMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelNotificationMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): CancelNotificationMessage {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id throws here. If the id key appears twice, the last
                // value is kept.
                0 -> id = stringAdapter.fromJson(reader) ?: throw a_2.l(
                    "id", "id",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object has been read, so a missing id is reported here
        // rather than at any key.
        return CancelNotificationMessage(
            id = id ?: throw a_2.f("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelNotificationMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the length of GeneratedJsonAdapter(CancelNotificationMessage).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CancelNotificationMessage")
            .append(')')
    }
}
