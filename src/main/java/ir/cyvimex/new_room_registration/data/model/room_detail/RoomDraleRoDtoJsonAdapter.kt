/*
 * Converts RoomDraleRoDto to and from a six-key JSON object for Moshi. The constructor resolves
 * one delegate adapter per value type once and reuses it on every call. fromJson matches each name
 * against a fixed option table, hands the value to the matching delegate and builds the DTO only
 * after the object closes. toJson writes the six keys in the same fixed order. Only id is
 * required; the other five may be absent or null.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.new_room_registration.data.model.city_facility.DraleRoDto
import com.squareup.moshi.internal.Util as ConstructorMarkers

class RoomDraleRoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomDraleRoDto>() {
    /**
     * selectName returns the index of a name in this list. The when branches in fromJson rely on
     * that order, so reordering or inserting names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id", "roomId", "draleRoId", "draleRo", "walkingDistanceTime", "drivingDistanceTime"
    )
    /**
     * Used only for id, which the DTO constructor takes as a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Boxed Long, so a JSON null comes back as null. Shared by roomId and draleRoId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")
    /**
     * The nested object is decoded by whatever adapter Moshi supplies for DraleRoDto.
     */
    private val nullableDraleRoDtoAdapter: JsonAdapter<DraleRoDto?> =
        moshi.adapter(DraleRoDto::class.java, emptySet(), "draleRo")
    /**
     * Shared by walkingDistanceTime and drivingDistanceTime. Both are kept as strings with no
     * parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "walkingDistanceTime")

    /**
     * Every local starts as null, so a key that never appears leaves its field null. If a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RoomDraleRoDto? {
        reader.beginObject()
        var id: Long? = null
        var roomId: Long? = null
        var draleRoId: Long? = null
        var draleRo: DraleRoDto? = null
        var walkingDistanceTime: String? = null
        var drivingDistanceTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped to keep
                    // the reader aligned. For example, {"id":1,"extra":[1,2]} decodes to id 1 and
                    // ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
                // Rejects a JSON null for id with an error that names the key.
                0 -> id = longAdapter.fromJson(reader) ?: throw ConstructorMarkers.unexpectedNull("id", "id", reader)
                1 -> roomId = nullableLongAdapter.fromJson(reader)
                2 -> draleRoId = nullableLongAdapter.fromJson(reader)
                3 -> draleRo = nullableDraleRoDtoAdapter.fromJson(reader)
                4 -> walkingDistanceTime = nullableStringAdapter.fromJson(reader)
                5 -> drivingDistanceTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is built only after endObject. An id that never appeared fails here:
        // {"roomId":5} throws, while {"id":3} gives id 3 and the other five fields null.
        return RoomDraleRoDto(
            id = id ?: throw ConstructorMarkers.missingProperty("id", "id", reader),
            roomId = roomId,
            draleRoId = draleRoId,
            draleRo = draleRo,
            walkingDistanceTime = walkingDistanceTime,
            drivingDistanceTime = drivingDistanceTime
        )
    }

    /**
     * Null properties are passed to the nullable delegates. Whether their keys are then emitted
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RoomDraleRoDto?) {
        // A null top-level value is refused here; callers wrap the adapter with nullSafe() to
        // write null instead.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("draleRoId")
        nullableLongAdapter.toJson(writer, value.draleRoId)
        writer.name("draleRo")
        nullableDraleRoDtoAdapter.toJson(writer, value.draleRo)
        writer.name("walkingDistanceTime")
        nullableStringAdapter.toJson(writer, value.walkingDistanceTime)
        writer.name("drivingDistanceTime")
        nullableStringAdapter.toJson(writer, value.drivingDistanceTime)
        writer.endObject()
    }

    /**
     * 41 only sizes the builder; the result is "GeneratedJsonAdapter(RoomDraleRoDto)".
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("RoomDraleRoDto").append(')') }
}
