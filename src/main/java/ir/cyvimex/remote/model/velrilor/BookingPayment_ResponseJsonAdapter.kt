/*
 * Converts BookingPayment.Response to and from JSON with Moshi. All three fields are optional, and
 * unknown keys are skipped. fromJson records which keys appeared in a bitmask. If all three
 * appeared, it calls the normal constructor. Otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached, so absent fields take their declared defaults.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.internal.Util as ConstructorMarkers

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.lang.reflect.Constructor

class BookingPayment_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingPayment.Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("paymentCode", "paymentType", "referToGateway")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentToken")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "referToGateway")

    /**
     * Holds the cached default-argument constructor. Concurrent first calls may each look it up,
     * and every lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingPayment.Response>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("BookingPayment.Response")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BookingPayment.Response {
        reader.beginObject()

        var paymentToken: String? = null
        var paymentType: String? = null
        var referToGateway: Boolean? = null
        // Bit n stays set until the key at position n in options is read, so -1 means no key has
        // been read yet.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    referToGateway = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with its low three bits cleared, meaning every key was present.
        // Example: reading only paymentCode gives 0xFFFFFFFE, which fails this test and takes the
        // reflective path.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            BookingPayment.Response(
                paymentToken = paymentToken,
                paymentType = paymentType,
                referToGateway = referToGateway
            )
        } else {
            var constructorRefLocal = constructorRef
            if (constructorRefLocal == null) {
                // The parameter types match the three fields, followed by the Int mask and the
                // marker type Kotlin adds to default-argument constructors.
                constructorRefLocal = BookingPayment.Response::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // A set bit in mask0 tells the constructor to use the default for that field, and the
            // trailing null fills the marker slot.
            constructorRefLocal.newInstance(
                paymentToken, // 0
                paymentType, // 1
                referToGateway, // 2
                mask0, // 3
                null
            ) // 4
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BookingPayment.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val response = value
        // Keys are written with their wire names, so paymentToken goes out as paymentCode.
        writer.beginObject()
        writer.name("paymentCode")
        nullableStringAdapter.toJson(writer, response.paymentToken)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, response.paymentType)
        writer.name("referToGateway")
        nullableBooleanAdapter.toJson(writer, response.referToGateway)
        writer.endObject()
    }
}
