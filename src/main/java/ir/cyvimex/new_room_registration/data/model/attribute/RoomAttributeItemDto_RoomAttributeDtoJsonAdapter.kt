/*
 * Converts one entry of a room area's cynoVo list between JSON and RoomAttributeDto. Two shared
 * adapters, Int and String, cover all eight optional fields. fromJson collects values by their
 * index in the options table and builds the DTO after the closing brace, and toJson writes every
 * key in the same order. Here attributeId and attributeValueId are Strings, whereas
 * RoomAttributeItemDto reads attributeId as Long and AttributeValueDto reads attributeValueId as
 * Long.
 */
package ir.cyvimex.new_room_registration.data.model.attribute

class RoomAttributeItemDto_RoomAttributeDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto>() {

  /**
   * Indices 0 to 7 follow this order and drive the when branches, so inserting a key shifts every
   * later branch number.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id",
      "attributeId", "attributeValueId", "attributeType", "attributeUnit", "description", "roomAreaId",
      "value")

  /**
   * Shared by id, attributeType and roomAreaId. A JSON value such as 3000000000 overflows Int and
   * makes reading fail.
   */
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "id")

  /**
   * Shared by attributeId, attributeValueId, attributeUnit, description and value. Moshi's string
   * reading also accepts a JSON number, so "attributeId":12 becomes the string "12".
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "attributeId")

  /**
   * The capacity 59 equals 21 for the prefix, 37 for RoomAttributeItemDto.RoomAttributeDto and 1
   * for the closing parenthesis.
   */
  override fun toString(): kotlin.String = buildString(59) { append("GeneratedJsonAdapter(").append("RoomAttributeItemDto.RoomAttributeDto").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto {
    reader.beginObject()
    // Absent keys leave their field null, and a repeated key keeps its last value.
    var id: kotlin.Int? = null
    var attributeId: kotlin.String? = null
    var attributeValueId: kotlin.String? = null
    var attributeType: kotlin.Int? = null
    var attributeUnit: kotlin.String? = null
    var description: kotlin.String? = null
    var roomAreaId: kotlin.Int? = null
    var value: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> attributeId = nullableStringAdapter.fromJson(reader)
        2 -> attributeValueId = nullableStringAdapter.fromJson(reader)
        3 -> attributeType = nullableIntAdapter.fromJson(reader)
        4 -> attributeUnit = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> roomAreaId = nullableIntAdapter.fromJson(reader)
        7 -> value = nullableStringAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace so the enclosing cynoVo list can continue with its next element.
    reader.endObject()
    return ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto(
        id = id,
        attributeId = attributeId,
        attributeValueId = attributeValueId,
        attributeType = attributeType,
        attributeUnit = attributeUnit,
        description = description,
        roomAreaId = roomAreaId,
        value = value)
  }

  override
      fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto?) {
    // A null DTO throws instead of writing JSON null.
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed on to the writer, whose serializeNulls setting decides whether
    // they appear.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("attributeId")
    nullableStringAdapter.toJson(writer, value_.attributeId)
    writer.name("attributeValueId")
    nullableStringAdapter.toJson(writer, value_.attributeValueId)
    writer.name("attributeType")
    nullableIntAdapter.toJson(writer, value_.attributeType)
    writer.name("attributeUnit")
    nullableStringAdapter.toJson(writer, value_.attributeUnit)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("roomAreaId")
    nullableIntAdapter.toJson(writer, value_.roomAreaId)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
