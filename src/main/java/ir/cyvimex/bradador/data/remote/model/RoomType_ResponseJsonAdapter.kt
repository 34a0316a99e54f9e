/*
 * Reads and writes RoomType.Response as a JSON object with one key, "value". The list and each of
 * its items are handed to a List<RoomType.Response.Item> adapter from the same Moshi. One mask bit
 * records whether "value" was read. That bit decides between the plain constructor and the
 * reflected defaults constructor kept in constructorRef.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomType_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomType.Response>() {
  /**
   * Only "value" is matched, at index 0, and every other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableItemAdapter:
      JsonAdapter<List<RoomType.Response.Item?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomType.Response.Item::class.java),
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<RoomType.Response>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoomType.Response").append(')')
    }

  override fun fromJson(reader: JsonReader): RoomType.Response {
    var items: List<RoomType.Response.Item?>? = null
    // From 0xFFFFFFFF, reading "value" clears bit 0 to give 0xFFFFFFFE. Any other final mask means
    // the key was missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still counts as read, so null is passed as is and the declared
          // default is not used.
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
      return RoomType.Response(
        value = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoomType.Response::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored after the first lookup, so later reads without "value" reuse it instead of
              // searching the declared constructors again.
              this.constructorRef = it
          }
      // The mask marks the missing parameter for the defaults constructor, and the final null
      // fills its marker argument.
      return localConstructor.newInstance(
        items,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomType.Response?) {
    // Callers that may hold null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableItemAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
