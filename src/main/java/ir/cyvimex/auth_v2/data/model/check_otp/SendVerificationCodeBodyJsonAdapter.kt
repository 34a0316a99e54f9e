/*
 * Reads and writes SendVerificationCodeBody as a JSON object with the single key "userName", and
 * skips any other keys on input. A mask records whether the key appeared. If it did, the plain
 * constructor is used. Otherwise the Kotlin defaults constructor is found by reflection once,
 * cached in constructorRef, and called with the mask.
 */
package ir.cyvimex.auth_v2.data.model.check_otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SendVerificationCodeBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendVerificationCodeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  @Volatile
  private var constructorRef: Constructor<SendVerificationCodeBody>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SendVerificationCodeBody").append(')') }

  override fun fromJson(reader: JsonReader): SendVerificationCodeBody? {
    reader.beginObject()
    var mask0 = -1
    var userName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          userName = nullableStringAdapter.fromJson(reader)
          // The mask is assigned rather than and-ed because there is only one property: clearing
          // bit 0 from -1 gives 0xfffffffe, which is the value the return check looks for.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // Every property was read, so no defaults are needed
      SendVerificationCodeBody(userName)
    } else {
      // Reached only when "userName" was absent: the mask stays -1, so bit 0 is still set and the
      // constructor applies the default of null.
      val localConstructor: Constructor<SendVerificationCodeBody> = this.constructorRef ?:
          SendVerificationCodeBody::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
      userName,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SendVerificationCodeBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }
}
