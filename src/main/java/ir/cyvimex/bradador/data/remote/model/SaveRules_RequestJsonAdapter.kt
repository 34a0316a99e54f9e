/*
 * Converts SaveRules.Request to and from JSON for Moshi, mapping roomId directly and items under
 * the key torviDex. The elements of the list are handled by the RuleItem adapter that the Moshi
 * instance supplies. fromJson collects the keys in any order into nullable locals and builds the
 * request only after the object closes. toJson always writes both keys in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SaveRules_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveRules.Request>() {
    /**
     * Option index 0 is roomId and 1 is torviDex; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "torviDex")
    /**
     * The primitive long type is requested here. A null result from fromJson is turned into an
     * error at the call site.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "roomId")
    private val listOfRuleItemAdapter: JsonAdapter<List<SaveRules.RuleItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SaveRules.RuleItem::class.java),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): SaveRules.Request {
        reader.beginObject()
        var roomId: Long? = null
        var items: List<SaveRules.RuleItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An explicit JSON null fails at once
                // instead of waiting for the object to end.
                0 -> roomId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomId", "roomId", reader)
                1 -> items = listOfRuleItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "torviDex", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, after the whole object is read. For example,
        // {"torviDex":[]} throws missingProperty for roomId.
        return SaveRules.Request(
            roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
            items = items ?: throw Util.missingProperty("items", "torviDex", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveRules.Request?) {
        if (value == null) {
            // Writing a null request directly is refused. Callers must use a nullSafe wrapper for
            // that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value.roomId)
        writer.name("torviDex")
        // An empty list is written as [] and is not dropped.
        listOfRuleItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRules.Request)"
}
