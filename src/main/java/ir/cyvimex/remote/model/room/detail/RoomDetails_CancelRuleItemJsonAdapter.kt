/*
 * Reads and writes a CancelRuleItem as a JSON object with three optional string keys, title,
 * description and typeDuration, where the last one is stored in the property named type. fromJson
 * accepts the keys in any order, and toJson writes them in the order of options.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.detail.RoomDetails.CancelRuleItem

class RoomDetails_CancelRuleItemJsonAdapter(moshi: Moshi) : JsonAdapter<CancelRuleItem>() {
    /**
     * Positions 0 to 2 are the values the when branches match, so reordering this list without the
     * branches would put strings into the wrong fields.
     */
    private val options = JsonReader.Options.of("title", "description", "typeDuration")

    /**
     * One nullable string adapter serves all three fields; the name argument refers only to the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.CancelRuleItem)"

    override fun fromJson(reader: JsonReader): CancelRuleItem {
        var title: String? = null
        var description: String? = null
        // Holds the value read from the typeDuration key.
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown names come back as -1 and are skipped with their values; absent keys
                    // leave their field null, and a repeated key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancelRuleItem(title = title, description = description, type = type)
    }

    /**
     * The type property is written back under typeDuration, so the output has the same shape
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: CancelRuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("typeDuration")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
