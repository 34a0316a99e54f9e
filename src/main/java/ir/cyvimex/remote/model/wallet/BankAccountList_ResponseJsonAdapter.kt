/*
 * Converts between a JSON object whose only known key is "value" and BankAccountList.Response,
 * handing each list element to the adapter Moshi supplies for
 * BankAccountList.Response.BankAccountItem. fromJson notes in a bitmask whether "value" was read.
 * It then calls the public constructor, or, when "value" was missing, the Kotlin defaults
 * constructor, which is looked up by reflection once and kept in constructorRef. toJson writes the
 * one property back under the same "value" key.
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
public class BankAccountList_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankAccountList.Response>() {
  /**
   * selectName returns the index of a matched name in these options, so "value" yields 0; that
   * index must agree with the 0 branch and with bit 0 of mask0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableBankAccountItemAdapter:
      JsonAdapter<List<BankAccountList.Response.BankAccountItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BankAccountList.Response.BankAccountItem::class.java), emptySet(), "bankAccounts")

  @Volatile
  private var constructorRef: Constructor<BankAccountList.Response>? = null

  /**
   * The capacity 46 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 24 of
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BankAccountList.Response").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BankAccountList.Response {
    var bankAccounts: List<BankAccountList.Response.BankAccountItem>? = null
    // Every bit starts set, meaning "use the default"; reading "value" clears bit 0 even when its
    // value is JSON null, so an explicit null is passed through as null rather than swapped for
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankAccounts = nullableListOfNullableBankAccountItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run first; skipValue then
          // drops the whole value, nested arrays and objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "value" was read, mask0 is 0xfffffffe (-2) and the plain constructor runs; if it was
    // absent, mask0 stays -1 and the set bit 0 makes the defaults constructor apply the declared
    // default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters (even the optional ones) were present.
      BankAccountList.Response(
        bankAccounts = bankAccounts
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<BankAccountList.Response> = this.constructorRef ?:
          BankAccountList.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // A racing first call on another thread may do the same lookup; @Volatile makes
          // whichever Constructor is stored visible to later calls.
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
  public override fun toJson(writer: JsonWriter, value__: BankAccountList.Response?) {
    if (value__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableBankAccountItemAdapter.toJson(writer, value__.bankAccounts)
    writer.endObject()
  }
}
