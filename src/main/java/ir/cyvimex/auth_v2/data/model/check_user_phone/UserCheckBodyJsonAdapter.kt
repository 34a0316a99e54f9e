/*
 * Converts UserCheckBody to and from a JSON object with the single key userName, passing the value
 * through a nullable String adapter taken from the Moshi instance at construction.
 */
package ir.cyvimex.auth_v2.data.model.check_user_phone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCheckBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCheckBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userName")

  override fun fromJson(reader: JsonReader): UserCheckBody {
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for userName and -1 for any other key; a missing key leaves userName
      // null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> userName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCheckBody(
        userName = userName
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCheckBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    // Whether a name followed by a null value is written depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }

  /**
   * The capacity 35 is the label's exact length: 21 characters of prefix, 13 of UserCheckBody and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserCheckBody").append(')') }
}
