/*
 * Reads and writes Province.Response as a JSON object with the single key "value", handing the
 * list and its items to a List<Province.Response.Item> adapter taken from the same Moshi. fromJson
 * notes in a bit mask whether the key was read. It then builds the object with the plain
 * constructor, or with the reflected defaults constructor cached in constructorRef when the key
 * was absent.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Province_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Province.Response>() {
  /**
   * selectName returns an index into this list, so 0 means "value" and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableItemAdapter:
      JsonAdapter<List<Province.Response.Item?>?> =moshi.adapter(Types.newParameterizedType(List::class.java, Province.Response.Item::class.java),
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<Province.Response>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Province.Response").append(')')
    }

  override fun fromJson(reader: JsonReader): Province.Response {
    var items: List<Province.Response.Item?>? = null
    // A set bit means that parameter was not read. Starting at -1 (0xFFFFFFFF), reading "value"
    // clears bit 0 and leaves 0xFFFFFFFE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so null is passed rather than the declared
          // default. A repeated key overwrites the earlier list.
          items = nullableListOfNullableItemAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Province.Response(
        value = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Province.Response::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached so the reflective lookup runs once per adapter instance. @Volatile
              // publishes the reference to other threads.
              this.constructorRef = it
              }
      // Set mask bits tell the defaults constructor which arguments to replace with declared
      // defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
        items,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Province.Response?) {
    // Callers that may hold null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // Whether a null list appears in the output depends on the writer's serializeNulls setting.
    nullableListOfNullableItemAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
