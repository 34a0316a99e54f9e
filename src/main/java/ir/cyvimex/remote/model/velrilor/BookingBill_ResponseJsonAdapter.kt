/*
 * Converts the booking bill JSON object to and from BookingBill.Response: nine nullable Double
 * amounts plus a discount list read from the "bookingDiscountDetail" key. fromJson walks the keys
 * once, keeping each known value in a local and clearing that key's bit in mask0. With all ten
 * keys present it calls the plain constructor; otherwise it looks up and caches a constructor that
 * takes the mask, so Kotlin defaults fill the unread parameters. toJson writes all ten keys in a
 * fixed order, and the cached constructor is the only state kept between calls.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class BookingBill_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingBill.Response>() {
    @Volatile
    private var constructorRef: Constructor<BookingBill.Response>? = null
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson and the bit each branch clears: index 0 clears 0x1 and index 9 clears
     * 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payByGift",
        "payByCredit",
        "payByGateway",
        "payByEtebar",
        "totalDiscountAmount",
        "totalPaymentAmount",
        "markupAmount",
        "gatewayTotalMarkupAmount",
        "cashBackGiftAmount",
        "bookingDiscountDetail",
    )
    /**
     * One adapter serves all nine Double properties; the name passed only shows up in Moshi's
     * error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        (Double::class.javaObjectType),
        emptySet(),
        "payByGift",
    )
    /**
     * Typed as a nullable list of nullable DiscountItem values, and it fills discountItems from
     * the "bookingDiscountDetail" key.
     */
    private val nullableListOfNullableDiscountItemAdapter: JsonAdapter<List<BookingDetail.Response.DiscountItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                (List::class.java), (BookingDetail.Response.DiscountItem::class.java)
            ),
            emptySet(),
            "discountItems",
        )

    /**
     * The reader must be positioned at an object, or beginObject throws. Keys may arrive in any
     * order, and a repeated key overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): BookingBill.Response? {
        reader.beginObject()
        var payByGift: Double? = null
        var payByCredit: Double? = null
        var payByGateway: Double? = null
        var payByEtebar: Double? = null
        var totalDiscountAmount: Double? = null
        var totalPaymentAmount: Double? = null
        var markupAmount: Double? = null
        var gatewayTotalMarkupAmount: Double? = null
        var cashBackGiftAmount: Double? = null
        var discountItems: List<BookingDetail.Response.DiscountItem?>? = null
        // All bits start set and each key read clears its own bit, so after the loop a set bit
        // among the low ten marks a parameter the JSON never supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null still clears its bit, so the property becomes
                    // null rather than its constructor default.
                    payByGift = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    payByCredit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    payByGateway = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    payByEtebar = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    totalDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }

                5 -> {
                    totalPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }

                6 -> {
                    markupAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }

                7 -> {
                    gatewayTotalMarkupAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }

                8 -> {
                    cashBackGiftAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }

                9 -> {
                    discountItems = nullableListOfNullableDiscountItemAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200.inv())
                }
            }
        }
        reader.endObject()
        // Reading all ten keys clears bits 0 through 9, turning -1 into -1024, the value tested
        // below. If only payByGift and markupAmount were missing, mask0 is -1024 or 0x41, that is
        // -959, and the defaults path runs.
        val result: BookingBill.Response
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask0 == -1024) {
            result = BookingBill.Response(
                payByGift,
                payByCredit,
                payByGateway,
                payByEtebar,
                totalDiscountAmount,
                totalPaymentAmount,
                markupAmount,
                gatewayTotalMarkupAmount,
                cashBackGiftAmount,
                discountItems,
            )
        } else {
            var localConstructor: Constructor<BookingBill.Response>? = constructorRef
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the declared parameters, then an Int mask,
                // then a marker. These types must match BookingBill.Response's parameters in
                // order, or the lookup throws NoSuchMethodException.
                val tmpLocalConstructor =
                    BookingBill.Response::class.java.getDeclaredConstructor(
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (Double::class.javaObjectType),
                        (List::class.java),
                        (Int::class.javaPrimitiveType!!),
                        (ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER),
                    )
                constructorRef = tmpLocalConstructor
                localConstructor = tmpLocalConstructor
            }
            // Positional arguments must follow the lookup order. mask0 tells the constructor which
            // parameters to replace with defaults, and the marker slot gets null.
            @Suppress("UNCHECKED_CAST")
            result = localConstructor.newInstance(
                payByGift,
                payByCredit,
                payByGateway,
                payByEtebar,
                totalDiscountAmount,
                totalPaymentAmount,
                markupAmount,
                gatewayTotalMarkupAmount,
                cashBackGiftAmount,
                discountItems,
                mask0,
                null,
            ) as BookingBill.Response
        }
        return result
    }

    /**
     * Each property goes through a nullable adapter, so a null value is written as null when the
     * writer serializes nulls.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingBill.Response?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("payByGift")
        nullableDoubleAdapter.toJson(writer, value_.payByGift)
        writer.name("payByCredit")
        nullableDoubleAdapter.toJson(writer, value_.payByCredit)
        writer.name("payByGateway")
        nullableDoubleAdapter.toJson(writer, value_.payByGateway)
        writer.name("payByEtebar")
        nullableDoubleAdapter.toJson(writer, value_.payByEtebar)
        writer.name("totalDiscountAmount")
        // The JSON keys totalDiscountAmount and totalPaymentAmount are filled from the
        // discountAmount and paymentAmount properties.
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("totalPaymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.paymentAmount)
        writer.name("markupAmount")
        nullableDoubleAdapter.toJson(writer, value_.markupAmount)
        writer.name("gatewayTotalMarkupAmount")
        nullableDoubleAdapter.toJson(writer, value_.gatewayTotalMarkupAmount)
        writer.name("cashBackGiftAmount")
        nullableDoubleAdapter.toJson(writer, value_.cashBackGiftAmount)
        writer.name("bookingDiscountDetail")
        nullableListOfNullableDiscountItemAdapter.toJson(writer, value_.discountItems)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(BookingBill.Response)"
}
