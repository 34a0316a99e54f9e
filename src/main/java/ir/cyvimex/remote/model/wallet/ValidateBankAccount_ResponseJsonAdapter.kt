/*
 * Converts ValidateBankAccount.Response to and from JSON. fromJson walks the object once, matches
 * each key by its index in options, reads it through one shared nullable-string adapter and clears
 * that key's bit in mask0. If every key appeared, it calls the constructor directly. Otherwise it
 * uses a reflective defaults constructor, cached in constructorRef, and passes it the mask.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ValidateBankAccount_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateBankAccount.Response>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for cardNumber through 4 for
   * bankTypeTitle, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "shebaNumber",
      "holderName", "bankType", "bankTypeTitle")

  /**
   * One adapter serves all five properties because each is String?; the "cardNumber" label is
   * passed to Moshi even though the adapter is reused for the other fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  /**
   * Filled only when the first object with a missing key is parsed; volatile so other threads see
   * the cached constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ValidateBankAccount.Response>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ValidateBankAccount.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidateBankAccount.Response {
    var cardNumber: String? = null
    var shebaNumber: String? = null
    var holderName: String? = null
    var bankType: String? = null
    var bankTypeTitle: String? = null
    // Starts with all bits set; each key read clears its own bit, e.g. cardNumber clears bit 0
    // (0xfffffffe) and bankTypeTitle clears bit 4 (0xffffffef).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shebaNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          holderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bankType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          bankTypeTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 4 are all cleared, meaning all five keys appeared; a key seen
    // twice clears the same bit again, and its later value wins.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return ValidateBankAccount.Response(
          cardNumber = cardNumber,
          shebaNumber = shebaNumber,
          holderName = holderName,
          bankType = bankType,
          bankTypeTitle = bankTypeTitle
      )
    }
    // At least one key was missing: the defaults constructor takes the five values, the mask and a
    // marker, and a set bit makes it use the property default instead of the null passed in.
    val localConstructor: Constructor<ValidateBankAccount.Response> = this.constructorRef ?:
        ValidateBankAccount.Response::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(cardNumber, shebaNumber, holderName, bankType,
        bankTypeTitle, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ValidateBankAccount.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("shebaNumber")
    nullableStringAdapter.toJson(writer, value_.shebaNumber)
    writer.name("holderName")
    nullableStringAdapter.toJson(writer, value_.holderName)
    writer.name("bankType")
    nullableStringAdapter.toJson(writer, value_.bankType)
    writer.name("bankTypeTitle")
    nullableStringAdapter.toJson(writer, value_.bankTypeTitle)
    writer.endObject()
  }
}
