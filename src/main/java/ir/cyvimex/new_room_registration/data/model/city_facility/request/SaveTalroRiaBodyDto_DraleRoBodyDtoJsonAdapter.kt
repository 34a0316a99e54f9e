/*
 * Converts one access entry, DraleRoBodyDto, to and from JSON. A list adapter over IdDto handles
 * draleRo, and one string adapter serves both distance times, which stay as text. Missing keys
 * leave fields null, and unknown keys are skipped.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaveTalroRiaBodyDto_DraleRoBodyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveTalroRiaBodyDto.DraleRoBodyDto>() {

    private val options: Options =
        Options.of(
            "draleRo",
            "walkingDistanceTime",
            "drivingDistanceTime"
        )

    /**
     * Built from the parameterized type List<IdDto>, so each element is read and written through
     * the adapter Moshi has for IdDto.
     */
    private val nullableListOfIdDtoAdapter: JsonAdapter<List<SaveTalroRiaBodyDto.IdDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveTalroRiaBodyDto.IdDto::class.java
            ),
            emptySet(),
            "draleRo"
        )

    /**
     * Used for both walkingDistanceTime and drivingDistanceTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "walkingDistanceTime")

    override fun fromJson(reader: JsonReader): SaveTalroRiaBodyDto.DraleRoBodyDto {
        var draleRo: List<SaveTalroRiaBodyDto.IdDto>? = null
        var walkingDistanceTime: String? = null
        var drivingDistanceTime: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The indexes 0, 1 and 2 follow the Options.of order, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> draleRo = nullableListOfIdDtoAdapter.fromJson(reader)
                1 -> walkingDistanceTime = nullableStringAdapter.fromJson(reader)
                2 -> drivingDistanceTime = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // -1 marks an unknown key; skipping its name and value, however deeply nested,
                    // moves the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SaveTalroRiaBodyDto.DraleRoBodyDto(
            draleRo = draleRo,
            walkingDistanceTime = walkingDistanceTime,
            drivingDistanceTime = drivingDistanceTime
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SaveTalroRiaBodyDto.DraleRoBodyDto?
    ) {
        // A null entry is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // All three keys are written in a fixed order; null lists and strings are passed to their
        // adapters rather than omitted here.
        writer.name("draleRo")
        nullableListOfIdDtoAdapter.toJson(writer, value.draleRo)
        writer.name("walkingDistanceTime")
        nullableStringAdapter.toJson(writer, value.walkingDistanceTime)
        writer.name("drivingDistanceTime")
        nullableStringAdapter.toJson(writer, value.drivingDistanceTime)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(67) {
            append("GeneratedJsonAdapter(").append("SaveTalroRiaBodyDto.DraleRoBodyDto").append(')')
        }
}
