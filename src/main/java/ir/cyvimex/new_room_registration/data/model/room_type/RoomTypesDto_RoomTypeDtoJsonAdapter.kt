package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RoomTypesDto_RoomTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomTypesDto.RoomTypeDto>() {

    /**
     * Position equals branch number in fromJson; for example, "id" is index 6 and is read with the
     * Long adapter. Adding a DTO field means appending a name here and adding a matching branch
     * and write step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowedToRegister",
        "createdBy",
        "description",
        "enName",
        "faName",
        "icon",
        "id",
        "isArchived",
        "listOrder",
        "roomTypeId"
    )

    /**
     * javaObjectType requests the boxed class, so the adapter can yield null for a JSON null; this
     * same Boolean adapter also handles isArchived, just as the Int adapter serves createdBy,
     * listOrder and roomTypeId.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowedToRegister")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "createdBy")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RoomTypesDto.RoomTypeDto {
        // Each local starts at null, so a key absent from the JSON leaves its property null, and a
        // key that appears twice keeps the last value read.
        var allowedToRegister: Boolean? = null
        var createdBy: Int? = null
        var description: String? = null
        var enName: String? = null
        var faName: String? = null
        var icon: String? = null
        var id: Long? = null
        var isArchived: Boolean? = null
        var listOrder: Int? = null
        var roomTypeId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allowedToRegister = nullableBooleanAdapter.fromJson(reader)
                }

                1 -> {
                    createdBy = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    enName = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    faName = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }

                7 -> {
                    isArchived = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    listOrder = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    roomTypeId = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so the constructor is called directly with whatever was collected;
        // an empty object {} produces an instance with every property null.
        return RoomTypesDto.RoomTypeDto(
            allowedToRegister = allowedToRegister,
            createdBy = createdBy,
            description = description,
            enName = enName,
            faName = faName,
            icon = icon,
            id = id,
            isArchived = isArchived,
            listOrder = listOrder,
            roomTypeId = roomTypeId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoomTypesDto.RoomTypeDto?
    ) {
        // A null object is rejected outright rather than written as JSON null, so this adapter
        // cannot serialize a nullable RoomTypeDto unless it is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same fixed order as options, regardless of the order they
        // arrived in during fromJson.
        writer.name("allowedToRegister")
        nullableBooleanAdapter.toJson(writer, value_.allowedToRegister)
        writer.name("createdBy")
        nullableIntAdapter.toJson(writer, value_.createdBy)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("enName")
        nullableStringAdapter.toJson(writer, value_.enName)
        writer.name("faName")
        nullableStringAdapter.toJson(writer, value_.faName)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isArchived")
        nullableBooleanAdapter.toJson(writer, value_.isArchived)
        writer.name("listOrder")
        nullableIntAdapter.toJson(writer, value_.listOrder)
        writer.name("roomTypeId")
        nullableIntAdapter.toJson(writer, value_.roomTypeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoomTypesDto.RoomTypeDto)"
    }
}
