/*
 * Converts MediaDto to and from JSON with Moshi. Reading matches each key against a prebuilt
 * options table and hands the value to a shared nullable String or Int adapter. Writing puts out
 * all five fields in a fixed order through the same two adapters, so both directions accept null
 * field values.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MediaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaDto>() {
    /**
     * The order of these names is the index that selectName returns, so the numbered branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "description",
            "icon",
            "name",
            "order",
            "videoUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order")

    /**
     * Fields missing from the input stay null, a repeated key keeps its last value, and an
     * explicit JSON null is accepted for every field.
     */
    override fun fromJson(reader: JsonReader): MediaDto {
        var description: String? = null
        var icon: String? = null
        var name: String? = null
        var order: Int? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> order = nullableIntAdapter.fromJson(reader)
                4 -> videoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaDto(
                description = description,
                icon = icon,
                name = name,
                order = order,
                videoUrl = videoUrl)
    }

    override fun toJson(writer: JsonWriter, value_: MediaDto?) {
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
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MediaDto").append(')')
    }
}
