/*
 * Maps ForgetPasswordBody to and from a JSON object whose only key, userName, fills the
 * phoneNumber property, so the JSON key and the Kotlin name differ throughout.
 */
package ir.cyvimex.auth_v2.data.model.forget_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ForgetPasswordBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgetPasswordBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName")

  /**
   * The label phoneNumber is the property name; the key actually read and written is userName,
   * taken from options.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  override fun fromJson(reader: JsonReader): ForgetPasswordBody {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 means the key userName matched; other keys are skipped, and a missing key leaves
        // phoneNumber null.
        0 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgetPasswordBody(
        phoneNumber = phoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: ForgetPasswordBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * 40 is the label's length: 21 for the prefix, 18 for ForgetPasswordBody and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ForgetPasswordBody").append(')') }
}
