/*
 * Converts BookingValidation.Response to and from JSON under the key "validationStatus". fromJson
 * reads the object and records in a bitmask whether the key appeared. If it did, the response is
 * built directly; if not, a default-arguments constructor, found by reflection and cached in
 * constructorRef, is used so the declared default applies. toJson always writes the one key.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookingValidation_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingValidation.Response>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<BookingValidation.Response>? = null

    init {
        val options: JsonReader.Options = JsonReader.Options.of("validationStatus")
        this.options = options
        val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                String::class.java,
                emptySet(),
                "validationStatus"
            )
        this.nullableStringAdapter = nullableStringAdapter
    }

    override fun fromJson(reader: JsonReader): BookingValidation.Response? {
        var validationStatus: String? = null
        // The mask starts with all bits set, and reading the key clears bit 0. So -2 after the
        // loop means the key was present, even with a JSON null, and -1 means it was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    validationStatus =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")

            return BookingValidation.Response(
                validationStatus = validationStatus
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = constructorRef
            // Threads that race may each run this lookup and store an equal constructor. The Int
            // argument receives mask0, and a set bit 0 there makes the constructor use the
            // property's default.
            val constructor: Constructor<BookingValidation.Response> =
                localConstructorRef
                    ?: BookingValidation.Response::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .apply {
                            this@BookingValidation_ResponseJsonAdapter.constructorRef =
                                this
                        }
            return constructor.newInstance(validationStatus, mask0, null)
        }
    }

    /**
     * A null response is rejected; wrapping the adapter with nullSafe() writes it as JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: BookingValidation.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validationStatus")
        nullableStringAdapter.toJson(writer, value_.validationStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingValidation.Response)"
    }
}
