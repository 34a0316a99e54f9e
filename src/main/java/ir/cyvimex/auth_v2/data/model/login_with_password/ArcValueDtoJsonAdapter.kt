/*
 * Converts ArcValueDto to and from a JSON object with the single key OtpCode, using Moshi's String
 * adapter, which also accepts null. Unlisted keys are skipped, so extra fields in the input are
 * ignored rather than rejected.
 */
package ir.cyvimex.auth_v2.data.model.login_with_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArcValueDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArcValueDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("OtpCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "otpCode")

  override fun fromJson(reader: JsonReader): ArcValueDto {
    var otpCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and a missing key both leave otpCode null. If the key repeats, the last
        // value wins.
        0 -> otpCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArcValueDto(
        otpCode = otpCode
    )
  }

  /**
   * A null value_ throws instead of writing JSON null; wrapping the adapter with nullSafe() gives
   * the null-writing behaviour.
   */
  override fun toJson(writer: JsonWriter, value_: ArcValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OtpCode")
    nullableStringAdapter.toJson(writer, value_.otpCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ArcValueDto").append(')') }
}
