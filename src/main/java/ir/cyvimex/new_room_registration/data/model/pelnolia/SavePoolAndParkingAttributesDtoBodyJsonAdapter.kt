/*
 * Converts SavePoolAndParkingAttributesDtoBody to and from a JSON object with three keys. fromJson
 * reads creationStep and roomId as strings and hands the roomAreas array to a list adapter, which
 * parses each element through the adapter Moshi resolves for RoomAreaDto. toJson writes the keys
 * back in the same order. Unknown keys are skipped and missing ones stay null.
 */
package ir.cyvimex.new_room_registration.data.model.pelnolia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SavePoolAndParkingAttributesDtoBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavePoolAndParkingAttributesDtoBody>() {
  /**
   * Index order here drives the fromJson branches: 0 creationStep, 1 roomId, 2 roomAreas.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creationStep", "roomId",
      "roomAreas")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "creationStep")

  /**
   * Resolved through the Moshi instance, so each area object is read and written by the
   * RoomAreaDto adapter.
   */
  private val nullableListOfRoomAreaDtoAdapter: JsonAdapter<List<SavePoolAndParkingAttributesDtoBody.RoomAreaDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SavePoolAndParkingAttributesDtoBody.RoomAreaDto::class.java), emptySet(), "roomAreas")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SavePoolAndParkingAttributesDtoBody")
      append(')') }

  override fun fromJson(reader: JsonReader): SavePoolAndParkingAttributesDtoBody {
    var creationStep: String? = null
    var roomId: String? = null
    var roomAreas: List<SavePoolAndParkingAttributesDtoBody.RoomAreaDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> creationStep = nullableStringAdapter.fromJson(reader)
        // A numeric roomId such as 12 is still accepted and kept as the text "12", because the
        // reader's nextString takes numbers too.
        1 -> roomId = nullableStringAdapter.fromJson(reader)
        2 -> roomAreas = nullableListOfRoomAreaDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SavePoolAndParkingAttributesDtoBody(
        creationStep = creationStep,
        roomId = roomId,
        roomAreas = roomAreas
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavePoolAndParkingAttributesDtoBody?) {
    if (value_ == null) {
      // A null body cannot be written here; wrapping the adapter with nullSafe() makes it write a
      // JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creationStep")
    nullableStringAdapter.toJson(writer, value_.creationStep)
    writer.name("roomId")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("roomAreas")
    nullableListOfRoomAreaDtoAdapter.toJson(writer, value_.roomAreas)
    writer.endObject()
  }
}
