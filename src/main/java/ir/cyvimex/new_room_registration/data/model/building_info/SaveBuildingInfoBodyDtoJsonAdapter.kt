/*
 * Converts SaveBuildingInfoBodyDto to and from JSON with Moshi. fromJson records in a bitmask
 * which of the three keys it saw. If all three were present it calls the primary constructor;
 * otherwise it calls the Kotlin default-arguments constructor through reflection and passes the
 * mask, so missing properties take their declared defaults. That constructor is looked up once and
 * cached in constructorRef, and toJson writes the three keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.building_info

import com.squareup.moshi.internal.Util as ConstructorMarkers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class SaveBuildingInfoBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaveBuildingInfoBodyDto>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others. Two threads racing
     * here may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SaveBuildingInfoBodyDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "creationStep", "roomAreas")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomId")

    private val nullableListOfRoomAreaDtoAdapter:
        JsonAdapter<List<SaveBuildingInfoBodyDto.RoomAreaDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SaveBuildingInfoBodyDto.RoomAreaDto::class.java),
            emptySet(), "roomAreas"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SaveBuildingInfoBodyDto)"

    override fun fromJson(reader: JsonReader): SaveBuildingInfoBodyDto {
        var roomId: String? = null
        var creationStep: String? = null
        var roomAreas: List<SaveBuildingInfoBodyDto.RoomAreaDto>? = null
        // Each bit left set marks a property absent from the JSON, whose default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit n marks option n as read; for example, reading roomId turns -1
                    // into -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    creationStep = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    roomAreas = nullableListOfRoomAreaDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // If only roomId and roomAreas are present, mask0 is -6, so bit 1 stays set and
        // creationStep gets its default through the reflective path.
        return if (mask0 == 7.inv()) {
            SaveBuildingInfoBodyDto(
                roomId,
                creationStep,
                roomAreas,
            )
        } else {
            // The parameter types match the synthetic constructor: the three properties, the int
            // mask and a trailing marker parameter that is passed as null.
            val localConstructor: Constructor<SaveBuildingInfoBodyDto> = this.constructorRef
                ?: SaveBuildingInfoBodyDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Every default in SaveBuildingInfoBodyDto is null, so both paths give the same
            // values, and the mask only matters if a default changes.
            localConstructor.newInstance(
                roomId,
                creationStep,
                roomAreas,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveBuildingInfoBodyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value.creationStep)
        writer.name("roomAreas")
        nullableListOfRoomAreaDtoAdapter.toJson(writer, value.roomAreas)
        writer.endObject()
    }
}
