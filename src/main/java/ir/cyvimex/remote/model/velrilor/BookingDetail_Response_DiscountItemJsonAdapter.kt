/*
 * Converts one discount entry between JSON and BookingDetail.Response.DiscountItem. fromJson
 * records which of the two keys it saw in mask0. It uses the direct constructor when both were
 * present, and a cached defaults constructor otherwise. toJson always writes both keys, and the
 * cached constructor is the only state kept between calls.
 */
package ir.cyvimex.remote.model.velrilor

import app.model.Discounts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

/**
 * Maps JSON "discountType" and "totalDiscountAmount" onto DiscountItem's type and
 * amount. Both may be null.
 */
class BookingDetail_Response_DiscountItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingDetail.Response.DiscountItem>() {
    @Volatile
    private var constructorRef: Constructor<BookingDetail.Response.DiscountItem>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("discountType", "totalDiscountAmount")
    /**
     * Resolved once when this adapter is built; the JSON spelling of the enum is decided by that
     * adapter, not here.
     */
    private val nullableTypeAdapter: JsonAdapter<Discounts.DiscountType?> =
        moshi.adapter(
            (Discounts.DiscountType::class.java),
            emptySet(),
            "type",
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter((Double::class.javaObjectType), emptySet(), "amount")

    public override fun fromJson(reader: JsonReader): BookingDetail.Response.DiscountItem? {
        reader.beginObject()
        var type: Discounts.DiscountType? = null
        var amount: Double? = null
        // Bit 0 stands for discountType and bit 1 for totalDiscountAmount, and both start set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, turning -1 into -4. JSON with only discountType
        // leaves bit 1 set, so mask0 is -2 and amount takes its default.
        val result: BookingDetail.Response.DiscountItem
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask0 == -4) {
            // Named arguments make the order free here, unlike the reflective call below, where
            // type must come before amount.
            result = BookingDetail.Response.DiscountItem(
                amount = amount,
                type = type
            )
        } else {
            var localConstructor: Constructor<BookingDetail.Response.DiscountItem>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must follow DiscountItem's declared order, type then amount,
                // before the Int mask and the marker; a mismatch makes the lookup throw.
                val tmpLocalConstructor =
                    BookingDetail.Response.DiscountItem::class.java.getDeclaredConstructor(
                        (Discounts.DiscountType::class.java),
                        (Double::class.javaObjectType),
                        (Int::class.javaPrimitiveType!!),
                        (ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER),
                    )
                constructorRef = tmpLocalConstructor
                localConstructor = tmpLocalConstructor
            }
            @Suppress("UNCHECKED_CAST")
            result = localConstructor.newInstance(
                type,
                amount,
                mask0,
                null,
            ) as BookingDetail.Response.DiscountItem
        }
        return result
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: BookingDetail.Response.DiscountItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("discountType")
        // type goes out under "discountType" and amount under "totalDiscountAmount", the same keys
        // fromJson reads.
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("totalDiscountAmount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetail.Response.DiscountItem)"
}
