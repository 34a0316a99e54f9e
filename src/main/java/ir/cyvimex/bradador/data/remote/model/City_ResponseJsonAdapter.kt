/*
 * Reads and writes City.Response JSON with Moshi. It hands the "value" list to a list adapter for
 * Item and uses a bit mask to track whether that key appeared, so Kotlin's default applies when it
 * did not.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonUtil

class City_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<City.Response>() {
  private val options: Options = Options.of("value")

  private val nullableListOfNullableItemAdapter: JsonAdapter<List<City.Response.Item?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, City.Response.Item::class.java),
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<City.Response>? = null

  override fun fromJson(reader: JsonReader): City.Response {
    var value: List<City.Response.Item?>? = null
    // Bit 0 stands for value and stays set while the key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = nullableListOfNullableItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "value" was present, even as null, mask0 is -2 and the primary constructor runs;
    // otherwise mask0 is -1 and the reflective defaults constructor supplies the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      City.Response(
          value = value
      )
    } else {
      // Looked up once and cached in the volatile field; the trailing marker argument is passed as
      // null.
      val localConstructor: Constructor<City.Response> = this.constructorRef ?:
          City.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: City.Response?) {
    // Null values are rejected; wrap the adapter with nullSafe() to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableItemAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("City.Response").append(')') }
}
