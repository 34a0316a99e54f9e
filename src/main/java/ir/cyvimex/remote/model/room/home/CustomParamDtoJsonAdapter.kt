/*
 * Reads and writes CustomParamDto's single key, maximumAvailableDiscount. The property has no
 * default value, so fromJson needs no presence mask. The value starts at null and is overwritten
 * if the key appears, all other keys are skipped, and the primary constructor is called directly.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomParamDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomParamDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maximumAvailableDiscount")

  /**
   * javaObjectType requests the boxed java.lang.Double, so the adapter can produce and accept
   * null, which the primitive type could not.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "maximumAvailableDiscount")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CustomParamDto").append(')') }

  override fun fromJson(reader: JsonReader): CustomParamDto {
    var maximumAvailableDiscount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> maximumAvailableDiscount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomParamDto(
      maximumAvailableDiscount = maximumAvailableDiscount
    )
  }

  /**
   * Always writes exactly one key, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: CustomParamDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maximumAvailableDiscount")
    nullableDoubleAdapter.toJson(writer, value_.maximumAvailableDiscount)
    writer.endObject()
  }
}
