/*
 * Converts BookingBill.Request to and from a JSON object with four keys, using one nullable
 * delegate per value type. Reading maps each key by its index in options to a local variable.
 * Request declares no defaults, so an absent key simply stays null and the constructor is called
 * directly, without a presence mask or reflection. Writing emits the same four keys in the same
 * order.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingBill_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookingBill.Request>() {
    /**
     * Positions here must match the when branches in fromJson. payByCredit is the wire name for
     * payByWalletAndCredit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "payByCredit", "couponCode",
            "gatewayId")

    /**
     * Shared by bookingId and gatewayId, since both are nullable Longs.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "bookingId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "payByWalletAndCredit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "couponCode")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(BookingBill.Request)")
    }

    /**
     * A bare JSON null fails in beginObject unless the adapter is wrapped with nullSafe(). An
     * empty object yields a Request whose four fields are all null.
     */
    override fun fromJson(reader: JsonReader): BookingBill.Request {
        var bookingId: Long? = null
        var payByWalletAndCredit: Boolean? = null
        var couponCode: String? = null
        var gatewayId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values. A repeated key
            // keeps the last value read.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bookingId = this.nullableLongAdapter.fromJson(reader)
                1 -> payByWalletAndCredit = this.nullableBooleanAdapter.fromJson(reader)
                2 -> couponCode = this.nullableStringAdapter.fromJson(reader)
                3 -> gatewayId = this.nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookingBill.Request(
                bookingId = bookingId,
                payByWalletAndCredit = payByWalletAndCredit,
                couponCode = couponCode,
                gatewayId = gatewayId
        )
    }

    /**
     * Writes all four keys even when their values are null, and the writer's serializeNulls
     * setting decides whether null keys survive. payByWalletAndCredit goes out as payByCredit so
     * that fromJson reads it back into the same field.
     */
    override fun toJson(writer: JsonWriter, value: BookingBill.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        this.nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("payByCredit")
        this.nullableBooleanAdapter.toJson(writer, value.payByWalletAndCredit)
        writer.name("couponCode")
        this.nullableStringAdapter.toJson(writer, value.couponCode)
        writer.name("gatewayId")
        this.nullableLongAdapter.toJson(writer, value.gatewayId)
        writer.endObject()
    }
}
