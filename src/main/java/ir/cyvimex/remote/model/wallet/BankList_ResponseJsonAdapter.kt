/*
 * Turns a JSON object with a "value" array into BankList.Response and back again. Elements are
 * decoded by the adapter Moshi gives for BankList.Response.BankItem. If "value" is absent,
 * fromJson builds the result through the defaults constructor, looked up reflectively once and
 * cached, so bankAccounts takes its declared default of null. Otherwise it calls the constructor
 * with whatever was read.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class BankList_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BankList.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Types.newParameterizedType builds the runtime type List<BankItem>, so Moshi returns a list
   * adapter that delegates each element to the BankItem adapter.
   */
  private val nullableListOfNullableBankItemAdapter: JsonAdapter<List<BankList.Response.BankItem?>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java, BankList.Response.BankItem::class.java),
      emptySet(), "bankAccounts")

  @Volatile
  private var constructorRef: Constructor<BankList.Response>? = null

  /**
   * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "BankList.Response" + 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BankList.Response").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BankList.Response {
    var bankAccounts: List<BankList.Response.BankItem?>? = null
    // -1 sets every bit; clearing bit 0 records that "value" was read, even as JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankAccounts = nullableListOfNullableBankItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName does not consume an unmatched name; skipValue
          // then consumes that name's entire value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"value": []}, mask0 becomes -2 and the constructor gets an empty list; for {}, mask0
    // stays -1 and the defaults constructor gives null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters (even the optional ones) were present.
      BankList.Response(
        bankAccounts = bankAccounts
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<BankList.Response> = this.constructorRef ?:
          BankList.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
        bankAccounts,
        mask0,
        null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value__: BankList.Response?) {
    // Only a non-null Response can be written; a nullable slot needs the nullSafe() form of this
    // adapter.
    if (value__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The property is written under "value", the same key fromJson reads, so a written object
    // reads back to an equal Response.
    writer.name("value")
    nullableListOfNullableBankItemAdapter.toJson(writer, value__.bankAccounts)
    writer.endObject()
  }
}
