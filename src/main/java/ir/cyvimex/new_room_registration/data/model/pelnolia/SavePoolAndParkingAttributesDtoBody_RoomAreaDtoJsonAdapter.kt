/*
 * Converts one room area, SavePoolAndParkingAttributesDtoBody.RoomAreaDto, to and from a JSON
 * object with the keys roomAreaType, roomId and cynoVo. fromJson collects each known key into a
 * local, skips unknown keys with their values, and builds the area once the object closes. The
 * cynoVo array is handed to a list adapter that parses each element as a RoomAttributeDto. toJson
 * writes the three keys in the same order.
 */
package ir.cyvimex.new_room_registration.data.model.pelnolia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SavePoolAndParkingAttributesDtoBody_RoomAreaDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavePoolAndParkingAttributesDtoBody.RoomAreaDto>() {
  /**
   * Indexes must match the when branches: 0 roomAreaType, 1 roomId, 2 cynoVo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomAreaType", "roomId",
      "cynoVo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomAreaType")

  /**
   * roomId here is a whole number, so a value such as 7.5 makes the read fail.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  /**
   * Each cynoVo element is handled by the adapter the Moshi instance resolves for
   * RoomAttributeDto.
   */
  private val nullableListOfRoomAttributeDtoAdapter:
      JsonAdapter<List<SavePoolAndParkingAttributesDtoBody.RoomAttributeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SavePoolAndParkingAttributesDtoBody.RoomAttributeDto::class.java), emptySet(), "cynoVo")

  /**
   * 69 is the label's exact length: 21 characters of prefix, 47 of the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("SavePoolAndParkingAttributesDtoBody.RoomAreaDto")
      append(')') }

  override fun
      /**
       * A key missing from the input leaves its property null, and a repeated key keeps the last
       * value read.
       */
      fromJson(reader: JsonReader): SavePoolAndParkingAttributesDtoBody.RoomAreaDto {
    var roomAreaType: String? = null
    var roomId: Long? = null
    var cynoVo: List<SavePoolAndParkingAttributesDtoBody.RoomAttributeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roomAreaType = nullableStringAdapter.fromJson(reader)
        1 -> roomId = nullableLongAdapter.fromJson(reader)
        2 -> cynoVo = nullableListOfRoomAttributeDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName, since selectName returned -1 without consuming the
          // name and its value is still pending.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SavePoolAndParkingAttributesDtoBody.RoomAreaDto(
        roomAreaType = roomAreaType,
        roomId = roomId,
        cynoVo = cynoVo
    )
  }

  override fun
      /**
       * Throws on a null area; a list holding null elements therefore fails at that element unless
       * this adapter is wrapped with nullSafe().
       */
      toJson(writer: JsonWriter, value_: SavePoolAndParkingAttributesDtoBody.RoomAreaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomAreaType")
    nullableStringAdapter.toJson(writer, value_.roomAreaType)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("cynoVo")
    nullableListOfRoomAttributeDtoAdapter.toJson(writer, value_.cynoVo)
    // Null properties are written or dropped according to the writer's serializeNulls setting.
    writer.endObject()
  }
}
