/*
 * Converts a room area entry, one element of the roomAreas list, between JSON and RoomAreaDto. Its
 * cynoVo key holds a list handled by whatever adapter Moshi resolves for RoomAttributeDto, so
 * reading an item descends from the item to roomAreas to cynoVo. All five fields are optional:
 * unknown keys are skipped and missing ones stay null. toJson writes each key in the options
 * order.
 */
package ir.cyvimex.new_room_registration.data.model.attribute

class RoomAttributeItemDto_RoomAreaDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAreaDto>() {

  /**
   * selectName returns 0 to 4 by position in this list to match the when branches; cynoVo is index
   * 4.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id",
      "roomAreaType", "roomAreaTypeName", "roomId", "cynoVo")

  /**
   * Used for id and roomId; JSON null gives null, while a fractional or out-of-range number fails.
   */
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "id")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "roomAreaType")

  /**
   * The lookup runs when this adapter is built, so Moshi must already be able to supply an adapter
   * for RoomAttributeDto.
   */
  private val nullableListOfRoomAttributeDtoAdapter:
      com.squareup.moshi.JsonAdapter<kotlin.collections.List<ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
      ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto::class.java),
      kotlin.collections.emptySet(), "cynoVo")

  /**
   * The capacity 54 equals 21 for the prefix, 32 for RoomAttributeItemDto.RoomAreaDto and 1 for
   * the closing parenthesis.
   */
  override fun toString(): kotlin.String = buildString(54) { append("GeneratedJsonAdapter(").append("RoomAttributeItemDto.RoomAreaDto").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAreaDto {
    reader.beginObject()
    // Because of the null defaults, {} parses to a RoomAreaDto with every field null. A repeated
    // key keeps its last value.
    var id: kotlin.Int? = null
    var roomAreaType: kotlin.String? = null
    var roomAreaTypeName: kotlin.String? = null
    var roomId: kotlin.Int? = null
    var cynoVo: kotlin.collections.List<ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAttributeDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> roomAreaType = nullableStringAdapter.fromJson(reader)
        2 -> roomAreaTypeName = nullableStringAdapter.fromJson(reader)
        3 -> roomId = nullableIntAdapter.fromJson(reader)
        // An empty JSON array gives an empty list, while null or an absent key gives null, so the
        // two cases stay distinct.
        4 -> cynoVo = nullableListOfRoomAttributeDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAreaDto(
        id = id,
        roomAreaType = roomAreaType,
        roomAreaTypeName = roomAreaTypeName,
        roomId = roomId,
        cynoVo = cynoVo)
  }

  override
      fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto.RoomAreaDto?) {
    // A null element throws, so a cynoVo-owning list containing null entries cannot be written
    // through this adapter unwrapped.
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("roomAreaType")
    nullableStringAdapter.toJson(writer, value_.roomAreaType)
    writer.name("roomAreaTypeName")
    nullableStringAdapter.toJson(writer, value_.roomAreaTypeName)
    writer.name("roomId")
    nullableIntAdapter.toJson(writer, value_.roomId)
    writer.name("cynoVo")
    nullableListOfRoomAttributeDtoAdapter.toJson(writer, value_.cynoVo)
    writer.endObject()
  }
}
