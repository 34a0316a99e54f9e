/*
 * Converts Province.Response to and from JSON with Moshi, passing the "value" array to a list
 * adapter for Province.Response.Item that is resolved in the constructor. fromJson tracks in a
 * bitmask whether "value" appeared. If it did, the plain constructor is called; if not, the Kotlin
 * default-argument constructor is fetched by reflection, cached and called. toJson throws on null
 * input and always emits the "value" key.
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
class Province_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Province.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableItemAdapter:
      JsonAdapter<List<Province.Response.Item>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Province.Response.Item::class.java), emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<Province.Response>? = null

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("Province.Response").append(')') }

  override fun fromJson(reader: JsonReader): Province.Response {
    var value: List<Province.Response.Item>? = null
    // All bits start set as unseen; bit 0 belongs to value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = nullableListOfNullableItemAdapter.fromJson(reader)
          // Seeing the key clears bit 0, leaving -2, the value the return test checks for the
          // all-present case.
          mask0 = -2
        }
        -1 -> {
          // Unrecognized keys and their values are consumed and discarded, so parsing continues
          // past extra fields.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits still set mark properties missing from the JSON; the synthetic constructor fills in their defaults.
    return if (mask0 == -2) {
      Province.Response(
        value = value,
      )
    } else {
      // The reflective lookup runs only while constructorRef is null; concurrent first calls each
      // store an equivalent constructor. With {} as input, mask0 is still -1, and the set bit 0
      // makes the constructor default value to null.
      val localConstructor: Constructor<Province.Response> = this.constructorRef
          ?: Province.Response::class.java
              .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      localConstructor.newInstance(value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Province.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableItemAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
