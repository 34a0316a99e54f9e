/*
 * Converts DraleRoDto to and from a JSON object with the keys id, name, isPrimary and isRequired.
 * Reading walks the object once. Each name is matched against the options table, and its value
 * goes to a typed nullable adapter. The DTO is then built from whatever was collected. Writing
 * emits all four keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.city_facility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DraleRoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraleRoDto>() {

    private val options: Options =
        Options.of("id", "name", "isPrimary", "isRequired")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Serves both isPrimary and isRequired.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrimary")

    override fun fromJson(reader: JsonReader): DraleRoDto {
        reader.beginObject()

        // Each field stays null if its key never appears, and a key that appears twice keeps its
        // last value.
        var id: Long? = null
        var name: String? = null
        var isPrimary: Boolean? = null
        var isRequired: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 to 3 follow the order given to
            // Options.of, and -1 means an unlisted key.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> isPrimary = nullableBooleanAdapter.fromJson(reader)
                3 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed to consume the unknown name and its whole value,
                    // nested objects included, before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DraleRoDto(
            id = id,
            name = name,
            isPrimary = isPrimary,
            isRequired = isRequired
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DraleRoDto?
    ) {
        // A null DTO is rejected here, while a null field inside it is passed on to its adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isPrimary")
        nullableBooleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("DraleRoDto").append(')')
        }
}
