/*
 * Reads and writes FactorTransaction as a JSON object with fourteen known keys. fromJson matches
 * each key against a fixed options table, decodes its value with one of four shared type adapters,
 * and clears one bit per key seen. The final mask decides between the plain constructor and the
 * Kotlin defaults constructor, which is found by reflection once and then cached. toJson walks the
 * same fields in the same order. The options order, the when branches, the mask bits and the
 * constructor parameter order must all stay aligned.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class FactorTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FactorTransaction>() {
    /**
     * selectName returns a key's index in this list, so index n must match branch n in fromJson
     * and bit 1 shl n in the mask. Keys not in the list give -1.
     */
    private val options = JsonReader.Options.of(
        "paymentReasonType", "paymentReasonTypeTitle", "description",
        "transactionId", "createdOn",
        "debit", "credit", "duDate", "paymentTypeTitle", "paymentType",
        "referenceNumber", "withdrawStatus", "withdrawStatusTitle", "destinationBankAccountId"
    )

    /**
     * One adapter per value type is shared by every field of that type. The lookups run when this
     * adapter is built, so a type the Moshi instance cannot handle fails at construction.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentReasonType"
    )
    /**
     * The boxed Long class is used so that a JSON null decodes to null; the primitive long adapter
     * does not accept null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "transactionId"
    )
    /**
     * Moshi has no built-in Date adapter, so the Moshi instance must have one registered or this
     * lookup throws.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "createdOn"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "debit"
    )

    /**
     * Filled on the first decode that misses a key and reused after that. Concurrent first calls
     * may each do the lookup, but all of them find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FactorTransaction>? = null

    /**
     * Capacity 39 is the exact result length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FactorTransaction").append(')')
    }

    /**
     * A key that is present with a JSON null still clears its bit. Every default is also null, so
     * the property ends up null either way.
     */
    override fun fromJson(reader: JsonReader): FactorTransaction {
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1
        var paymentReasonType: String? = null
        var title: String? = null
        var description: String? = null
        var transactionId: Long? = null
        var createdOn: Date? = null
        var debit: Double? = null
        var credit: Double? = null
        var duDate: Date? = null
        var paymentTypeTitle: String? = null
        var paymentType: String? = null
        var referenceNumber: String? = null
        var withdrawStatus: String? = null
        var withdrawStatusTitle: String? = null
        var destinationBankAccountId: String? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            when (i) {
                0 -> {
                    paymentReasonType = nullableStringAdapter.fromJson(reader)
                    // 0x1.inv() is all ones except bit 0, so the and clears only the bit for the
                    // first constructor parameter.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    transactionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    debit = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    credit = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    duDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    paymentTypeTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    referenceNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    withdrawStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    withdrawStatusTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    destinationBankAccountId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the key and skipValue consumes the whole value, nested
                    // content included. The reader then sits at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fourteen fields were present: call the primary constructor directly.
        if (mask == -16384) {
            // -16384 is -1 with its low fourteen bits cleared (-1 and not 0x3FFF). JSON holding
            // only transactionId leaves mask at -9, so it takes the reflective path instead.
            return FactorTransaction(
                paymentReasonType,
                title,
                description,
                transactionId,
                createdOn,
                debit,
                credit,
                duDate,
                paymentTypeTitle,
                paymentType,
                referenceNumber,
                withdrawStatus,
                withdrawStatusTitle,
                destinationBankAccountId
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<FactorTransaction> = this.constructorRef
                ?: FactorTransaction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The mask is the extra Int argument: a set bit makes that parameter take its default,
            // and a cleared bit keeps the passed value. The trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                paymentReasonType,
                title,
                description,
                transactionId,
                createdOn,
                debit,
                credit,
                duDate,
                paymentTypeTitle,
                paymentType,
                referenceNumber,
                withdrawStatus,
                withdrawStatusTitle,
                destinationBankAccountId,
                mask,
                null
            )
        }
    }

    /**
     * A null object is rejected outright, while null fields are passed on to their value adapters
     * as they are.
     */
    override fun toJson(writer: JsonWriter, value_: FactorTransaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always written, in constructor order, with title written under
        // paymentReasonTypeTitle. Whether null values appear in the output depends on the writer's
        // serializeNulls setting.
        writer.name("paymentReasonType")
        nullableStringAdapter.toJson(writer, value_.paymentReasonType)
        writer.name("paymentReasonTypeTitle")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("transactionId")
        nullableLongAdapter.toJson(writer, value_.transactionId)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("debit")
        nullableDoubleAdapter.toJson(writer, value_.debit)
        writer.name("credit")
        nullableDoubleAdapter.toJson(writer, value_.credit)
        writer.name("duDate")
        nullableDateAdapter.toJson(writer, value_.duDate)
        writer.name("paymentTypeTitle")
        nullableStringAdapter.toJson(writer, value_.paymentTypeTitle)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value_.paymentType)
        writer.name("referenceNumber")
        nullableStringAdapter.toJson(writer, value_.referenceNumber)
        writer.name("withdrawStatus")
        nullableStringAdapter.toJson(writer, value_.withdrawStatus)
        writer.name("withdrawStatusTitle")
        nullableStringAdapter.toJson(writer, value_.withdrawStatusTitle)
        writer.name("destinationBankAccountId")
        nullableStringAdapter.toJson(writer, value_.destinationBankAccountId)
        writer.endObject()
    }
}
