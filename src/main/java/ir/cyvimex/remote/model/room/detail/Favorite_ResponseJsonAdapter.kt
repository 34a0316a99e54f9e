/*
 * Reads and writes Favorite.Response as a JSON object with one optional "isFavored" key. fromJson
 * records in mask0 whether the key appeared. If it did, fromJson calls the plain constructor; if
 * not, it uses a cached reflective constructor that fills in defaults. toJson always writes the
 * key, even when the value is null.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Favorite_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Favorite.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isFavored")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavored")

  @Volatile
  private var constructorRef: Constructor<Favorite.Response>? = null

  override fun fromJson(reader: JsonReader): Favorite.Response {
    var isFavored: Boolean? = null
    // Each set bit in mask0 marks a constructor parameter that was not read and should take its
    // default; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isFavored = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 0 even when the JSON value is null, so an explicit null counts as present.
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
    // Only bit 0 belongs to a parameter, so 0xfffffffe means isFavored was read.
    return if (mask0 == 0xfffffffe.toInt()) {
      Favorite.Response(
          isFavored = isFavored
      )
    } else {
      val localConstructor = constructorRef
          ?: Favorite.Response::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              constructorRef = it
              }
      // The mask tells the synthetic constructor which arguments to replace with defaults; the
      // trailing null fills the marker slot.
      localConstructor.newInstance(
          isFavored,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Favorite.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFavored")
    nullableBooleanAdapter.toJson(writer, value.isFavored)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Favorite.Response)"
}
