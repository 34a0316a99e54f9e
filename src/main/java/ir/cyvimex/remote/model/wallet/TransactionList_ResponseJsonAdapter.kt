/*
 * Converts TransactionList.Response to and from JSON, reading only the value key into a list of
 * TransactionItem through a Moshi list adapter and skipping everything else. A one-bit mask
 * records whether value appeared and chooses between the direct constructor and a cached
 * reflective call to the defaults constructor.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TransactionList_ResponseJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<TransactionList.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Built from a parameterized List<TransactionItem> type, so each element is decoded by
     * whatever adapter Moshi resolves for TransactionItem.
     */
    private val nullableListOfNullableTransactionItemAdapter: JsonAdapter<List<TransactionList.Response.TransactionItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TransactionList.Response.TransactionItem::class.java
            ), emptySet(), "transaction"
        )

    /**
     * 46 is the exact length: 21 characters of GeneratedJsonAdapter(, 24 of
     * TransactionList.Response and the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TransactionList.Response").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionList.Response? {
        return reader.run {
            var i: Int = -1
            var transactions: List<TransactionList.Response.TransactionItem>? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        transactions = nullableListOfNullableTransactionItemAdapter.fromJson(reader)
                        // Assigning 0xFFFFFFFE directly equals clearing bit 0 of -1, the only bit
                        // used here.
                        i = 0xFFFFFFFE.toInt()
                    }
                }
            }

            endObject()

            if (i == 0xFFFFFFFE.toInt()) {
                TransactionList.Response(
                    transaction = transactions
                )
            } else {
                // Reached only when value was absent; i stays -1, so bit 0 tells the synthetic
                // constructor to use the null default for transaction.
                val localConstructor: Constructor<TransactionList.Response> =
                    this@TransactionList_ResponseJsonAdapter.constructorRef ?:
                    TransactionList.Response::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { this@TransactionList_ResponseJsonAdapter.constructorRef = it }

                localConstructor.newInstance(transactions, i, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransactionList.Response?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            beginObject()
            name("value")

            nullableListOfNullableTransactionItemAdapter.toJson(this, value_.transaction)
            endObject()
        }
    }

    /**
     * Cached reflective constructor, filled on first use; it is declared after the methods but is
     * still set to null when the adapter is constructed, before any call runs.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionList.Response>? = null
}
