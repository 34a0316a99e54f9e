/*
 * Converts JSON objects to and from TransactionList.Response.TransactionItem with Moshi, matching
 * eleven keys to the item's constructor parameters by position. Keys are read through a fixed
 * options table. Each value goes through an adapter for nullable Long, String, Double or Date,
 * fetched once from the Moshi instance. fromJson records which keys arrived in an Int bit mask. It
 * then uses the plain constructor when all keys arrived, and otherwise a reflected constructor
 * cached in a volatile field. toJson writes all eleven keys in the same order from the item's
 * properties.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.util.Date

class TransactionList_Response_TransactionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionList.Response.TransactionItem>() {
    /**
     * The position of each key here is the index selectName returns, so key N must match when
     * branch N and bit N of the mask; reordering the keys alone breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
            "paymentReasonType", "paymentReasonTypeTitle", "note", "debit", "credit", "total",
            "createdOn", "createdOnPersian", "description", "relationType")

    /**
     * Asks for the boxed Long type, so a JSON null reads as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "transactionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentReasonType")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "debit")

    /**
     * Resolved when this adapter is constructed, so the Moshi instance passed in must be able to
     * supply a Date adapter or construction fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createdDate")

    /**
     * Caches the reflective defaults constructor after its first lookup; volatile makes the stored
     * value visible to other threads, and concurrent first calls may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef:
            Constructor<TransactionList.Response.TransactionItem>? = null

    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("TransactionList.Response.TransactionItem")
            append(')') }

    /**
     * Reads one object with keys in any order; a repeated key overwrites the earlier value and
     * clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): TransactionList.Response.TransactionItem {
        reader.beginObject()
        var transactionId: Long? = null
        var paymentReasonType: String? = null
        var paymentReasonTypeTitle: String? = null
        var note: String? = null
        var debit: Double? = null
        var credit: Double? = null
        var total: Double? = null
        var createdOn: Date? = null
        var createdOnPersian: String? = null
        var description: String? = null
        var relationType: String? = null
        // Starts with every bit set; bit N is cleared when key N is read, even if its value is
        // JSON null, so a set bit means the key was absent. With only transactionId and note
        // present, bits 0 and 3 clear and mask0 ends at -10.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside options is consumed along with its whole value, nested or
                    // not, so the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transactionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentReasonType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    paymentReasonTypeTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    debit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    credit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    createdOnPersian = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    relationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with exactly bits 0 through 10 cleared, reached only when every key was
        // read, so all values, nulls included, go to the public constructor.
        return if (mask0 == -2048) {
            TransactionList.Response.TransactionItem(transactionId, paymentReasonType,
                paymentReasonTypeTitle, note, debit, credit, total, createdOn, createdOnPersian,
                description, relationType)
        } else {
            // At least one key was missing. The constructor looked up here takes the eleven values
            // plus an Int mask and a DefaultConstructorMarker, and Kotlin substitutes each
            // parameter's default wherever its mask bit is set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TransactionList.Response.TransactionItem> =
                this.constructorRef
                ?: TransactionList.Response.TransactionItem::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Date::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Absent fields are still null here and are replaced according to mask0; the trailing
            // null fills the marker slot.
            localConstructor.newInstance(
                transactionId,
                paymentReasonType,
                paymentReasonTypeTitle,
                note,
                debit,
                credit,
                total,
                createdOn,
                createdOnPersian,
                description,
                relationType,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null item; otherwise every property, null or not, is handed to its adapter in the
     * options order.
     */
    override fun toJson(writer: JsonWriter, value: TransactionList.Response.TransactionItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactionId")
        nullableLongAdapter.toJson(writer, value.transactionId)
        writer.name("paymentReasonType")
        nullableStringAdapter.toJson(writer, value.paymentReasonType)
        writer.name("paymentReasonTypeTitle")
        // The paymentReasonTypeTitle key is written from the property named title, while reading
        // fills it by constructor position.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("debit")
        nullableDoubleAdapter.toJson(writer, value.debit)
        writer.name("credit")
        nullableDoubleAdapter.toJson(writer, value.credit)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)
        writer.name("createdOn")
        // Likewise, createdOn is written from the property named createdDate.
        nullableDateAdapter.toJson(writer, value.createdDate)
        writer.name("createdOnPersian")
        nullableStringAdapter.toJson(writer, value.createdOnPersian)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("relationType")
        nullableStringAdapter.toJson(writer, value.relationType)
        writer.endObject()
    }
}
