/*
 * Reads and writes ImageTagDto as JSON through Moshi's streaming API. One nullable-String adapter
 * is shared by the three text fields, and a boxed Int adapter handles order. Keys are matched by
 * index in the option list and unknown keys are skipped. Output always lists description, icon,
 * name and order in that order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageTagDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImageTagDto>()
 {
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "icon", "name", "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * javaObjectType gives java.lang.Integer, so a JSON null for order can come back as a Kotlin
     * null instead of needing a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")


    public override fun toString(): String = "GeneratedJsonAdapter(ImageTagDto)"

    override fun fromJson(reader: JsonReader): ImageTagDto {
        var description: String? = null
        var icon: String? = null
        var name: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                // A fractional number such as 2.5 is rejected by the Int adapter rather than
                // truncated to 2.
                3 -> order = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON stay null because this constructor call supplies every
        // argument explicitly.
        return ImageTagDto(description, icon, name, order)
    }

    override fun toJson(writer: JsonWriter, value_: ImageTagDto?) {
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
        writer.endObject()
    }
 }
