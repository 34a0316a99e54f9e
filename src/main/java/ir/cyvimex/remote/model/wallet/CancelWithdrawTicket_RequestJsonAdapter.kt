/*
 * Serialises CancelWithdrawTicket.Request to and from a JSON object with a single "withdrawId"
 * number. fromJson clears bit 0 of mask0 once that key is read. With the key present it calls the
 * constructor directly; without it, the reflectively found defaults constructor supplies
 * withdrawId's default of null. Unknown keys are skipped in both directions.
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
public class CancelWithdrawTicket_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelWithdrawTicket.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("withdrawId")

  /**
   * javaObjectType gives java.lang.Long, so the adapter can hold and return null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "withdrawId")

  /**
   * Stays null until an object without "withdrawId" is read, then keeps the constructor for reuse.
   */
  @Volatile
  private var constructorRef: Constructor<CancelWithdrawTicket.Request>? = null

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "CancelWithdrawTicket.Request" + 1 for ")".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CancelWithdrawTicket.Request").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): CancelWithdrawTicket.Request {
    var withdrawId: Long? = null
    // Only bit 0 is used, for "withdrawId"; an explicit JSON null still clears it and passes null
    // straight to the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          withdrawId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed: selectName leaves an unmatched name in place, and
          // skipValue then drops its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"withdrawId": 42} leaves mask0 at -2 and builds Request(42); {} leaves -1 and goes through
    // the defaults constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters (even the optional ones) were present.
      CancelWithdrawTicket.Request(
        withdrawId = withdrawId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<CancelWithdrawTicket.Request> = this.constructorRef ?:
          CancelWithdrawTicket.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The defaults constructor takes the Long, the mask with bit 0 set, and a null marker, and
      // ignores the Long passed in favour of the default.
      localConstructor.newInstance(
        withdrawId,
        mask0,
        null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value__: CancelWithdrawTicket.Request?) {
    // Writing a null Request throws; a caller with a nullable value must use the nullSafe() form.
    if (value__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("withdrawId")
    // A null withdrawId is handed to the Long adapter, and the writer's null handling decides
    // whether the key is emitted.
    nullableLongAdapter.toJson(writer, value__.withdrawId)
    writer.endObject()
  }
}
