/*
 * Converts `ApplyGiftCard.Request` to and from JSON. `fromJson` matches known keys by index, skips
 * unknown ones, and clears one mask bit per key seen. The mask picks either the plain constructor
 * or the cached reflective default-arguments constructor. `toJson` writes `bookingId` then
 * `giftCardCode`.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApplyGiftCard_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplyGiftCard.Request>() {
    /**
     * Position 0 maps to `bookingId` and position 1 to `giftCardCode`; the `when` branches rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "giftCardCode")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")

    /**
     * Both fields accept JSON null, so neither branch throws on null input. A null value is stored
     * as-is and still counts as present in the mask.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "giftCardCode")

    @Volatile
    private var constructorRef: Constructor<ApplyGiftCard.Request>? = null

    override fun fromJson(reader: JsonReader): ApplyGiftCard.Request {
        var bookingId: Long? = null
        var giftCardCode: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one;
                    // clearing the same bit again changes nothing.
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // Bit 1 (value 2) tracks `giftCardCode`; `2.inv()` is -3, so ANDing clears
                    // only that bit.
                    giftCardCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were seen. An empty object `{}` leaves the mask at -1, so both
        // defaults come from the constructor.
        return if (mask0 == -4) {
            ApplyGiftCard.Request(
                bookingId,
                giftCardCode
            )
        } else {
            // Missing properties are filled in by the synthetic default-arguments constructor.
            val localConstructor = constructorRef ?: ApplyGiftCard.Request::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The constructor lookup is cached after first use; `@Volatile` makes the stored
            // reference visible to other threads calling `fromJson`.
            localConstructor.newInstance(
                bookingId,
                giftCardCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApplyGiftCard.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        // Null fields go through the nullable adapters as JSON null, and are omitted with their
        // names unless the writer serializes nulls.
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("giftCardCode")
        nullableStringAdapter.toJson(writer, value.giftCardCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplyGiftCard.Request)"
}
