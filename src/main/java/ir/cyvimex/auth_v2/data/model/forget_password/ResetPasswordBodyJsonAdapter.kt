/*
 * Reads and writes ResetPasswordBody as a JSON object with the keys verifyCode, newPassword and
 * userName, where userName carries the phoneNumber property. fromJson matches each key by its
 * position in options and parses every value with one shared String adapter, and toJson writes the
 * same three keys in that order. All three fields are required: an explicit JSON null throws at
 * once, while an absent key throws only after the object is closed.
 */
package ir.cyvimex.auth_v2.data.model.forget_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResetPasswordBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verifyCode", "newPassword",
      "userName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verifyCode")

  override fun fromJson(reader: JsonReader): ResetPasswordBody {
    var verifyCode: String? = null
    var newPassword: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the order in options, and -1 marks any key not listed there. A
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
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
    // A local that is still null here means its key never appeared. For example, input that lacks
    // userName fails on phoneNumber, and the error names both.
    return ResetPasswordBody(
        verifyCode = verifyCode ?: throw missingProperty("verifyCode", "verifyCode", reader),
        newPassword = newPassword ?: throw missingProperty("newPassword", "newPassword", reader),
        phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "userName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifyCode")
    stringAdapter.toJson(writer, value_.verifyCode)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResetPasswordBody").append(')') }
}
