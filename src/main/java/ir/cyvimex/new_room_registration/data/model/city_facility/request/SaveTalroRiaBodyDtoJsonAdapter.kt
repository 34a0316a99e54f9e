/*
 * Converts SaveTalroRiaBodyDto to and from a JSON object. Scalars go through nullable string and
 * long adapters. The access list goes to a list adapter, which in turn uses the adapter Moshi
 * finds for each entry. No parameter has a default, so reading calls the constructor directly, and
 * absent keys stay null.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaveTalroRiaBodyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveTalroRiaBodyDto>() {

    private val options: Options =
        Options.of("creationStep", "roomId", "roomDraleRoAccesses")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creationStep")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    /**
     * Each element decodes through the adapter Moshi resolves for DraleRoBodyDto. A JSON null
     * gives a null list, not an empty one.
     */
    private val nullableListOfDraleRoBodyDtoAdapter:
            JsonAdapter<List<SaveTalroRiaBodyDto.DraleRoBodyDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveTalroRiaBodyDto.DraleRoBodyDto::class.java
            ),
            emptySet(),
            "roomDraleRoAccesses"
        )

    /**
     * Returns a DTO even for an empty object {}, with every field null.
     */
    override fun fromJson(reader: JsonReader): SaveTalroRiaBodyDto {
        var creationStep: String? = null
        var roomId: Long? = null
        var roomDraleRoAccesses:
                List<SaveTalroRiaBodyDto.DraleRoBodyDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The index matches the Options.of order: 0 is creationStep, 1 is roomId and 2 is
            // roomDraleRoAccesses; -1 is a key not in that list.
            when (reader.selectName(options)) {
                0 -> creationStep = nullableStringAdapter.fromJson(reader)
                1 -> roomId = nullableLongAdapter.fromJson(reader)
                // A key repeated in the input replaces the earlier list.
                2 -> roomDraleRoAccesses =
                    nullableListOfDraleRoBodyDtoAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SaveTalroRiaBodyDto(
            creationStep = creationStep,
            roomId = roomId,
            roomDraleRoAccesses = roomDraleRoAccesses
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SaveTalroRiaBodyDto?
    ) {
        // Null DTOs are rejected; wrap with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order they are read, each value through the adapter built
        // for it.
        writer.beginObject()
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value.creationStep)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("roomDraleRoAccesses")
        nullableListOfDraleRoBodyDtoAdapter.toJson(writer, value.roomDraleRoAccesses)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("SaveTalroRiaBodyDto").append(')')
        }
}
