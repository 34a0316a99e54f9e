/*
 * Converts one DayPriceItem to and from JSON with Moshi, reading the JSON key dateTime into the
 * date property and isCancel into isCancel. Reading uses one mask in the same way as the ticket
 * detail adapter. When both keys are present the constructor is called directly; otherwise a
 * cached reflective defaults constructor fills in defaults for the missing ones. Writing names
 * both keys in order.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class BookingTicketDetail_Response_DayPriceItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingTicketDetail.Response.DayPriceItem>() {
    /**
     * Index 0 is the JSON key dateTime while the property is named date, so renaming either one
     * means updating both this list and toJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dateTime",
            "isCancel",
        )

    /**
     * The name argument "date" does not decide which key is read. A Date adapter must be
     * obtainable from the Moshi instance passed in.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "date",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isCancel",
        )

    @Volatile
    private var constructorRef: Constructor<BookingTicketDetail.Response.DayPriceItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookingTicketDetail.Response.DayPriceItem)"

    override fun fromJson(
        reader: JsonReader
    ): BookingTicketDetail.Response.DayPriceItem {
        // A cleared bit marks a property that was present in the JSON; the others get their defaults.
        var mask0 = -1
        var result0: Date? = null
        var result1: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is skipped along with its value below.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                    continue
                }

                1 -> {
                    result1 = nullableBooleanAdapter.fromJson(reader)
                    // With both keys read, mask0 = -1 and ~1 and ~2 = -4, the value checked after
                    // endObject.
                    mask0 = mask0 and (1 shl 1).inv()
                    continue
                }
            }
        }
        reader.endObject()
        // Both properties present: the primary constructor suffices.
        if (mask0 == -4) {
            return BookingTicketDetail.Response.DayPriceItem(result0, result1)
        }
        // Example: only isCancel present leaves mask0 = -1 and ~2 = -3. Bit 0 is still set, so
        // date takes its default.
        val localConstructor: Constructor<BookingTicketDetail.Response.DayPriceItem> =
            this.constructorRef
                ?: BookingTicketDetail.Response.DayPriceItem::class.java
                    .getDeclaredConstructor(
                        Date::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the synthetic constructor.
        return localConstructor.newInstance(result0, result1, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingTicketDetail.Response.DayPriceItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // A null date or isCancel is passed to its adapter like any other value.
        writer.beginObject()
        writer.name("dateTime")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("isCancel")
        nullableBooleanAdapter.toJson(writer, value_.isCancel)
        writer.endObject()
    }
}
