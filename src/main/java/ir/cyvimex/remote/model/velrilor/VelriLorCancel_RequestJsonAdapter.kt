/*
 * Reads and writes VelriLorCancel.Request JSON with Moshi. fromJson records in a bit mask which of
 * the three keys appeared. When all three are present it calls the primary constructor; otherwise
 * it calls the defaults-aware constructor reflectively, so missing parameters get their declared
 * defaults. toJson always writes all three keys.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.velrilor.VelriLorCancel.Request
import com.squareup.moshi.internal.Util as ConstructorMarkers
import java.lang.reflect.Constructor

class VelriLorCancel_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Request>() {

    @Volatile
    private var constructorRef: Constructor<Request>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("bookingId"
        , "reason", "description")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): Request {
        var bookingId: Long? = null
        var reason: String? = null
        var description: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read. Example: with
        // only bookingId present the mask is -1 and ~1 = -2, so the else branch runs with bits 1
        // and 2 still set.
        return if (mask0 == -8) {
            Request(
                bookingId = bookingId,
                reason = reason,
                description = description
            )
        } else {
            // The synthetic constructor takes the three values, an Int mask whose set bits mark
            // the parameters to default, and a marker argument. It is looked up once and stored in
            // constructorRef.
            val localConstructor: Constructor<Request> = this.constructorRef ?: Request::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 makes the constructor apply the declared defaults to every parameter
            // whose bit is still set, ignoring the nulls passed for them; the final null fills the
            // marker slot.
            localConstructor.newInstance(
                bookingId,
                reason,
                description,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field even when it is null, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(VelriLorCancel.Request)") }

}
