/*
 * Converts IdDto to and from a JSON object with the single key id, whose string value is stored in
 * the property name.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveTalroRiaBodyDto_IdDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveTalroRiaBodyDto.IdDto>() {

    private val options: Options =
        Options.of("id")

    /**
     * Reads and writes the id value; the label passed here is the property name, not the JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SaveTalroRiaBodyDto.IdDto {
        var id: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists, so any other key is skipped, and a missing id leaves name
                // null.
                0 -> id = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SaveTalroRiaBodyDto.IdDto(name = id)
    }

    override fun toJson(
        writer: JsonWriter,
        value: SaveTalroRiaBodyDto.IdDto?
    ) {
        // A null IdDto is rejected, while a null name is still passed to the string adapter under
        // the id key.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("SaveTalroRiaBodyDto.IdDto").append(')')
        }
}
