package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SaveRules_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SaveRules.Response>() {
    /**
     * Only torviDex is recognised. Any other key is skipped, so extra server fields do not fail
     * parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("torviDex")
    private val nullableListOfNullableRuleItemAdapter: JsonAdapter<List<SaveRules.RuleItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SaveRules.RuleItem::class.java),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): SaveRules.Response {
        reader.beginObject()
        var items: List<SaveRules.RuleItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null torviDex is accepted and gives the same null items as an
                // absent key. A repeated key keeps the last value.
                0 -> items = nullableListOfNullableRuleItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveRules.Response(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveRules.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("torviDex")
        nullableListOfNullableRuleItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRules.Response)"
}
