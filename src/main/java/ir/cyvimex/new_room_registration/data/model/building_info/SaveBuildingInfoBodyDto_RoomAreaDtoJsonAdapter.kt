/*
 * Converts SaveBuildingInfoBodyDto.RoomAreaDto to and from JSON with Moshi, following the same
 * pattern as the outer body's adapter. Keys are matched by index and present keys are tracked in a
 * bitmask. A reflective default-arguments constructor then fills any property whose key was
 * absent. The attribute list is read and written through a child list adapter that Moshi resolves
 * for RoomAttributeDto, and the reflective constructor is found on first need and reused
 * afterwards.
 */
package ir.cyvimex.new_room_registration.data.model.building_info

import com.squareup.moshi.internal.Util as ConstructorMarkers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class `SaveBuildingInfoBodyDto_RoomAreaDtoJsonAdapter`(moshi: Moshi) :
        JsonAdapter<SaveBuildingInfoBodyDto.RoomAreaDto>() {
    /**
     * Stays null until a read misses at least one key, so input that always has all three keys
     * never triggers the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SaveBuildingInfoBodyDto.RoomAreaDto>? = null

    /**
     * The position of each name is the index returned by selectName: 0 is roomAreaType, 1 is
     * roomAreaTypeName, 2 is cynoVo.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("roomAreaType", "roomAreaTypeName", "cynoVo")

    /**
     * Shared by roomAreaType and roomAreaTypeName; the last argument is the property name Moshi
     * can use in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "roomAreaType")

    /**
     * Reads and writes the cynoVo array and hands each element to the adapter Moshi resolves for
     * RoomAttributeDto.
     */
    private val nullableListOfNullableRoomAttributeDtoAdapter:
            JsonAdapter<List<SaveBuildingInfoBodyDto.RoomAttributeDto?>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            SaveBuildingInfoBodyDto.RoomAttributeDto::class.java
                    ),
                    emptySet(),
                    "cynoVo"
            )

    override fun toString(): String = "GeneratedJsonAdapter(SaveBuildingInfoBodyDto.RoomAreaDto)"

    override fun fromJson(reader: JsonReader): SaveBuildingInfoBodyDto.RoomAreaDto {
        var roomAreaType: String? = null
        var roomAreaTypeName: String? = null
        var cynoVo: List<SaveBuildingInfoBodyDto.RoomAttributeDto?>? = null
        // Each bit left set marks a property absent from the JSON, whose default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed with their values and leave mask0 untouched, so
                    // extra input fields neither fail the read nor count as present.
                    reader.skipValue()
                }
                0 -> {
                    roomAreaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    roomAreaTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A key that is present with JSON null still clears its bit, so the property
                    // is set to null explicitly rather than taking its default.
                    cynoVo = nullableListOfNullableRoomAttributeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three keys were present only when exactly bits 0, 1 and 2 are cleared. If
        // cynoVo alone is missing, mask0 is -4 and the defaults path is taken.
        return if (mask0 == 7.inv()) {
            SaveBuildingInfoBodyDto.RoomAreaDto(
                    roomAreaType,
                    roomAreaTypeName,
                    cynoVo,
            )
        } else {
            // The parameter types must match the constructor Kotlin generates for default
            // arguments, or getDeclaredConstructor throws NoSuchMethodException at runtime.
            val localConstructor: Constructor<SaveBuildingInfoBodyDto.RoomAreaDto> = this.constructorRef
                    ?: SaveBuildingInfoBodyDto.RoomAreaDto::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Any bit still set in mask0 makes that
            // property take its default, which is null for all three here.
            localConstructor.newInstance(
                    roomAreaType,
                    roomAreaTypeName,
                    cynoVo,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveBuildingInfoBodyDto.RoomAreaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomAreaType")
        nullableStringAdapter.toJson(writer, value.roomAreaType)
        writer.name("roomAreaTypeName")
        nullableStringAdapter.toJson(writer, value.roomAreaTypeName)
        writer.name("cynoVo")
        nullableListOfNullableRoomAttributeDtoAdapter.toJson(writer, value.cynoVo)
        writer.endObject()
    }
}
