/*
 * Converts ResetPassword.Request to and from JSON, using one non-null String adapter for all three
 * values and mapping the userName key to phoneNumber. No property has a default, so fromJson needs
 * no mask and no reflection. It collects values in nullable locals and throws as soon as a key
 * holds null. After the object ends, it throws if any key never appeared. toJson writes the three
 * keys in the same order.
 */
package ir.cyvimex.remote.model.authentication.forgetpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ResetPassword_RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPassword.Request>() {
  /**
   * Indices 0, 1 and 2 match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verifyCode", "newPassword",
      "userName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verifyCode")

  public override fun fromJson(reader: JsonReader): ResetPassword.Request {
    var verifyCode: String? = null
    var newPassword: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull reports both the property name and the JSON key, so an error for
        // phoneNumber cites userName.
        0 -> verifyCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("verifyCode",
            "verifyCode", reader)
        1 -> newPassword = stringAdapter.fromJson(reader) ?: throw unexpectedNull("newPassword",
            "newPassword", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
            "userName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when both verifyCode and userName are absent,
    // the error reports verifyCode.
    return ResetPassword.Request(
        verifyCode = verifyCode ?: throw missingProperty("verifyCode", "verifyCode", reader),
        newPassword = newPassword ?: throw missingProperty("newPassword", "newPassword", reader),
        phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "userName", reader)
    )
  }

  /**
   * The properties are non-null by type, so every key is always written with a string value.
   */
  public override fun toJson(writer: JsonWriter, `value`: ResetPassword.Request?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifyCode")
    stringAdapter.toJson(writer, value.verifyCode)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.name("userName")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * 43 = 21 prefix characters + 21 for ResetPassword.Request + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("ResetPassword.Request").append(')') }
}
