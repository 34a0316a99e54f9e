/*
 * Converts CheckUserVerificationCodeBody to and from a JSON object with the keys "userName" and
 * "code", using one nullable string adapter for both. fromJson records in a bit mask which keys
 * were present. When a key is missing, it builds the object through the Kotlin defaults
 * constructor, and it caches that constructor's reflective handle in constructorRef. toJson names
 * both keys in order and passes null values to the string adapter.
 */
package ir.cyvimex.auth_v2.data.model.check_otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CheckUserVerificationCodeBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckUserVerificationCodeBody>() {
  /**
   * The order of the names matters: selectName returns 0 for "userName" and 1 for "code", and the
   * when branches below match on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  /**
   * The reflective lookup is stored after first use so later parses skip it; if two threads race,
   * each just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CheckUserVerificationCodeBody>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckUserVerificationCodeBody").append(')') }

  override fun fromJson(reader: JsonReader): CheckUserVerificationCodeBody? {
    reader.beginObject()
    // Each bit that gets cleared marks a property as read: bit 0 for username and bit 1 for code.
    // If both keys are present the mask is 0xfffffffc. If only "userName" is present it is
    // 0xfffffffe, so the else branch passes that mask and the constructor sets code to its default
    // of null.
    var mask0 = -1
    var username: String? = null
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      // Every property was read, so no defaults are needed
      CheckUserVerificationCodeBody(username, code)
    } else {
      val localConstructor: Constructor<CheckUserVerificationCodeBody> = this.constructorRef ?:
          CheckUserVerificationCodeBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
      username,
      code,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckUserVerificationCodeBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
