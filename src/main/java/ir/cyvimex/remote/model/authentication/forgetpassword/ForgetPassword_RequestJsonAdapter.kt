/*
 * Reads and writes ForgetPassword.Request as a JSON object whose only key, userName, maps to
 * phoneNumber. fromJson uses a one-bit mask to record whether that key appeared. If it did not,
 * the object is built through the reflective default-argument constructor cached in
 * constructorRef. toJson always writes the single key.
 */
package ir.cyvimex.remote.model.authentication.forgetpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ForgetPassword_RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ForgetPassword.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  @Volatile
  private var constructorRef: Constructor<ForgetPassword.Request>? = null

  public override fun fromJson(reader: JsonReader): ForgetPassword.Request {
    var userName: String? = null
    // Bit 0 stays set when userName is missing; for {} mask0 stays -1, so the constructor's
    // default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so userName appeared, even if its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ForgetPassword.Request(phoneNumber = userName)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ForgetPassword.Request::class.java.getDeclaredConstructor(
          String::class.java,
          Integer.TYPE,
          DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // Passes the read value, then the mask telling which parameters take defaults, then null for
      // the marker slot.
      return localConstructor.newInstance(
          userName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: ForgetPassword.Request?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * 44 = 21 prefix characters + 22 for ForgetPassword.Request + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("ForgetPassword.Request").append(')') }
}
