/*
 * Reads FallbackAction from any JSON object by discarding its contents, and writes it back as an
 * empty object.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FallbackActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FallbackAction>() {

    /**
     * With no names listed, selectName returns -1 for every key, so each member falls to the
     * skipping branch.
     */
    private val options = JsonReader.Options.of()

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FallbackAction").append(')')
    }

    override fun fromJson(reader: JsonReader): FallbackAction {
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return FallbackAction()
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value: FallbackAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
