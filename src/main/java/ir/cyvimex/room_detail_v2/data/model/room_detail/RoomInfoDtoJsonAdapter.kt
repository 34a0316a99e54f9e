/*
 * Reads and writes RoomInfoDto as a flat JSON object of ten keys using Moshi's reader and writer.
 * The constructor obtains one adapter per value type from Moshi, shared by all properties of that
 * type. fromJson fills local variables as keys arrive in any order and constructs the DTO once the
 * object ends, while toJson emits every key in declared order. No key is required: an absent key
 * leaves its property null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class RoomInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomInfoDto>() {
  /**
   * Index order must match the when in fromJson: 0 is "description", 2 is "hostId", 9 is
   * "virtualTourUrl", and any unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "descriptionTitle",
      "hostId", "isActive", "isFavorite", "roomId", "personCount", "extraPersonCount", "roomName",
      "virtualTourUrl")

  /**
   * The last argument names a property in Moshi's error message if the lookup fails; this one
   * adapter serves all four String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Boxed Long, so JSON null decodes to null; ids must be whole numbers within Long range,
   * otherwise reading throws JsonDataException.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "hostId")

  /**
   * Boxed Boolean accepts true, false or null; a string such as "true" is rejected with
   * JsonDataException.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  /**
   * Shared by personCount and extraPersonCount; a value like 2.5 throws instead of being rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "personCount")

  /**
   * 33 is the exact length of the result: a 21-character prefix, 11 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RoomInfoDto").append(')') }

  override fun fromJson(reader: JsonReader): RoomInfoDto {
    var description: String? = null
    var descriptionTitle: String? = null
    var hostId: Long? = null
    var isActive: Boolean? = null
    var isFavorite: Boolean? = null
    var roomId: Long? = null
    var personCount: Int? = null
    var extraPersonCount: Int? = null
    var roomName: String? = null
    var virtualTourUrl: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> descriptionTitle = nullableStringAdapter.fromJson(reader)
        2 -> hostId = nullableLongAdapter.fromJson(reader)
        3 -> isActive = nullableBooleanAdapter.fromJson(reader)
        4 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
        5 -> roomId = nullableLongAdapter.fromJson(reader)
        6 -> personCount = nullableIntAdapter.fromJson(reader)
        7 -> extraPersonCount = nullableIntAdapter.fromJson(reader)
        8 -> roomName = nullableStringAdapter.fromJson(reader)
        9 -> virtualTourUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects or arrays whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object for any enclosing adapter.
    reader.endObject()
    return RoomInfoDto(
        description = description,
        descriptionTitle = descriptionTitle,
        hostId = hostId,
        isActive = isActive,
        isFavorite = isFavorite,
        roomId = roomId,
        personCount = personCount,
        extraPersonCount = extraPersonCount,
        roomName = roomName,
        virtualTourUrl = virtualTourUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go to the writer; they appear as JSON null only when the writer
    // serializes nulls, otherwise the key is omitted.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("descriptionTitle")
    nullableStringAdapter.toJson(writer, value_.descriptionTitle)
    writer.name("hostId")
    nullableLongAdapter.toJson(writer, value_.hostId)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("isFavorite")
    nullableBooleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("personCount")
    nullableIntAdapter.toJson(writer, value_.personCount)
    writer.name("extraPersonCount")
    nullableIntAdapter.toJson(writer, value_.extraPersonCount)
    writer.name("roomName")
    nullableStringAdapter.toJson(writer, value_.roomName)
    writer.name("virtualTourUrl")
    nullableStringAdapter.toJson(writer, value_.virtualTourUrl)
    writer.endObject()
  }
}
