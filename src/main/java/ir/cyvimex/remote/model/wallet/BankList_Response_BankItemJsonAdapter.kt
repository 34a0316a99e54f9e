/*
 * Maps one bank JSON object to BankList.Response.BankItem and back, renaming the keys bankType and
 * bankTypeTitle to the properties bankId and bankName, while bankIconLink keeps its name. fromJson
 * clears one bit of mask0 per key it recognises and skips all other keys. When all three keys were
 * read, it calls the public constructor. Otherwise it calls the cached reflective defaults
 * constructor, which fills each missing property with its declared default of null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class BankList_Response_BankItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankList.Response.BankItem>() {
  /**
   * Indexes 0, 1 and 2 here are the when branches in fromJson and bits 0, 1 and 2 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankType", "bankTypeTitle",
      "bankIconLink")

  /**
   * One String adapter serves all three properties, because each of them is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bankId")

  @Volatile
  private var constructorRef: Constructor<BankList.Response.BankItem>? = null

  /**
   * 48 = 21 for "GeneratedJsonAdapter(" + 26 for "BankList.Response.BankItem" + 1 for ")".
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BankList.Response.BankItem").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BankList.Response.BankItem {
    var bankId: String? = null
    var bankName: String? = null
    var bankIconLink: String? = null
    // Starts as -1; each key read clears its bit, so after reading bankType and bankIconLink the
    // mask is 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bankName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bankIconLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. Any other value, such as 0xfffffffa when
    // bankTypeTitle is missing, goes to the defaults constructor with bit 1 set, so bankName
    // becomes its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters (even the optional ones) were present.
      BankList.Response.BankItem(
        bankId = bankId,
        bankName = bankName,
        bankIconLink = bankIconLink
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<BankList.Response.BankItem> = this.constructorRef ?:
          BankList.Response.BankItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The stored constructor is reused by every later call that lacks a key; the field is
          // @Volatile so other threads see it once it is set.
          this.constructorRef = it
        }
      // The trailing mask and null marker match the Int and DEFAULT_CONSTRUCTOR_MARKER parameters
      // requested from getDeclaredConstructor.
      localConstructor.newInstance(
        bankId,
        bankName,
        bankIconLink,
        mask0,
        null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value__: BankList.Response.BankItem?) {
    if (value__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written back under their JSON keys, not their Kotlin names, so output uses
    // bankType and bankTypeTitle.
    writer.beginObject()
    writer.name("bankType")
    nullableStringAdapter.toJson(writer, value__.bankId)
    writer.name("bankTypeTitle")
    nullableStringAdapter.toJson(writer, value__.bankName)
    writer.name("bankIconLink")
    nullableStringAdapter.toJson(writer, value__.bankIconLink)
    writer.endObject()
  }
}
