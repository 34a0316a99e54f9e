/*
 * Converts CreateNewFacilityBodyDto to and from JSON. Reading records in a bit mask which keys
 * were present. When both keys appear, it calls the normal constructor. Otherwise it calls a
 * constructor that also takes the mask, so Kotlin fills in defaults for the missing parameters.
 * That constructor is found by reflection on first need and kept for later calls.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class CreateNewFacilityBodyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateNewFacilityBodyDto>() {

    private val options: Options =
        Options.of("draleRoName", "roomId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "draleRoName")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads may both look
     * it up, and each stores it.
     */
    @Volatile
    private var constructorRef: Constructor<CreateNewFacilityBodyDto>? =
        null

    override fun fromJson(reader: JsonReader): CreateNewFacilityBodyDto {
        var draleRoName: String? = null
        var roomId: Long? = null
        // The mask starts with all bits set. Bit 0 is cleared when draleRoName is read and
        // bit 1 when roomId is read. A bit still set means that parameter takes its default.
        var `_mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    draleRoName = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a key sent as null counts as
                    // present.
                    `_mask0` = `_mask0` and 1.shl(0).inv()
                }

                1 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    `_mask0` = `_mask0` and 1.shl(1).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys takes -1 and clears bits 0 and 1, giving 0xfffffffc, so no
        // default is needed and the plain constructor runs.
        return if (`_mask0` == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CreateNewFacilityBodyDto(
                draleRoName = draleRoName,
                roomId = roomId,
            )
        } else {
            // Some key was missing, so this calls the synthetic constructor that takes the mask
            // and a marker. Example: if only roomId is sent, the mask is 0xfffffffd, so
            // draleRoName takes its default.
            val localConstructor: Constructor<CreateNewFacilityBodyDto> =
                this.constructorRef ?: CreateNewFacilityBodyDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the declared parameter types: both values, then the mask, then
            // null for the marker parameter.
            localConstructor.newInstance(
                draleRoName,
                roomId,
                `_mask0`,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateNewFacilityBodyDto?) {
        // Null DTOs are rejected; wrap with nullSafe to write them. Both keys are always handed to
        // the writer, null or not, and the writer's own null handling decides what appears.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draleRoName")
        nullableStringAdapter.toJson(writer, value.draleRoName)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("CreateNewFacilityBodyDto").append(')')
        }
}
