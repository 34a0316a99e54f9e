/*
 * Converts one dated price entry between JSON and BookingDetail.Response.PriceItem, reading the
 * date from the "dateTime" key along with three nullable Doubles. fromJson clears one bit of mask0
 * for each key it finds. With all four present it calls the constructor by name; otherwise it uses
 * a cached defaults constructor so absent keys take the class's defaults. toJson writes the four
 * keys back in the order of the options list.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as ConstructorMarkers

class BookingDetail_Response_PriceItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingDetail.Response.PriceItem>() {
    @Volatile
    private var constructorRef: Constructor<BookingDetail.Response.PriceItem>? = null
    /**
     * Index order fixes the bit each key clears: dateTime 0x1, price 0x2, priceWithoutMarkup 0x4
     * and markupAmount 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateTime",
        "price",
        "priceWithoutMarkup",
        "markupAmount"
    )
    /**
     * Moshi must be able to supply a Date adapter when this adapter is built; the date's JSON form
     * is decided there.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter((Date::class.java), emptySet(), "date")
    /**
     * Shared by price, priceWithoutMarkup and markupAmount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter((Double::class.javaObjectType), emptySet(), "price")

    public override fun fromJson(reader: JsonReader): BookingDetail.Response.PriceItem? {
        reader.beginObject()
        var date: Date? = null
        var price: Double? = null
        var priceWithoutMarkup: Double? = null
        var markupAmount: Double? = null
        // All bits start set, and a key given as JSON null still clears its bit, so that property
        // ends null rather than defaulted.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    priceWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    markupAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears the low four bits, turning -1 into -16. If only
        // markupAmount is missing, mask0 is -16 or 8, that is -8, and the defaults path runs.
        val result: BookingDetail.Response.PriceItem
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask0 == -16) {
            // Named arguments make the order free here; the reflective call below must instead
            // follow date, price, priceWithoutMarkup, markupAmount.
            result = BookingDetail.Response.PriceItem(
                date = date,
                priceWithoutMarkup = priceWithoutMarkup,
                markupAmount = markupAmount,
                price = price
            )
        } else {
            var localConstructor: Constructor<BookingDetail.Response.PriceItem>? = constructorRef
            if (localConstructor == null) {
                // Parameter types in declaration order, then the Int mask and the marker type; any
                // mismatch makes the lookup throw.
                val tmpLocalConstructor =
                    BookingDetail.Response.PriceItem::class.java.getDeclaredConstructor(
                        (Date::class.java),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Int::class.javaPrimitiveType!!),
                        (ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER),
                    )
                constructorRef = tmpLocalConstructor
                localConstructor = tmpLocalConstructor
            }
            // The cast is unchecked because newInstance returns Any. The mask tells the
            // constructor which parameters to default, and null fills the marker slot.
            @Suppress("UNCHECKED_CAST")
            result = localConstructor.newInstance(
                date,
                price,
                priceWithoutMarkup,
                markupAmount,
                mask0,
                null,
            ) as BookingDetail.Response.PriceItem
        }
        return result
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: BookingDetail.Response.PriceItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The date property goes out under "dateTime", the same key fromJson reads it from.
        writer.name("dateTime")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("priceWithoutMarkup")
        nullableDoubleAdapter.toJson(writer, value_.priceWithoutMarkup)
        writer.name("markupAmount")
        nullableDoubleAdapter.toJson(writer, value_.markupAmount)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetail.Response.PriceItem)"
}
