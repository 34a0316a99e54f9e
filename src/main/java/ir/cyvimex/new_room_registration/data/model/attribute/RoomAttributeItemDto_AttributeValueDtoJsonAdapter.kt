/*
 * Maps one entry of the attributeValues list to and from JSON. Two fields, attributeValueId and
 * id, are required. They are read with a primitive long adapter, and fromJson rejects the object
 * if either one is null or missing. The other five fields stay optional. toJson writes both ids
 * directly and the rest through nullable adapters.
 */
package ir.cyvimex.new_room_registration.data.model.attribute

class RoomAttributeItemDto_AttributeValueDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.AttributeValueDto>() {

  /**
   * Position fixes the selectName indices 0 to 6; "id" is index 3, so the branch numbers in
   * fromJson follow this list.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("attributeValueId",
      "attributeValueName",
      "description",
      "id",
      "isArchived",
      "order",
      "possibleValue")

  /**
   * kotlin.Long::class.java is the primitive long class, so Moshi returns an adapter without null
   * handling. A JSON null for either id makes reading fail.
   */
  private val longAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java,
      kotlin.collections.emptySet(), "attributeValueId")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "attributeValueName")

  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean?> =
      moshi.adapter(kotlin.Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isArchived")

  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "order")

  /**
   * The capacity 60 equals 21 for the prefix, 38 for RoomAttributeItemDto.AttributeValueDto and 1
   * for the closing parenthesis.
   */
  override fun toString(): kotlin.String = buildString(60) { append("GeneratedJsonAdapter(").append("RoomAttributeItemDto.AttributeValueDto").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.AttributeValueDto {
    reader.beginObject()
    // These stay nullable during the loop so the check after endObject can tell a key that never
    // appeared.
    var attributeValueId: kotlin.Long? = null
    var id: kotlin.Long? = null
    var attributeValueName: kotlin.String? = null
    var description: kotlin.String? = null
    var isArchived: kotlin.Boolean? = null
    var order: kotlin.Int? = null
    var possibleValue: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        // A null result is reported as an unexpected null naming the JSON key, which is separate
        // from the missing-key error raised after the loop.
        0 -> attributeValueId = longAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("attributeValueId", "attributeValueId", reader)
        1 -> attributeValueName = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> id = longAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
        4 -> isArchived = nullableBooleanAdapter.fromJson(reader)
        5 -> order = nullableIntAdapter.fromJson(reader)
        6 -> possibleValue = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If a required id never appeared, missingProperty builds the exception. So {"id":5} fails on
    // attributeValueId even though id is present.
    return ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.AttributeValueDto(
        attributeValueId = attributeValueId
            ?: throw com.squareup.moshi.internal.Util.missingProperty("attributeValueId", "attributeValueId", reader),
        attributeValueName = attributeValueName,
        description = description,
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        isArchived = isArchived,
        order = order,
        possibleValue = possibleValue)
  }

  override
      fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.AttributeValueDto?)
      {
    // A null entry cannot be written, so list elements of this type must be non-null unless the
    // adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributeValueId")
    // Both ids are non-null properties, so they are always written as plain numbers.
    longAdapter.toJson(writer, value_.attributeValueId)
    writer.name("attributeValueName")
    nullableStringAdapter.toJson(writer, value_.attributeValueName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value_.isArchived)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("possibleValue")
    nullableStringAdapter.toJson(writer, value_.possibleValue)
    writer.endObject()
  }
}
