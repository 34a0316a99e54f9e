/*
 * Converts SearchBoxCities.Response to and from a JSON object whose single key, value, holds the
 * list assigned to the cities property. The list and its CityItem elements are handled by a
 * delegate adapter taken from Moshi, so item parsing follows whatever adapter Moshi returns for
 * CityItem. fromJson uses a one-bit mask to choose between the direct constructor and the defaults
 * constructor, which it finds by reflection and caches after first use.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SearchBoxCities_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchBoxCities.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableCityItemAdapter: JsonAdapter<List<SearchBoxCities.Response.CityItem>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchBoxCities.Response.CityItem::class.java), emptySet(), "cities")

  @Volatile
  private var constructorRef: Constructor<SearchBoxCities.Response>? = null

  override fun fromJson(reader: JsonReader): SearchBoxCities.Response? {
    var cities: List<SearchBoxCities.Response.CityItem>? = null
    // Only bit 1 is used. It is cleared once the value key is read, even if the value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cities = nullableListOfNullableCityItemAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the value key appeared. An object such as {} keeps mask at -1, so the
    // defaults constructor supplies cities.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchBoxCities.Response(
          cities = cities
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SearchBoxCities.Response> =
          this.constructorRef ?: SearchBoxCities.Response::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          cities,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchBoxCities.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // The JSON key is value even though the property is cities; the options table used by fromJson
    // and this name must stay in step for round trips to work.
    nullableListOfNullableCityItemAdapter.toJson(writer, value.cities)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SearchBoxCities.Response").append(')') }
}
