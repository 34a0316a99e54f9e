/*
 * Converts SaveLocalAccess.Request to and from a JSON object holding a room id and a list of
 * items. fromJson walks the object's keys, skipping unknown ones, and stores the two values in
 * locals. Only after endObject does it check that both arrived, and then it constructs the
 * request. toJson writes roomId and then locationAccessItem, handing the list to an adapter that
 * Moshi builds for a List of Item.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SaveLocalAccess_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "locationAccessItem",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "roomId")
    /**
     * The parameterized List type makes Moshi supply a list adapter that uses the Item adapter for
     * each element.
     */
    private val listOfItemAdapter: JsonAdapter<List<SaveLocalAccess.Item>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SaveLocalAccess.Item::class.java,
            ),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()

        var roomId: Long? = null
        var items: List<SaveLocalAccess.Item>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for either key fails at once with unexpectedNull, naming
                // both the Kotlin property and the JSON key.
                0 -> roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "roomId",
                    "roomId",
                    reader,
                )

                1 -> items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "locationAccessItem",
                    reader,
                )
            }
        }

        reader.endObject()

        // A key that never appeared fails with missingProperty. For example, an object holding
        // only roomId reaches here with items still null and throws for locationAccessItem.
        return SaveLocalAccess.Request(
            roomId = roomId ?: throw Util.missingProperty(
                "roomId",
                "roomId",
                reader,
            ),
            items = items ?: throw Util.missingProperty(
                "items",
                "locationAccessItem",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        val value_ = value as SaveLocalAccess.Request? ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("locationAccessItem")
        listOfItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the length of the label.
     */
    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(SaveLocalAccess.Request)") }
    }
}
