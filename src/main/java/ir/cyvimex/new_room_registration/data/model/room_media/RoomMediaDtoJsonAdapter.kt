/*
 * Converts RoomMediaDto to and from JSON by matching keys against a fixed option table, reading
 * each value through a shared nullable adapter and recording which keys appeared in a bit mask. If
 * all seven keys appeared, the primary constructor is called directly. Otherwise a cached
 * reflective handle to the Kotlin defaults constructor gets the mask, so unseen parameters take
 * their declared defaults. Writing emits all seven names in the same order.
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

class RoomMediaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMediaDto>() {
  /**
   * Option indices 0 to 6 follow this order, and the when branches and mask bits 0x1 to 0x40 in
   * fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "mediaId", "order",
      "fileName", "mediaType", "galleryImages", "ownerTypeImages")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mediaId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fileName")

  /**
   * Serves both galleryImages and ownerTypeImages, and elements are again read with a RoomMediaDto
   * adapter, so nested items follow the same rules.
   */
  private val nullableListOfRoomMediaDtoAdapter: JsonAdapter<List<RoomMediaDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomMediaDto::class.java),
      emptySet(), "galleryImages")

  @Volatile
  private var constructorRef: Constructor<RoomMediaDto>? = null

  override fun fromJson(reader: JsonReader): RoomMediaDto? {
    var result: RoomMediaDto?
    reader.beginObject()
    var id: Int? = null
    var mediaId: Long? = null
    var order: Int? = null
    var fileName: String? = null
    var mediaType: String? = null
    var galleryImages: List<RoomMediaDto>? = null
    var ownerTypeImages: List<RoomMediaDto>? = null
    // All bits start set and each key read clears its bit. A key that appears twice overwrites the
    // value and clears the same bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          mediaId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fileName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          mediaType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          galleryImages = nullableListOfRoomMediaDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          ownerTypeImages = nullableListOfRoomMediaDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, so every key appeared, even if its value
    // was JSON null.
    if (mask0 == 0xffffff80.toInt()) {
      result = RoomMediaDto(id, mediaId, order, fileName, mediaType, galleryImages, ownerTypeImages)
    }
    else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = RoomMediaDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Long::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Example: if only id and fileName were read, mask0 is 0xfffffff6 and the other five
      // parameters take their defaults. The final null fills the marker slot.
      result = constructorRef.newInstance(id, mediaId, order, fileName, mediaType, galleryImages, ownerTypeImages,
          mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RoomMediaDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to the writer, and whether their names appear depends on
    // its serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("mediaId")
    nullableLongAdapter.toJson(writer, value.mediaId)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value.order)
    writer.name("fileName")
    nullableStringAdapter.toJson(writer, value.fileName)
    writer.name("mediaType")
    nullableStringAdapter.toJson(writer, value.mediaType)
    writer.name("galleryImages")
    nullableListOfRoomMediaDtoAdapter.toJson(writer, value.galleryImages)
    writer.name("ownerTypeImages")
    nullableListOfRoomMediaDtoAdapter.toJson(writer, value.ownerTypeImages)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 for the prefix, 12 for the type name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RoomMediaDto").append(')') }
}
