/*
 * Converts HostingNote.Request to and from a JSON object keyed "dateOfTheNote" and "note", passing
 * each value to Date and String adapters taken from the supplied Moshi. Reading collects both
 * values and skips unknown keys, then builds the request only when both were present and non-null.
 * Writing emits both keys in that order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util as ConstructorMarkers

class HostingNote_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostingNote.Request>() {
    /**
     * The index order here is what fromJson's branches 0 and 1 match on, so adding or reordering
     * names needs the same change in the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateOfTheNote", "note")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "date")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "note")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(HostingNote.Request)")
    }

    /**
     * A repeated key overwrites the earlier value. An explicit JSON null fails at once, while a
     * key that never appears fails only after the object has been closed.
     */
    override fun fromJson(reader: JsonReader): HostingNote.Request {
        var date: Date? = null
        var note: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    date = this.dateAdapter.fromJson(reader)
                    if (date == null) {
                        throw ConstructorMarkers.unexpectedNull("date", "dateOfTheNote", reader)
                    }
                }
                1 -> {
                    note = this.stringAdapter.fromJson(reader)
                    if (note == null) {
                        throw ConstructorMarkers.unexpectedNull("note", "note", reader)
                    }
                }
                -1 -> {
                    // Unmatched keys are consumed name first, then value, so the reader is left at
                    // the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (date == null) {
            throw ConstructorMarkers.missingProperty("date", "dateOfTheNote", reader)
        }
        if (note != null) {
            return HostingNote.Request(date, note)
        }
        throw ConstructorMarkers.missingProperty("note", "note", reader)
    }

    override fun toJson(writer: JsonWriter, value_: HostingNote.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateOfTheNote")
        this.dateAdapter.toJson(writer, value_.date)
        writer.name("note")
        this.stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }
}
