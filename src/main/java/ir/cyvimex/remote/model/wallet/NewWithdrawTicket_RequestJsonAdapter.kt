/*
 * Maps NewWithdrawTicket.Request to and from a JSON object with the Long keys amount and
 * userBankAccountId, both handled by one nullable Long adapter. fromJson clears a bit in mask0 for
 * each key it reads. It builds the object directly when both keys are present, and otherwise
 * through the cached default-argument constructor found by reflection. toJson writes both keys.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class NewWithdrawTicket_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewWithdrawTicket.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "userBankAccountId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<NewWithdrawTicket.Request>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NewWithdrawTicket.Request)"

  override fun fromJson(reader: JsonReader): NewWithdrawTicket.Request? {
    reader.beginObject()
    var amount: Long? = null
    var userBankAccountId: Long? = null
    // Bit 0 is amount and bit 1 is userBankAccountId.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The Long adapter rejects a fractional number such as 1.5 rather than rounding it.
          amount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userBankAccountId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared; a body with only amount leaves 0xfffffffd, so
    // userBankAccountId gets its null default through reflection.
    return if (mask0 == 0xfffffffc.toInt()) {
      NewWithdrawTicket.Request(
          amount = amount,
          userBankAccountId = userBankAccountId
      )
    } else {
      // Looked up once and reused; the int mask tells Kotlin which of the two parameters take
      // their defaults.
      val localConstructor: Constructor<NewWithdrawTicket.Request>? = this.constructorRef
          ?: NewWithdrawTicket.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      localConstructor!!.newInstance(
          amount,
          userBankAccountId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewWithdrawTicket.Request?) {
    // Throws for a null request instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableLongAdapter.toJson(writer, value_.amount)
    writer.name("userBankAccountId")
    nullableLongAdapter.toJson(writer, value_.userBankAccountId)
    writer.endObject()
  }
}
