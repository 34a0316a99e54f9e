/*
 * Converts a TimeOfDay to and from a JSON string of the form "HH:MM", with JSON null read as null
 * and a null value written as JSON null.
 */
package ir.cyvimex.remote.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.common.result.TimeOfDay as TimeEntity
import java.util.Locale

class TimeEntityJsonAdapter : JsonAdapter<TimeEntity?>() {
    override fun fromJson(reader: JsonReader): TimeEntity? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
            null
        } else {
            // Pieces that are not integers are dropped before the count check, so "9:5" gives
            // 09:05, "09:xx" or "1:2:3" gives null, and "x:1:2" still gives 01:02.
            reader.nextString().split(":").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 2 }
                ?.let {
                    TimeEntity(hour = it[0], minute = it[1])
                }
        }
    }

    override fun toJson(writer: JsonWriter, value: TimeEntity?) {
        // Writes with an English locale and zero padding, so hour 7, minute 5 becomes "07:05".
        if (value == null) writer.nullValue()
        else String.format(Locale.ENGLISH, "%02d:%02d", value.hour, value.minute)
            .apply(writer::value)
    }
}
