/*
 * Converts LanbeRel.Request to and from a JSON object with required "startDate" and "endDate"
 * keys, both read and written through one Date adapter from the supplied Moshi. fromJson rejects a
 * null value as soon as it is read and rejects a missing key once the object ends, checking
 * startDate first. toJson writes the two dates in that order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LanbeRel_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanbeRel.Request>() {
    /**
     * Indexes 0 and 1 here select the startDate and endDate branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(LanbeRel.Request)")
    }

    override fun fromJson(reader: JsonReader): LanbeRel.Request {
        var startDate: Date? = null
        var endDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key keeps its last value, and unknown keys
            // are skipped.
            when (reader.selectName(this.options)) {
                0 -> {
                    startDate = this.dateAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw ConstructorMarkers.unexpectedNull(
                            "startDate",
                            "startDate",
                            reader
                        )
                    }
                }
                1 -> {
                    endDate = this.dateAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw ConstructorMarkers.unexpectedNull("endDate", "endDate", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, only startDate is reported, because it is checked first.
        if (startDate == null) {
            throw ConstructorMarkers.missingProperty("startDate", "startDate", reader)
        }
        if (endDate != null) {
            return LanbeRel.Request(startDate, endDate)
        }
        throw ConstructorMarkers.missingProperty("endDate", "endDate", reader)
    }

    override fun toJson(writer: JsonWriter, value_: LanbeRel.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        // How each date appears in JSON is decided entirely by the Date adapter Moshi supplies.
        this.dateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        this.dateAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
