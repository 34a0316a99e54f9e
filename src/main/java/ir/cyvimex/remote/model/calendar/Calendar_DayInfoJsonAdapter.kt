/*
 * Reads and writes Calendar.DayInfo as a JSON object with optional date and isPublicHoliday keys,
 * both nullable. Unknown keys are skipped, and any missing or null key leaves that property null.
 * Because of this, fromJson always uses the plain constructor with no default mask.
 */
package ir.cyvimex.remote.model.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class Calendar_DayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calendar.DayInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "isPublicHoliday")

    /**
     * The Moshi instance passed in must be able to supply a Date adapter; the lookup happens once,
     * when this adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "date")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPublicHoliday")

    override fun fromJson(reader: JsonReader): Calendar.DayInfo {
        var date: Date? = null
        var isPublicHoliday: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date = nullableDateAdapter.fromJson(reader)
                1 -> isPublicHoliday = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Calendar.DayInfo(date, isPublicHoliday)
    }

    override fun toJson(writer: JsonWriter, value: Calendar.DayInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        // Both keys are always named; whether a null value reaches the output is decided by the
        // writer's serializeNulls setting.
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("isPublicHoliday")
        nullableBooleanAdapter.toJson(writer, value.isPublicHoliday)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(Calendar.DayInfo).
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("Calendar.DayInfo")
            append(')')
        }
}
