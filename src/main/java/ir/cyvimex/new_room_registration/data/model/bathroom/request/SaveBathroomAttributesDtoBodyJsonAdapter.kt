/*
 * Moshi adapter that converts SaveBathroomAttributesDtoBody to and from a JSON object with the
 * keys creationStep, roomId and roomAreas. fromJson reads the object key by key, hands each value
 * to a nested adapter and builds the body at the end, while toJson writes the same three keys in a
 * fixed order. The roomAreas list goes through the adapter Moshi resolves for List<RoomAreaDto>,
 * which uses the RoomAreaDto adapter for each element.
 */
package ir.cyvimex.new_room_registration.data.model.bathroom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SaveBathroomAttributesDtoBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveBathroomAttributesDtoBody>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationStep",
        "roomId",
        "roomAreas"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "creationStep"
    )

    private val nullableListOfRoomAreaDtoAdapter:
            JsonAdapter<List<SaveBathroomAttributesDtoBody.RoomAreaDto?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveBathroomAttributesDtoBody.RoomAreaDto::class.java
            ),
            emptySet(),
            "roomAreas"
        )

    override fun fromJson(reader: JsonReader): SaveBathroomAttributesDtoBody {
        var creationStep: String? = null
        var roomId: String? = null
        var roomAreas: List<SaveBathroomAttributesDtoBody.RoomAreaDto?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creationStep = nullableStringAdapter.fromJson(reader)
                1 -> roomId = nullableStringAdapter.fromJson(reader)
                2 -> roomAreas = nullableListOfRoomAreaDtoAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options give -1, and both the name and its whole value, nested
                    // objects included, are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its variable null, and a repeated key keeps the last
        // value read.
        return SaveBathroomAttributesDtoBody(
            creationStep = creationStep,
            roomId = roomId,
            roomAreas = roomAreas
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveBathroomAttributesDtoBody?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value.creationStep)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.name("roomAreas")
        nullableListOfRoomAreaDtoAdapter.toJson(writer, value.roomAreas)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveBathroomAttributesDtoBody)"
}
