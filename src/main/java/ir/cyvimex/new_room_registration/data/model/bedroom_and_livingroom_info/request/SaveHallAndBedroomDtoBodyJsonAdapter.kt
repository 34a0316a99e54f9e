/*
 * Reads and writes SaveHallAndBedroomDtoBody as JSON with Moshi. Keys are matched by their index
 * in options, and each value is handed to a child adapter built once per adapter instance. The
 * data class has no default values, so absent keys simply stay null and the constructor is called
 * directly, with no bitmask.
 */
package ir.cyvimex.new_room_registration.data.model.bedroom_and_livingroom_info.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import ir.cyvimex.new_room_registration.data.model.room_detail.RoomAreasDto

class SaveHallAndBedroomDtoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SaveHallAndBedroomDtoBody>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creationStep", "roomAreas", "roomId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creationStep")

    private val nullableListOfRoomAreasDtoAdapter: JsonAdapter<List<RoomAreasDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoomAreasDto::class.java), emptySet(), "roomAreas")

    override fun toString(): String = "GeneratedJsonAdapter(SaveHallAndBedroomDtoBody)"

    override fun fromJson(reader: JsonReader): SaveHallAndBedroomDtoBody {
        var creationStep: String? = null
        var roomAreas: List<RoomAreasDto>? = null
        var roomId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> creationStep = nullableStringAdapter.fromJson(reader)
                1 -> roomAreas = nullableListOfRoomAreasDtoAdapter.fromJson(reader)
                2 -> roomId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SaveHallAndBedroomDtoBody(
            creationStep,
            roomAreas,
            roomId,
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveHallAndBedroomDtoBody?) {
        // A null value is refused here, and callers that need JSON null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, and null values are passed on to the child adapters.
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value.creationStep)
        writer.name("roomAreas")
        nullableListOfRoomAreasDtoAdapter.toJson(writer, value.roomAreas)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }
}
