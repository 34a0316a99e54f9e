package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class SaveRoomTypeBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaveRoomTypeBodyDto>() {

    @Volatile
    private var constructorRef: Constructor<SaveRoomTypeBodyDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationStep",
        "roomAreas",
        "roomId",
        "RoomTypeId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creationStep")

    private val nullableListOfRoomAreaDtoAdapter: JsonAdapter<List<SaveRoomTypeBodyDto.RoomAreaDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveRoomTypeBodyDto.RoomAreaDto::class.java
            ),
            emptySet(),
            "roomAreas"
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    override fun fromJson(reader: JsonReader): SaveRoomTypeBodyDto {
        var creationStep: String? = null
        var roomAreas: List<SaveRoomTypeBodyDto.RoomAreaDto>? = null
        var roomId: Long? = null
        var roomTypeId: Long? = null

        // A set bit i means property i was not read. Starting at -1 sets all bits, and each branch
        // clears its own bit; for example, reading only roomId clears bit 2 and leaves 0xfffffffb.
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    creationStep = nullableStringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }

                1 -> {
                    roomAreas = nullableListOfRoomAreaDtoAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }

                2 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffb.toInt()
                }

                3 -> {
                    roomTypeId = nullableLongAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when the low four bits, one per property, were all
        // cleared, meaning every key appeared, so no default has to be applied.
        return if (`mask0` == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            SaveRoomTypeBodyDto(
                creationStep = creationStep,
                roomAreas = roomAreas,
                roomId = roomId,
                roomTypeId = roomTypeId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SaveRoomTypeBodyDto> = this.constructorRef ?:
                SaveRoomTypeBodyDto::class.java.getDeclaredConstructor(String::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor signature: the four values,
            // then the mask, whose set bits make Kotlin substitute each property's default, then a
            // null marker.
            localConstructor.newInstance(
                creationStep,
                roomAreas,
                roomId,
                roomTypeId,
                `mask0`,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SaveRoomTypeBodyDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output does not depend on which keys were present in the input, because every property,
        // including one left at its default null, is passed to its adapter.
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value_.creationStep)
        writer.name("roomAreas")
        nullableListOfRoomAreaDtoAdapter.toJson(writer, value_.roomAreas)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("RoomTypeId")
        nullableLongAdapter.toJson(writer, value_.roomTypeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SaveRoomTypeBodyDto)"
    }
}
