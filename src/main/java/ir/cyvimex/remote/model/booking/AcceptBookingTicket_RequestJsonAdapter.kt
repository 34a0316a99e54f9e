/*
 * Turns JSON into `AcceptBookingTicket.Request` and back, reading fields by position in `options`.
 * `fromJson` records which keys were seen in a bitmask and uses it to pick a constructor. When a
 * key was absent, it uses the Kotlin default-arguments constructor, found by reflection and cached
 * in `constructorRef`. `toJson` always writes both keys in a fixed order.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AcceptBookingTicket_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcceptBookingTicket.Request>() {
    /**
     * The index of each name here is the value `selectName` returns, so the branches in `fromJson`
     * must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "changingWay")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "changingWay")

    @Volatile
    private var constructorRef: Constructor<AcceptBookingTicket.Request>? = null

    override fun fromJson(reader: JsonReader): AcceptBookingTicket.Request {
        var bookingId: Long? = null
        var changingWay: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by `selectName`, so it is skipped
                    // explicitly along with its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    changingWay = stringAdapter.fromJson(reader)
                    // An explicit JSON null for `changingWay` is rejected with a
                    // `JsonDataException` rather than replaced by the default, because the
                    // property is non-null.
                    if (changingWay == null) {
                        throw Util.unexpectedNull("changingWay", "changingWay", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is all bits set except bits 0 and 1, meaning both keys were present. For example,
        // `{"bookingId":5}` clears only bit 0, leaving -2, so the other branch runs.
        return if (mask0 == -4) {
            AcceptBookingTicket.Request(
                bookingId,
                changingWay as String
            )
        } else {
            // Missing properties are filled in by the synthetic default-arguments constructor.
            val localConstructor = constructorRef ?: AcceptBookingTicket.Request::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Bits still set in `mask0` tell the default-arguments constructor to ignore the
            // passed value and use the declared default. With mask -2, the null `changingWay`
            // becomes "Api". The trailing null fills the marker parameter.
            localConstructor.newInstance(
                bookingId,
                changingWay,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AcceptBookingTicket.Request?) {
        // A null value is refused here; callers that need to write null must use a null-safe
        // wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        // A null `bookingId` goes out as a JSON null, which the writer drops together with its
        // name unless `serializeNulls` is enabled.
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("changingWay")
        stringAdapter.toJson(writer, value.changingWay)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcceptBookingTicket.Request)"
}
