/*
 * Reads and writes java.util.Date as RFC 3339 text, leaving parsing and null handling to Moshi's
 * lenient Rfc3339DateJsonAdapter. Reading treats blank strings as a missing date. Writing formats
 * the date in the JVM default time zone.
 */
package ir.cyvimex.remote.helper.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateJsonAdapter : JsonAdapter<Date?>() {

    private val rfc3339 = Rfc3339DateJsonAdapter().nullSafe().lenient()

    @Synchronized
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Date? {
        // Blank strings are read as a missing date
        val peeked = reader.peekJson().readJsonValue() as? String
        // peekJson does not move the reader, so the delegate still sees the whole value, and JSON
        // null or non-string values also reach the delegate.
        return if (peeked == null || peeked.isNotBlank()) {
            rfc3339.fromJson(reader)
        } else {
            reader.skipValue()
            null
        }
    }

    // SimpleDateFormat writes the zone offset without a colon (e.g. +0330), so one is inserted
    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) {
            val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(value)
            // Two characters from the end is where the offset minutes begin.
            val formatted = StringBuilder(iso)
                .insert(iso.length - 2, ":")
                .toString()
            writer.value(formatted)
        } else {
            rfc3339.toJson(writer, value)
        }
    }
}
