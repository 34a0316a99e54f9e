/*
 * Reads and writes City.Response through Moshi, handing the "value" array to a list adapter for
 * City.Response.Item that is resolved once when this adapter is built. fromJson records in a
 * bitmask whether "value" appeared. When it did, the plain constructor is called; when it did not,
 * the Kotlin default-argument constructor is found by reflection, cached and called. toJson
 * rejects null and always writes the "value" key.
 */
package ir.cyvimex.remote.model.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class City_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<City.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableItemAdapter:
      JsonAdapter<List<City.Response.Item>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, City.Response.Item::class.java), emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<City.Response>? = null

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("City.Response").append(')') }

  override fun fromJson(reader: JsonReader): City.Response {
    var value: List<City.Response.Item>? = null
    // -1 has every bit set, marking every property as not yet seen; bit 0 stands for value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = nullableListOfNullableItemAdapter.fromJson(reader)
          // Clearing bit 0 gives -2, which the return test reads as every property supplied,
          // whatever the list adapter produced for the key.
          mask0 = -2
        }
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields in the reply do not
          // make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits still set mark properties missing from the JSON; the synthetic constructor fills in their defaults.
    return if (mask0 == -2) {
      City.Response(
        value = value,
      )
    } else {
      // The constructor is looked up on first need and kept in the volatile field; threads racing
      // here each store an equivalent constructor. For {} mask0 stays -1, so bit 0 is still set
      // and the constructor applies the default for value.
      val localConstructor: Constructor<City.Response> = this.constructorRef
          ?: City.Response::class.java
              .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      localConstructor.newInstance(value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: City.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableItemAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
