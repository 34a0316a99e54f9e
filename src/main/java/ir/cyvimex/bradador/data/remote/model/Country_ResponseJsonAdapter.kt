/*
 * Converts Country.Response to and from a JSON object whose only recognised key is "value". The
 * list is handed to an adapter that Moshi resolves for List<Country.Response.Item>, and other keys
 * are skipped.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Country_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Country.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Built from a parameterized List type, so Moshi supplies its collection adapter with
   * Country.Response.Item as the element type.
   */
  private val nullableListOfNullableItemAdapter: JsonAdapter<List<Country.Response.Item>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Country.Response.Item::class.java),
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): Country.Response? {
    var value: List<Country.Response.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableListOfNullableItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "value" never appears, the Response holds a null list, not an empty one.
    return Country.Response(
        value = value,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Country.Response?) {
    if (value_ == null) {
      // A null Response is rejected outright rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableItemAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Country.Response").append(')') }
}
