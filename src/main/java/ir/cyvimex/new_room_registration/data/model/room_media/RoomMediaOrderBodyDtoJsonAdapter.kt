/*
 * Reads and writes RoomMediaOrderBodyDto as a JSON object with keys roomId and media. It skips
 * unknown keys and tracks the keys it saw in a two-bit mask. That mask decides between the direct
 * constructor and a reflectively found defaults constructor. The media list is handled through a
 * list adapter whose elements go to the MediaBodyDto adapter.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.internal.Util as ConstructorMarkers

class RoomMediaOrderBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMediaOrderBodyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "media")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  private val nullableListOfMediaBodyDtoAdapter:
      JsonAdapter<List<RoomMediaOrderBodyDto.MediaBodyDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RoomMediaOrderBodyDto.MediaBodyDto::class.java), emptySet(), "media")

  @Volatile
  private var constructorRef: Constructor<RoomMediaOrderBodyDto>? = null

  override fun fromJson(reader: JsonReader): RoomMediaOrderBodyDto? {
    var result: RoomMediaOrderBodyDto?
    reader.beginObject()
    var roomId: Long? = null
    var media: List<RoomMediaOrderBodyDto.MediaBodyDto>? = null
    // Bit 0x1 marks roomId seen and bit 0x2 marks media seen, and a set bit means the value was
    // missing.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their whole value, including nested objects,
          // so the loop stays aligned.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          media = nullableListOfMediaBodyDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: input with only roomId leaves 0xfffffffe
    // and goes to the reflective branch.
    if (mask0 == 0xfffffffc.toInt()) {
      result = RoomMediaOrderBodyDto(roomId, media)
    }
    else {
      // The local copy makes the null check and the use see the same reference. Concurrent first
      // calls may each perform the lookup, and the last write is kept.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = RoomMediaOrderBodyDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            List::class.java, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Bits still set in mask0 tell the constructor to use the declared default for that
      // position, which here is null.
      result = constructorRef.newInstance(roomId, media, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RoomMediaOrderBodyDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value.roomId)
    writer.name("media")
    nullableListOfMediaBodyDtoAdapter.toJson(writer, value.media)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RoomMediaOrderBodyDto").append(')') }
}
