/*
 * Converts AttributeDto to and from JSON with Moshi's streaming reader and writer. Every value
 * goes through one shared nullable-String adapter. Reading matches each key by its index in a
 * fixed option list and skips unknown keys. Writing emits all three keys in a fixed order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeDto>()
 {
    /**
     * The positions 0, 1 and 2 of these names are the branch numbers used in fromJson, so
     * reordering the names requires reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "icon", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")


    public override fun toString(): String = "GeneratedJsonAdapter(AttributeDto)"

    override fun fromJson(reader: JsonReader): AttributeDto {
        var description: String? = null
        var icon: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in the options; for a key such as "color",
            // both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate keys the last value wins, and a key that is missing leaves its field
        // null.
        return AttributeDto(description, icon, name)
    }

    override fun toJson(writer: JsonWriter, value_: AttributeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
 }
