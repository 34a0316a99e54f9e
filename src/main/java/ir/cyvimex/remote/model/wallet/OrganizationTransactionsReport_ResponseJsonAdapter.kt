/*
 * Converts OrganizationTransactionsReport.Response to and from JSON with Moshi, and hands the
 * "value" array to a list adapter that Moshi builds for TransactionReportDto elements. fromJson
 * reads one object and records in a bit mask whether "value" appeared. When it did, fromJson calls
 * the plain constructor. Otherwise it uses the Kotlin defaults constructor, which is found by
 * reflection and cached in constructorRef. toJson always passes the "value" name and the list to
 * the writer, whether or not the list is null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.wallet.OrganizationTransactionsReport.Response
import ir.cyvimex.remote.model.wallet.OrganizationTransactionsReport.Response.TransactionReportDto
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class OrganizationTransactionsReport_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Response>() {
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("OrganizationTransactionsReport.Response")
        append(')')
    }

    /**
     * Volatile lets a constructor cached by one thread be seen by others; two threads racing here
     * may both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    /**
     * selectName matches keys against this table by index: 0 is "value", and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableListOfTransactionReportDtoAdapter:
        JsonAdapter<List<TransactionReportDto>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, TransactionReportDto::class.java), emptySet(), "transaction")

    public override fun fromJson(reader: JsonReader): Response {
        var transaction: List<TransactionReportDto>? = null
        // mask0 starts with all bits set. Bit 0 is cleared once "value" has been read, even when
        // its value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // transaction
                    transaction = nullableListOfTransactionReportDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when "value" was present, mask0 is -1 with bit 0 cleared, which is 0xfffffffe,
        // so the plain constructor runs. When it was absent, mask0 stays -1 and the defaults path
        // runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            Response(
                transaction = transaction
            )
        } else {
            // Some fields were absent: use the defaults constructor, cached after the first lookup
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Response> = this.constructorRef
                ?: Response::class.java.getDeclaredConstructor(List::class.java, kotlin.Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // Bit 0 set in mask0 makes the defaults constructor ignore the passed transaction and
            // use its declared default of null; the trailing null fills the
            // DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                transaction,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfTransactionReportDtoAdapter.toJson(writer, value_.transaction)
        writer.endObject()
    }
}
