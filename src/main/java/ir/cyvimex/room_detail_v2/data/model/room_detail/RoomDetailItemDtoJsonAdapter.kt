/*
 * Converts between JSON objects and RoomDetailItemDto values with Moshi, including a nested items
 * array whose elements are decoded by the same kind of adapter, so items can form a tree of any
 * depth. The constructor asks Moshi for one adapter per value type, shared by every property of
 * that type. fromJson walks the object key by key into local variables and builds the DTO at the
 * end, and toJson writes all ten keys in a fixed order. Every property is nullable, so a missing
 * key yields null rather than an error.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class RoomDetailItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomDetailItemDto>() {
  /**
   * Positions here are the numbers matched in fromJson's when: selectName returns 0 for
   * "description" up to 9 for "textColor" and -1 for any other key, so adding or reordering a name
   * means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "drivePathDescription", "footPathDescription", "icon", "name", "order", "title",
      "typeDuration", "items", "textColor")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * The boxed Integer type gives an adapter that accepts JSON null; a fractional or out-of-range
   * number such as 2.5 makes it throw JsonDataException.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

  /**
   * The element type is this same DTO, so decoding a list reenters this adapter type once for each
   * element.
   */
  private val nullableListOfRoomDetailItemDtoAdapter: JsonAdapter<List<RoomDetailItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomDetailItemDto::class.java),
      emptySet(), "items")

  /**
   * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoomDetailItemDto").append(')') }

  override fun fromJson(reader: JsonReader): RoomDetailItemDto {
    var description: String? = null
    var drivePathDescription: String? = null
    var footPathDescription: String? = null
    var icon: String? = null
    var name: String? = null
    var order: Int? = null
    var title: String? = null
    var typeDuration: String? = null
    var items: List<RoomDetailItemDto>? = null
    var textColor: String? = null
    reader.beginObject()
    // A key repeated in the input is read each time, and the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> drivePathDescription = nullableStringAdapter.fromJson(reader)
        2 -> footPathDescription = nullableStringAdapter.fromJson(reader)
        3 -> icon = nullableStringAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> order = nullableIntAdapter.fromJson(reader)
        6 -> title = nullableStringAdapter.fromJson(reader)
        7 -> typeDuration = nullableStringAdapter.fromJson(reader)
        8 -> items = nullableListOfRoomDetailItemDtoAdapter.fromJson(reader)
        9 -> textColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader sits just past this object, as an
    // enclosing list adapter expects.
    reader.endObject()
    return RoomDetailItemDto(
        description = description,
        drivePathDescription = drivePathDescription,
        footPathDescription = footPathDescription,
        icon = icon,
        name = name,
        order = order,
        title = title,
        typeDuration = typeDuration,
        items = items,
        textColor = textColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomDetailItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to the writer; they appear as JSON null only when the
    // writer serializes nulls, otherwise the key is dropped.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("drivePathDescription")
    nullableStringAdapter.toJson(writer, value_.drivePathDescription)
    writer.name("footPathDescription")
    nullableStringAdapter.toJson(writer, value_.footPathDescription)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("typeDuration")
    nullableStringAdapter.toJson(writer, value_.typeDuration)
    writer.name("items")
    nullableListOfRoomDetailItemDtoAdapter.toJson(writer, value_.items)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }
}
