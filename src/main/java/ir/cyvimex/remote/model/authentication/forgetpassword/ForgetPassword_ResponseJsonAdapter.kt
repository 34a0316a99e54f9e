/*
 * Maps ForgetPassword.Response to and from JSON, reading timeExpiration as a nullable Int and
 * cellPhoneNumber into phoneNumber. fromJson clears bit 0 or bit 1 of mask0 as each key arrives.
 * Only when both keys appeared does it call the constructor directly. Otherwise the cached
 * reflective default-argument constructor fills any absent property with its declared default.
 * toJson writes both keys every time.
 */
package ir.cyvimex.remote.model.authentication.forgetpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ForgetPassword_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ForgetPassword.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeExpiration",
      "cellPhoneNumber")

  /**
   * The boxed Int type lets a JSON null decode to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeExpiration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  @Volatile
  private var constructorRef: Constructor<ForgetPassword.Response>? = null

  public override fun fromJson(reader: JsonReader): ForgetPassword.Response {
    var timeExpiration: Int? = null
    var cellPhoneNumber: String? = null
    // For example, {"timeExpiration": 120} clears only bit 0, giving 0xfffffffe; bit 1 stays set,
    // so phoneNumber takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timeExpiration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cellPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ForgetPassword.Response(
          timeExpiration = timeExpiration,
          phoneNumber = cellPhoneNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ForgetPassword.Response::class.java.getDeclaredConstructor(
          java.lang.Integer::class.javaObjectType,
          String::class.java,
          Integer.TYPE,
          DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // The argument order must match the types given to getDeclaredConstructor: Integer, String,
      // the Int mask, then the marker.
      return localConstructor.newInstance(
          timeExpiration,
          cellPhoneNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: ForgetPassword.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeExpiration")
    nullableIntAdapter.toJson(writer, value.timeExpiration)
    writer.name("cellPhoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix characters + 23 for ForgetPassword.Response + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ForgetPassword.Response").append(')') }
}
