/*
 * Reads and writes ShowRoomTutorialDto as a JSON object with one boolean key, skipping every other
 * key. A mask records whether that key appeared. A seen key leads to the direct constructor, and a
 * missing key leads to the reflective defaults constructor.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.internal.Util as ConstructorMarkers

class ShowRoomTutorialDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShowRoomTutorialDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasUploadedMedia")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasUploadedMedia")

  @Volatile
  private var constructorRef: Constructor<ShowRoomTutorialDto>? = null

  override fun fromJson(reader: JsonReader): ShowRoomTutorialDto? {
    var result: ShowRoomTutorialDto?
    reader.beginObject()
    var hasUploadedMedia: Boolean? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hasUploadedMedia = nullableBooleanAdapter.fromJson(reader)
          // Assigning the final value instead of clearing a bit gives the same result, because
          // there is only one field to clear.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // An object without hasUploadedMedia keeps mask0 at -1. The defaults constructor then receives
    // -1 and leaves the flag null.
    if (mask0 == 0xfffffffe.toInt()) {
      result = ShowRoomTutorialDto(hasUploadedMedia)
    }
    else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = ShowRoomTutorialDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // A JSON null for the key takes the direct branch above, and absence takes this one, but
      // both produce a null flag.
      result = constructorRef.newInstance(hasUploadedMedia, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ShowRoomTutorialDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasUploadedMedia")
    nullableBooleanAdapter.toJson(writer, value.hasUploadedMedia)
    writer.endObject()
  }

  /**
   * 41 is 21 for the prefix, 19 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShowRoomTutorialDto").append(')') }
}
