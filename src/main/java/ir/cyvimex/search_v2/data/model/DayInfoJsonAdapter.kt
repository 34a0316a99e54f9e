/*
 * Converts DayInfo to and from a JSON object by handing each field to a nullable adapter obtained
 * once from the supplied Moshi instance. Reading matches keys by their index in the options table,
 * and a missing key leaves its field null. Writing emits the two names in a fixed order and leaves
 * null values to the field adapters and writer.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class DayInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DayInfo>() {
    /**
     * Positions must match the when branches in fromJson: selectName returns 0 for "date" and 1
     * for "isPublicHoliday".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "isPublicHoliday")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "date",
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isPublicHoliday",
    )


    override fun toString(): String = "GeneratedJsonAdapter(DayInfo)"

    override fun fromJson(reader: JsonReader): DayInfo {
        var date: Date? = null
        var isPublicHoliday: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = nullableDateAdapter.fromJson(reader)
                1 -> isPublicHoliday = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps the last value read.
        return DayInfo(date = date, publicHoliday = isPublicHoliday)
    }

    override fun toJson(writer: JsonWriter, value: DayInfo?) {
        // A null DayInfo is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("isPublicHoliday")
        nullableBooleanAdapter.toJson(writer, value.publicHoliday)
        writer.endObject()
    }

}
