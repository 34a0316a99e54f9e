/*
 * Converts ForgetPasswordDto to and from a JSON object with timeExpiration and cellPhoneNumber,
 * the second mapped onto the phoneNumber property. Both values go through nullable adapters, so
 * absent keys and JSON nulls both yield null fields.
 */
package ir.cyvimex.auth_v2.data.model.forget_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ForgetPasswordDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgetPasswordDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeExpiration",
      "cellPhoneNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeExpiration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  override fun fromJson(reader: JsonReader): ForgetPasswordDto {
    var timeExpiration: Int? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 and 1 are positions in options, timeExpiration then cellPhoneNumber; if a key appears
      // twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> timeExpiration = nullableIntAdapter.fromJson(reader)
        1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgetPasswordDto(
        timeExpiration = timeExpiration,
        phoneNumber = phoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: ForgetPasswordDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a name followed by a null value is written depends on the writer's serializeNulls
    // setting.
    writer.name("timeExpiration")
    nullableIntAdapter.toJson(writer, value.timeExpiration)
    writer.name("cellPhoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  /**
   * 39 is the label's length: 21 for the prefix, 17 for ForgetPasswordDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ForgetPasswordDto").append(')') }
}
