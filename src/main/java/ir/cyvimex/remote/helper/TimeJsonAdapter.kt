/*
 * Converts between JSON strings of the form hour:minute and TimeOfDay values, with JSON null read
 * and written as null.
 */
package ir.cyvimex.remote.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.common.result.TimeOfDay
import java.util.Locale

class TimeJsonAdapter : JsonAdapter<TimeOfDay?>() {
    override fun fromJson(reader: JsonReader): TimeOfDay? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<TimeOfDay>()
        } else {
            val elements = reader.nextString()
                .split(":")
                .mapNotNull { it.toIntOrNull() }
            // Parts that are not integers are dropped, so "08:30" gives TimeOfDay(8, 30), while
            // "8" or "08:30:00" give null rather than an error.
            if (elements.size == 2) TimeOfDay(elements[0], elements[1]) else null
        }
    }

    override fun toJson(writer: JsonWriter, value: TimeOfDay?) {
        if (value != null) {
            writer.value("%02d:%02d".format(Locale.ENGLISH, value.hour, value.minute))
        } else {
            writer.nullValue()
        }
    }
}
