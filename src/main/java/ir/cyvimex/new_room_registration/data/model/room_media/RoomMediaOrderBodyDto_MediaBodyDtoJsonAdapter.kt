/*
 * Converts one media entry of an order body, with fields mediaId and mediaType, between JSON and
 * RoomMediaOrderBodyDto.MediaBodyDto. Each key found clears a mask bit. A fully cleared pair leads
 * to a direct constructor call, and any missing key leads to the cached defaults constructor with
 * the mask.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.internal.Util as ConstructorMarkers

class RoomMediaOrderBodyDto_MediaBodyDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomMediaOrderBodyDto.MediaBodyDto>() {
  /**
   * Index 0 is mediaId and index 1 is mediaType, and this matches the branches below and bits 0x1
   * and 0x2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "mediaType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mediaId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mediaType")

  @Volatile
  private var constructorRef: Constructor<RoomMediaOrderBodyDto.MediaBodyDto>? = null

  /**
   * The reader must be at an object; a bare JSON null or another token fails at beginObject, since
   * this adapter is not null-safe.
   */
  override fun fromJson(reader: JsonReader): RoomMediaOrderBodyDto.MediaBodyDto? {
    var result: RoomMediaOrderBodyDto.MediaBodyDto?
    reader.beginObject()
    var mediaId: Long? = null
    var mediaType: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mediaId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          mediaType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // Example: an entry with only mediaType clears 0x2 and leaves 0xfffffffd, so construction goes
    // through reflection and mediaId defaults to null.
    if (mask0 == 0xfffffffc.toInt()) {
      result = RoomMediaOrderBodyDto.MediaBodyDto(mediaId, mediaType)
    }
    else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = RoomMediaOrderBodyDto.MediaBodyDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      result = constructorRef.newInstance(mediaId, mediaType, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RoomMediaOrderBodyDto.MediaBodyDto?) {
    // Writing a null entry fails here unless the adapter is wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaId")
    nullableLongAdapter.toJson(writer, value.mediaId)
    writer.name("mediaType")
    nullableStringAdapter.toJson(writer, value.mediaType)
    writer.endObject()
  }

  /**
   * 56 equals 21 prefix characters plus 34 for the qualified name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RoomMediaOrderBodyDto.MediaBodyDto").append(')') }
}
