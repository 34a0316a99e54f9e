/*
 * Converts the booking-list wrapper between JSON and VelriLorList.Response. It hands the nested
 * list to a Moshi adapter for List<BookingItem>, which is obtained once when this adapter is
 * built. Reading walks the object's keys, keeps only "value", and records in a bitmask whether
 * that key was seen. If it was not seen, the Kotlin default applies. The reflective defaults
 * constructor is looked up on first need and cached for later calls.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VelriLorList_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VelriLorList.Response>() {
    /**
     * selectName returns 0 for "value" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableListOfNullableBookingItemAdapter:
        JsonAdapter<List<VelriLorList.Response.BookingItem>?> =
        moshi.adapter<List<VelriLorList.Response.BookingItem>?>(
            Types.newParameterizedType(List::class.java, VelriLorList.Response.BookingItem::class.java),
            emptySet(),
            "value"
        )

    /**
     * This field is volatile so that a constructor cached by one thread is visible to other
     * threads. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VelriLorList.Response>? = null

    override fun fromJson(reader: JsonReader): VelriLorList.Response {
        var value: List<VelriLorList.Response.BookingItem>? = null
        // A set bit 0 means "value" still needs its default. The start value -1 has all bits set,
        // and clearing bit 0 gives -2. For example, {} leaves the mask at -1 and takes the
        // defaults path, while {"value":null} gives -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableListOfNullableBookingItemAdapter.fromJson(
                        reader
                    )
                    mask0 = -2
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The primary constructor is called directly only when every defaulted field was read.
        if (mask0 == -2) {
            return VelriLorList.Response(
                value = value
            )
        }
        // Fields left unset: build through the synthetic defaults constructor
        val localConstructor: Constructor<VelriLorList.Response> = this.constructorRef
            ?: VelriLorList.Response::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask0 tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VelriLorList.Response?) {
        // This adapter only writes a present object; a nullable write must be wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableBookingItemAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VelriLorList.Response)"
}
