/*
 * Maps a five-key JSON object to RoomVideoDto and back through Moshi. fromJson collects each known
 * key into a local as it appears, skips unknown ones and builds the DTO after the closing brace.
 * toJson writes the keys in a fixed order using the same shared String and Int adapters.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class RoomVideoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomVideoDto>() {
  /**
   * Indexes 0 to 4 here must line up with fromJson's branches; any other key maps to -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("description", "icon", "name", "order", "videoUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Boxed Integer, so "order": null decodes to null; a non-integer such as 1.5 throws
   * JsonDataException.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

  /**
   * 34 is the exact length: 21 prefix characters, 12 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RoomVideoDto").append(')') }

  override fun fromJson(reader: JsonReader): RoomVideoDto {
    var description: String? = null
    var icon: String? = null
    var name: String? = null
    var order: Int? = null
    var videoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> order = nullableIntAdapter.fromJson(reader)
        4 -> videoUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object.
    reader.endObject()
    return RoomVideoDto(
        description = description,
        icon = icon,
        name = name,
        order = order,
        videoUrl = videoUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomVideoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the writer, which emits null or drops the key according to its
    // serializeNulls flag.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.endObject()
  }
}
