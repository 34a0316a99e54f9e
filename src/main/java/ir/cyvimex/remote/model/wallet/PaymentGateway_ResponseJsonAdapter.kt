/*
 * Reads and writes PaymentGateway.Response as JSON through Moshi's streaming API. fromJson matches
 * each key against a fixed option list and decodes its value with a shared nullable String, Long
 * or Boolean adapter. It clears one bit per key in a local mask. When every key was present it
 * calls the constructor with named arguments; otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, looked up once by reflection and cached. toJson writes the nine keys under
 * the same JSON names, so bankGatewayId and gatewayFaName map to the gatewayId and faName
 * properties both ways.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [PaymentGateway.Response]
 *
 *  - [moshi] `com.squareup.moshi.Moshi` instance used to look up the property adapters
 *
 * @see [PaymentGateway.Response]
 * @see [Moshi]
 * @see [JsonAdapter]
 * */
internal class PaymentGateway_ResponseJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<PaymentGateway.Response>() {
    /**
     * [JsonReader.Options] for JSON keys `paymentType`, `bankGatewayId`, `gatewayFaName`,
     * `gatewayName`, `holderFirstName`, `holderLastName`, `comment`, `eligible`, `cardNumber`
     *
     * @see [JsonReader]
     * @see [JsonReader.selectName]
     * @see [PaymentGateway.Response]
     * */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentType",
        "bankGatewayId",
        "gatewayFaName",
        "gatewayName",
        "holderFirstName",
        "holderLastName",
        "comment",
        "eligible",
        "cardNumber"
    )

    /**
     * Adapter for nullable [String] for [PaymentGateway.Response.paymentType], [PaymentGateway.Response.gatewayFaName],
     * [PaymentGateway.Response.gatewayName], [PaymentGateway.Response.holderFirstName], [PaymentGateway.Response.holderLastName],
     * [PaymentGateway.Response.comment], [PaymentGateway.Response.cardNumber]
     *
     * @see [PaymentGateway.Response]
     * @see [Moshi]
     * @see [JsonAdapter]
     * */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentType")

    /**
     * Adapter for nullable [Long] for [PaymentGateway.Response.bankGatewayId]
     *
     * @see [PaymentGateway.Response]
     * @see [Moshi]
     * @see [JsonAdapter]
     * */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "gatewayId")

    /**
     * Adapter for nullable [Boolean] for [PaymentGateway.Response.eligible]
     *
     * @see [PaymentGateway.Response]
     * @see [Moshi]
     * @see [JsonAdapter]
     * */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eligible")

    /**
     * [Constructor] instance from [PaymentGateway.Response]
     *
     * @see [Constructor]
     * @see [PaymentGateway.Response]
     * */
    @Volatile
    private var constructorRef: Constructor<PaymentGateway.Response>? = null

    /**
     * Capacity 45 is the exact output length: 21 characters of GeneratedJsonAdapter(, 23 of
     * PaymentGateway.Response and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("PaymentGateway.Response")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentGateway.Response? {
        // Presence mask with all bits set at the start; bit k is cleared when the key at options
        // index k is read, so bit k must also belong to the k-th constructor parameter of Response
        // for the reflective path to work.
        var i: Int = -1
        return reader.run {
            var paymentType: String? = null
            var bankGatewayId: Long? = null
            var gatewayName: String? = null
            var gatewayFaName: String? = null
            var holderFirstName: String? = null
            var holderLastName: String? = null
            var comment: String? = null
            var eligible: Boolean? = null
            var cardNumber: String? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // An unknown key: selectName did not consume it, so the name and then its
                        // whole value are skipped.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        paymentType = nullableStringAdapter.fromJson(reader)
                        i = i and 0x1.inv()
                    }
                    1 -> {
                        bankGatewayId = nullableLongAdapter.fromJson(reader)
                        i = i and 0x2.inv()
                    }
                    2 -> {
                        // gatewayFaName sits at index 2 and gatewayName at 3 in the options, so
                        // these bits follow the key list, not the order in which the locals were
                        // declared.
                        gatewayFaName = nullableStringAdapter.fromJson(reader)
                        i = i and 0x4.inv()
                    }
                    3 -> {
                        gatewayName = nullableStringAdapter.fromJson(reader)
                        i = i and 0x8.inv()
                    }
                    4 -> {
                        holderFirstName = nullableStringAdapter.fromJson(reader)
                        i = i and 0x10.inv()
                    }
                    5 -> {
                        holderLastName = nullableStringAdapter.fromJson(reader)
                        i = i and 0x20.inv()
                    }
                    6 -> {
                        comment = nullableStringAdapter.fromJson(reader)
                        i = i and 0x40.inv()
                    }
                    7 -> {
                        eligible = nullableBooleanAdapter.fromJson(reader)
                        i = i and 0x80.inv()
                    }
                    8 -> {
                        cardNumber = nullableStringAdapter.fromJson(reader)
                        // A key that appears twice keeps its last value, and its bit is simply
                        // cleared again.
                        i = i and 0x100.inv()
                    }
                }
            }
            endObject()

            // 0xFFFFFE00 is -1 with the low nine bits cleared, one per key, so this branch runs
            // only when all nine keys appeared, even with null values.
            return@run if (i == 0xFFFFFE00.toInt()) {
                PaymentGateway.Response(
                    paymentType = paymentType,
                    gatewayId = bankGatewayId,
                    faName = gatewayFaName,
                    gatewayName = gatewayName,
                    holderFirstName = holderFirstName,
                    holderLastName = holderLastName,
                    comment = comment,
                    eligible = eligible,
                    cardNumber = cardNumber
                )
            } else {
                // The qualified this is needed because inside reader.run plain this is the
                // JsonReader; the parameter types list the nine properties, then the int mask and
                // the DefaultConstructorMarker.
                val localConstructor: Constructor<PaymentGateway.Response> =
                    this@PaymentGateway_ResponseJsonAdapter.constructorRef
                        ?: PaymentGateway.Response::class.java.getDeclaredConstructor(
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java
                        )
                            .also { this@PaymentGateway_ResponseJsonAdapter.constructorRef = it }
                // Arguments go by position, so they must match the constructor order above.
                // Example: a payload without comment and cardNumber leaves i as 0xFFFFFF40, whose
                // set bits 6 and 8 make those two parameters take their defaults; the trailing
                // null fills the marker slot.
                localConstructor.newInstance(
                    paymentType,
                    bankGatewayId,
                    gatewayFaName,
                    gatewayName,
                    holderFirstName,
                    holderLastName,
                    comment,
                    eligible,
                    cardNumber,
                    i,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentGateway.Response?) {
        writer.run {
            // A null Response is rejected before beginObject, so nothing reaches the stream for
            // it.
            if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("paymentType")
            nullableStringAdapter.toJson(this, value_.paymentType)

            // A null property goes through the nullable adapter to writer.nullValue, so whether
            // its key appears depends on the writer's serializeNulls setting.
            name("bankGatewayId")
            nullableLongAdapter.toJson(this, value_.gatewayId)

            name("gatewayFaName")
            nullableStringAdapter.toJson(this, value_.faName)

            name("gatewayName")
            nullableStringAdapter.toJson(this, value_.gatewayName)

            name("holderFirstName")
            nullableStringAdapter.toJson(this, value_.holderFirstName)

            name("holderLastName")
            nullableStringAdapter.toJson(this, value_.holderLastName)

            name("comment")
            nullableStringAdapter.toJson(this, value_.comment)

            name("eligible")
            nullableBooleanAdapter.toJson(this, value_.eligible)

            name("cardNumber")
            nullableStringAdapter.toJson(this, value_.cardNumber)

            endObject()
        }
    }
}
