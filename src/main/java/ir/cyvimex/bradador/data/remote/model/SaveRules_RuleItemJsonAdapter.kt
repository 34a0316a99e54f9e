/*
 * Converts SaveRules.RuleItem to and from JSON, storing ruleCondition under the key text. Every
 * field is nullable, so fromJson accepts objects that lack some keys, set them to null or add
 * unknown ones. toJson writes all three names each time, and the writer's serializeNulls setting
 * decides whether the null fields appear in the output.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SaveRules_RuleItemJsonAdapter(moshi: Moshi) : JsonAdapter<SaveRules.RuleItem>() {
    /**
     * Indices 0, 1 and 2 match the when branches in fromJson. Reordering these names changes which
     * field receives each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ruleId", "text", "description")
    /**
     * The boxed Long type makes a JSON null read as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "ruleId")
    /**
     * One String adapter serves both text and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ruleCondition")

    override fun fromJson(reader: JsonReader): SaveRules.RuleItem {
        reader.beginObject()
        // A key that is absent leaves its local null. For example, {"ruleId":5} yields null
        // ruleCondition and description.
        var ruleId: Long? = null
        var ruleCondition: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read.
                0 -> ruleId = nullableLongAdapter.fromJson(reader)
                1 -> ruleCondition = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveRules.RuleItem(
            ruleId = ruleId,
            ruleCondition = ruleCondition,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveRules.RuleItem?) {
        // A null item cannot be written without a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ruleId")
        nullableLongAdapter.toJson(writer, value.ruleId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.ruleCondition)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRules.RuleItem)"
}
