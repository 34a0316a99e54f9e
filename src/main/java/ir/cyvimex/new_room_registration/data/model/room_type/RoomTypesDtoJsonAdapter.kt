package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RoomTypesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomTypesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "@odata.context",
        "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "odataContext")

    private val nullableListOfRoomTypeDtoAdapter: JsonAdapter<List<RoomTypesDto.RoomTypeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomTypesDto.RoomTypeDto::class.java
            ),
            emptySet(),
            "value"
        )

    override fun fromJson(reader: JsonReader): RoomTypesDto {
        var odataContext: String? = null
        var value: List<RoomTypesDto.RoomTypeDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    odataContext = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    value = nullableListOfRoomTypeDtoAdapter.fromJson(reader)
                }

                -1 -> {
                    // The key is not in options, so both the name and its value are skipped;
                    // unknown fields are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomTypesDto(
            odataContext = odataContext,
            value = value,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoomTypesDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@odata.context")
        nullableStringAdapter.toJson(writer, value_.odataContext)
        writer.name("value")
        nullableListOfRoomTypeDtoAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoomTypesDto)"
    }
}
