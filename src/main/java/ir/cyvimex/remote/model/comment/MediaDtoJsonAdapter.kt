/*
 * Reads and writes MediaDto the same way as the comment adapter: keys are matched by their
 * position in a name table, unknown keys are skipped, and writing emits all five keys in a fixed
 * order. One String adapter serves description, icon, name and videoUrl.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MediaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaDto>() {
    /**
     * Positions 0 to 4 here must match the branch numbers in fromJson; "order" at 3 is the only
     * Int.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "icon", "name", "order", "videoUrl")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Boxed Int, so a null order stays null instead of becoming 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    override fun fromJson(reader: JsonReader): MediaDto? {
        var description: String? = null
        var icon: String? = null
        var name: String? = null
        var order: Int? = null
        var videoUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1, and its name and value are skipped; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> order = nullableIntAdapter.fromJson(reader)
                4 -> videoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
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
            videoUrl = videoUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MediaDto?,
    ) {
        // A top-level null must be handled by a nullSafe wrapper; null properties inside are
        // written as JSON null, which the writer omits unless serializeNulls is on.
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

    override fun toString(): String = "GeneratedJsonAdapter(MediaDto)"
}
