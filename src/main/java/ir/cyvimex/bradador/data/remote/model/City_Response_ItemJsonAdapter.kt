/*
 * Converts City.Response.Item to and from JSON objects through Moshi. fromJson matches each name
 * against a fixed table of five keys and hands the value to a shared nullable Long, String or
 * Double adapter. It skips any name it does not know. toJson writes the same five keys in the same
 * order, and in both directions the JSON key "id" maps to the cityId property.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class City_Response_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<City.Response.Item>() {
  /**
   * The position of each name is the index that selectName returns, and it must match the when
   * branches in fromJson; "id" is at 0, so reordering this list would send values into the wrong
   * variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "faName", "stateId",
      "latitude", "longitude")

  /**
   * One adapter serves both cityId and stateId; javaObjectType gives the boxed Long type, so a
   * JSON null decodes to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  /**
   * Shared by latitude and longitude, both as nullable boxed Doubles.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  public override fun fromJson(reader: JsonReader): City.Response.Item? {
    var cityId: Long? = null
    var faName: String? = null
    var stateId: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cityId = nullableLongAdapter.fromJson(reader)
        1 -> faName = nullableStringAdapter.fromJson(reader)
        2 -> stateId = nullableLongAdapter.fromJson(reader)
        3 -> latitude = nullableDoubleAdapter.fromJson(reader)
        4 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested objects included, so the next loop
          // pass starts at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the input leave their variables null, so an empty object {} yields an Item
    // with all five properties null; a repeated key keeps the last value read.
    return City.Response.Item(
        cityId = cityId,
        faName = faName,
        stateId = stateId,
        latitude = latitude,
        longitude = longitude,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: City.Response.Item?) {
    if (value_ == null) {
      // A null Item cannot be written directly; callers that need it must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("stateId")
    nullableLongAdapter.toJson(writer, value_.stateId)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("City.Response.Item").append(')') }
}
