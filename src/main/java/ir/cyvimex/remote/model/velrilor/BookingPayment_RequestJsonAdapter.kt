/*
 * Converts BookingPayment.Request to and from JSON with Moshi. It accepts the five wire keys in
 * any order and writes them in a fixed order. fromJson gathers values into nullable locals and
 * builds the request only after the object closes, so a missing required key is reported only once
 * the whole object has been read. Both directions share the options table and the per-type
 * adapters obtained once from the given Moshi.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.internal.Util as ConstructorMarkers

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException

class BookingPayment_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookingPayment.Request>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId",
        "gatewayId",
        "payByCredit",
        "couponCode",
        "refrenceNumber"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "bookingId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "gatewayId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "useWallet")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "couponCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BookingPayment.Request {
        reader.beginObject()

        // A repeated key overwrites the earlier value, and an absent key leaves its local null.
        var bookingId: Long? = null
        var gatewayId: Long? = null
        var useWallet: Boolean? = null
        var couponCode: String? = null
        var referenceNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingId = longAdapter.fromJson(reader)
                    // A null from the adapter is turned into an error that names the property and
                    // its wire key.
                    if (bookingId == null) {
                        throw ConstructorMarkers.unexpectedNull("bookingId", "bookingId", reader)
                    }
                }

                1 -> {
                    gatewayId = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    useWallet = booleanAdapter.fromJson(reader)
                    if (useWallet == null) {
                        throw ConstructorMarkers.unexpectedNull("useWallet", "payByCredit", reader)
                    }
                }

                3 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    referenceNumber = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // If either required field is missing, this throws and names the property and its wire
        // key, for example useWallet with payByCredit.
        return BookingPayment.Request(
            bookingId = bookingId ?: throw ConstructorMarkers.missingProperty("bookingId", "bookingId", reader),
            gatewayId = gatewayId,
            useWallet = useWallet ?: throw ConstructorMarkers.missingProperty("useWallet", "payByCredit", reader),
            couponCode = couponCode,
            referenceNumber = referenceNumber
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BookingPayment.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val request = value
        // All five keys are written every time, but Moshi's writer drops null values unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("bookingId")
        longAdapter.toJson(writer, request.bookingId)
        writer.name("gatewayId")
        nullableLongAdapter.toJson(writer, request.gatewayId)
        writer.name("payByCredit")
        booleanAdapter.toJson(writer, request.useWallet)
        writer.name("couponCode")
        nullableStringAdapter.toJson(writer, request.couponCode)
        writer.name("refrenceNumber")
        nullableStringAdapter.toJson(writer, request.referenceNumber)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("BookingPayment.Request")
        append(')')
    }
}
