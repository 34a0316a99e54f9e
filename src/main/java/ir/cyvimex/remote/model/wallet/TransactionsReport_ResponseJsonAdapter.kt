/*
 * Reads and writes TransactionsReport.Response with Moshi, handling its single key value through a
 * list-of-Transaction adapter fetched once from the Moshi instance. fromJson notes in a bit mask
 * whether value appeared, then picks the plain constructor or a cached reflected one; toJson
 * writes the one key back.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.wallet.TransactionsReport.Response
import ir.cyvimex.remote.model.wallet.TransactionsReport.Response.Transaction
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TransactionsReport_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * The list type is built with Types.newParameterizedType so Moshi returns a collection adapter
     * that applies the Transaction adapter to each element.
     */
    private val nullableListOfTransactionAdapter: JsonAdapter<List<TransactionsReport.Response.Transaction>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Transaction::class.java), emptySet(), "transaction")

    /**
     * Filled on the first parse that lacks value and reused afterwards; volatile makes the stored
     * constructor visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("TransactionsReport.Response").append(')') }

    override fun fromJson(reader: JsonReader): Response {
        reader.beginObject()
        var transaction: List<TransactionsReport.Response.Transaction>? = null
        // Bit 0 clears once value is read, even as JSON null, so a present key gives -2 and an
        // absent one leaves -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transaction = nullableListOfTransactionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The key was present, so transaction, possibly null, goes to the public constructor.
        return if (mask0 == -2) {
            Response(transaction)
        } else {
            // The key was missing: the defaults constructor receives mask -1, so transaction takes
            // its declared default of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Response> = this.constructorRef ?:
                Response::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                            }
            localConstructor.newInstance (
                transaction,
                mask0,
                null
            )
        }
    }

    /**
     * A null Response is rejected, but a null list is still passed to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        nullableListOfTransactionAdapter.toJson(writer, value.transaction)
        writer.endObject()
    }
}
