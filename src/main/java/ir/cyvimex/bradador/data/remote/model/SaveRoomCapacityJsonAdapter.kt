/*
 * Reads and writes SaveRoomCapacity as JSON by hand. fromJson matches each key against a fixed
 * name table, decodes it with one of five shared value adapters, and clears a bit in a mask for
 * every key seen. It then builds the object in one of two ways. When all ten keys were present, it
 * calls the constructor directly. Otherwise it calls Kotlin's default-arguments constructor
 * through reflection and passes the mask so absent properties get their defaults. toJson writes
 * the same ten keys in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.common.result.TimeOfDay

class SaveRoomCapacityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveRoomCapacity>() {

    @Volatile
    private var constructorRef: Constructor<SaveRoomCapacity>? = null

    /**
     * The position of each name here is the index selectName returns, and fromJson ties index i to
     * mask bit 1 shl i, so reordering this list breaks both the field mapping and the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "personCapacity",
        "extraPersonCapacity",
        "checkInStartTime",
        "checkInEndTime",
        "checkOut",
        "minNights",
        "maxNights",
        "calendarLastActiveDay",
        "fullTimeReception"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    /**
     * Shared by all four Int properties; the name passed is only the first of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "capacity")

    /**
     * Shared by all three time properties; how a TimeOfDay is encoded is left to whatever adapter
     * the Moshi instance supplies.
     */
    private val nullableTimeAdapter: JsonAdapter<TimeOfDay?> =
        moshi.adapter(TimeOfDay::class.java, emptySet(), "checkInStartTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "calenderLastActiveDay")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullTimeReception")

    /**
     * A key that appears twice overwrites the earlier value, and a key present with a JSON null
     * still clears its bit while leaving the value null.
     */
    override fun fromJson(reader: JsonReader): SaveRoomCapacity {
        reader.beginObject()

        // A cleared bit marks a property that was present in the JSON.
        var mask = -1
        var roomId: Long? = null
        var personCapacity: Int? = null
        var extraPersonCapacity: Int? = null
        var checkInStartTime: TimeOfDay? = null
        var checkInEndTime: TimeOfDay? = null
        var checkOutTime: TimeOfDay? = null
        var minNights: Int? = null
        var maxNights: Int? = null
        var calendarLastActiveDay: String? = null
        var fullTimeReception: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its whole value, including nested objects or
                    // arrays, are consumed so the next loop pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    personCapacity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    extraPersonCapacity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    checkInStartTime = nullableTimeAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    checkInEndTime = nullableTimeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    checkOutTime = nullableTimeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    minNights = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    maxNights = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    calendarLastActiveDay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    fullTimeReception = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 through 9 of -1 leaves -1024, so this branch runs only when every key
        // was present. If only roomId arrived, mask is -2 and the else branch runs.
        if (mask == -1024) {
            return SaveRoomCapacity(
                roomId = roomId,
                capacity = personCapacity,
                extraPerson = extraPersonCapacity,
                checkInStartTime = checkInStartTime,
                checkInEndTime = checkInEndTime,
                checkOutTime = checkOutTime,
                minNights = minNights,
                maxNights = maxNights,
                calenderLastActiveDay = calendarLastActiveDay,
                fullTimeReception = fullTimeReception,
            )
        } else {
            // Absent properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<SaveRoomCapacity> = this.constructorRef
                ?: SaveRoomCapacity::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    TimeOfDay::class.java,
                    TimeOfDay::class.java,
                    TimeOfDay::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The ten values must follow the constructor's parameter order, then the mask, then
            // null for the marker parameter. In the synthetic constructor, a set bit makes that
            // parameter take its default: with mask -2, every property except roomId becomes null.
            return localConstructor.newInstance(
                roomId,
                personCapacity,
                extraPersonCapacity,
                checkInStartTime,
                checkInEndTime,
                checkOutTime,
                minNights,
                maxNights,
                calendarLastActiveDay,
                fullTimeReception,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveRoomCapacity?) {
        // A null top-level value is rejected here; callers that need null output wrap this adapter
        // with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All ten keys are always emitted; whether null-valued ones appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("personCapacity")
        nullableIntAdapter.toJson(writer, value.capacity)
        writer.name("extraPersonCapacity")
        nullableIntAdapter.toJson(writer, value.extraPerson)
        writer.name("checkInStartTime")
        nullableTimeAdapter.toJson(writer, value.checkInStartTime)
        writer.name("checkInEndTime")
        nullableTimeAdapter.toJson(writer, value.checkInEndTime)
        writer.name("checkOut")
        nullableTimeAdapter.toJson(writer, value.checkOutTime)
        writer.name("minNights")
        nullableIntAdapter.toJson(writer, value.minNights)
        writer.name("maxNights")
        nullableIntAdapter.toJson(writer, value.maxNights)
        writer.name("calendarLastActiveDay")
        nullableStringAdapter.toJson(writer, value.calenderLastActiveDay)
        writer.name("fullTimeReception")
        nullableBooleanAdapter.toJson(writer, value.fullTimeReception)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRoomCapacity)"
}
