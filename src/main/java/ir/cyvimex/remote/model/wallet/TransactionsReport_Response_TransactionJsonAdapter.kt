/*
 * Converts JSON objects to and from TransactionsReport.Response.Transaction with Moshi, matching
 * eleven keys to the constructor parameters by position. Values go through adapters for nullable
 * Double, Int, String and Boolean, fetched once from the Moshi instance and shared between fields
 * of the same type. fromJson records each key it meets as a cleared bit in an Int mask. It then
 * builds the entry through the direct constructor when all eleven keys appeared, or through a
 * cached reflective constructor that fills in defaults for the rest. toJson emits the keys in the
 * options order.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.wallet.TransactionsReport.Response
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TransactionsReport_Response_TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Response.Transaction>() {
    /**
     * A key's position here is both the index selectName returns and the bit cleared in mask0, so
     * amount is bit 0 and title is bit 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "bookingId",
            "description", "expireDate", "expireDatePersian", "giftCardCode", "hasExpireDate",
            "id", "isCashback", "isGiftCard", "title")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    /**
     * One Int adapter serves both bookingId and id, and the Boolean adapter below serves
     * hasExpireDate, isCashback and isGiftCard; the name passed in does not restrict that reuse.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasExpireDate")

    /**
     * Set on the first parse that needs defaults and reused afterwards; volatile makes the stored
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Response.Transaction>? = null

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("TransactionsReport.Response.Transaction")
                    .append(')') }

    /**
     * Consumes exactly one JSON object; missing, unknown and repeated keys are tolerated, and the
     * last occurrence of a key wins.
     */
    override fun fromJson(reader: JsonReader): Response.Transaction {
        reader.beginObject()
        var amount: Double? = null
        var bookingId: Int? = null
        var description: String? = null
        var expireDate: String? = null
        var expireDatePersian: String? = null
        var giftCardCode: String? = null
        var hasExpireDate: Boolean? = null
        var id: Int? = null
        var isCashback: Boolean? = null
        var isGiftCard: Boolean? = null
        var title: String? = null
        // Every bit starts set, meaning absent. With only amount and title in the input, bits 0
        // and 10 clear and mask0 ends at -1026, which sends construction down the defaults path.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are dropped with their values, so extra fields in the
                    // input do not by themselves fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bookingId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    expireDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    expireDatePersian = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    giftCardCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hasExpireDate = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isCashback = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isGiftCard = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 through 10 cleared, the state reached only when every key was
        // read.
        return if (mask0 == -2048) {
            Response.Transaction(amount, bookingId, description, expireDate, expireDatePersian,
                giftCardCode, hasExpireDate, id, isCashback, isGiftCard, title)
        } else {
            // The signature lists the eleven boxed parameter types followed by the Int mask and
            // DefaultConstructorMarker. It must stay in step with Transaction's constructor, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Response.Transaction> =
                this.constructorRef ?: Response.Transaction::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // Values for absent keys are still null here, and the constructor swaps in declared
            // defaults wherever mask0 has a set bit; the final null fills the marker slot.
            localConstructor.newInstance(
                amount,
                bookingId,
                description,
                expireDate,
                expireDatePersian,
                giftCardCode,
                hasExpireDate,
                id,
                isCashback,
                isGiftCard,
                title,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null entry, then writes all eleven keys, each through the same adapter used when
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: Response.Transaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("bookingId")
        nullableIntAdapter.toJson(writer, value.bookingId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("expireDate")
        nullableStringAdapter.toJson(writer, value.expireDate)
        writer.name("expireDatePersian")
        nullableStringAdapter.toJson(writer, value.expireDatePersian)
        writer.name("giftCardCode")
        nullableStringAdapter.toJson(writer, value.giftCardCode)
        writer.name("hasExpireDate")
        nullableBooleanAdapter.toJson(writer, value.hasExpireDate)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("isCashback")
        nullableBooleanAdapter.toJson(writer, value.isCashback)
        writer.name("isGiftCard")
        nullableBooleanAdapter.toJson(writer, value.isGiftCard)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
