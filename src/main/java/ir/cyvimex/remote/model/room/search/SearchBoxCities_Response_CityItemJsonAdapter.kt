/*
 * Converts SearchBoxCities.Response.CityItem to and from a JSON object with the string keys code
 * and faName, both read and written by one nullable string adapter. fromJson skips unknown keys
 * and marks each known key in a bitmask. If no key was missing, it calls the plain constructor;
 * otherwise it calls the synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson refuses a null value and writes both keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SearchBoxCities_Response_CityItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchBoxCities.Response.CityItem>() {
  /**
   * Index 0 is code and index 1 is faName. selectName returns these indexes, and -1 for any other
   * key, so the when branches must match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "faName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<SearchBoxCities.Response.CityItem>? = null

  override fun fromJson(reader: JsonReader): SearchBoxCities.Response.CityItem? {
    var code: String? = null
    var faName: String? = null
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
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          faName = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. With only faName present, mask is -1 and ~2 =
    // 0xfffffffd, so bit 1 stays set and code takes its default.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchBoxCities.Response.CityItem(
          code = code,
          faName = faName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SearchBoxCities.Response.CityItem> =
          this.constructorRef ?: SearchBoxCities.Response.CityItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          code,
          faName,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchBoxCities.Response.CityItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value.faName)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SearchBoxCities.Response.CityItem").append(')') }
}
