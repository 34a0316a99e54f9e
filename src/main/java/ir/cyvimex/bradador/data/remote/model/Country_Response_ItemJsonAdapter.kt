/*
 * Reads and writes Country.Response.Item as a JSON object with the keys "faName" and "id".
 * fromJson walks the object once and stores each recognised value through a nullable String or
 * Long adapter. It skips any other names and then builds the Item. toJson writes both keys in the
 * same order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Country_Response_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Country.Response.Item>() {
  /**
   * Index 0 is "faName" and index 1 is "id", which is the order the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faName", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "countryId")

  public override fun fromJson(reader: JsonReader): Country.Response.Item? {
    var faName: String? = null
    var countryId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> faName = nullableStringAdapter.fromJson(reader)
        // The JSON key "id" is stored in countryId.
        1 -> countryId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its property null; for example, {"id":5} gives faName null and
    // countryId 5.
    return Country.Response.Item(
        faName = faName,
        countryId = countryId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Country.Response.Item?) {
    if (value_ == null) {
      // Writing a null Item throws; nullSafe() is the way to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.countryId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Country.Response.Item").append(')') }
}
