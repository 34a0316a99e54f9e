/*
 * Reads and writes NewBankAccount.Request as a JSON object of six optional string keys, all
 * through one nullable String adapter. fromJson records which keys were present in mask0. When all
 * six appear it calls the constructor directly; otherwise it calls the default-argument
 * constructor, found by reflection and cached in constructorRef, so absent keys take their null
 * defaults. toJson writes all six keys under their JSON names.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class NewBankAccount_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewBankAccount.Request>() {
  /**
   * Lists JSON names, not property names, so bankType feeds bankId; each name's index is both its
   * case number and its mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("holderFirstName", "holderLastName", "bankType",
      "shebaNumber", "accountNumber", "cardNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ownerFirstName")

  @Volatile
  private var constructorRef: Constructor<NewBankAccount.Request>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NewBankAccount.Request)"

  override fun fromJson(reader: JsonReader): NewBankAccount.Request? {
    reader.beginObject()
    var ownerFirstName: String? = null
    var ownerLastName: String? = null
    var bankId: String? = null
    var shebaNumber: String? = null
    var accountNumber: String? = null
    var cardNumber: String? = null
    // Bits 0 to 5 track the six keys; -1 means none has been seen yet.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null clears the bit too; this gives the same result as leaving the key out only
          // because every default here is null.
          ownerFirstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ownerLastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bankId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shebaNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          accountNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits clear, meaning all keys were present; with only cardNumber
    // sent, just bit 5 is cleared, giving 0xffffffdf, and the reflective path fills the other five
    // with null.
    return if (mask0 == 0xffffffc0.toInt()) {
      NewBankAccount.Request(
          ownerFirstName = ownerFirstName,
          ownerLastName = ownerLastName,
          bankId = bankId,
          shebaNumber = shebaNumber,
          accountNumber = accountNumber,
          cardNumber = cardNumber
      )
    } else {
      // The parameter list is the six Strings, then the int mask and the marker, matching the
      // arguments passed to newInstance below.
      val localConstructor: Constructor<NewBankAccount.Request>? = this.constructorRef
          ?: NewBankAccount.Request::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      localConstructor!!.newInstance(
          ownerFirstName,
          ownerLastName,
          bankId,
          shebaNumber,
          accountNumber,
          cardNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewBankAccount.Request?) {
    if (value_ == null) {
      // Null requests are refused; callers must wrap the adapter with nullSafe() to emit JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("holderFirstName")
    nullableStringAdapter.toJson(writer, value_.ownerFirstName)
    writer.name("holderLastName")
    nullableStringAdapter.toJson(writer, value_.ownerLastName)
    writer.name("bankType")
    nullableStringAdapter.toJson(writer, value_.bankId)
    writer.name("shebaNumber")
    nullableStringAdapter.toJson(writer, value_.shebaNumber)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.endObject()
  }
}
