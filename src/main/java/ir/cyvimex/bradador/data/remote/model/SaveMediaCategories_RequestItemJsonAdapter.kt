/*
 * Converts SaveMediaCategories.RequestItem to and from a JSON object holding mediaId and a
 * mediaCategories array of numbers. fromJson keeps each known field in a local while reading and
 * builds the item after endObject. Both fields are required. toJson writes both fields in order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveMediaCategories_RequestItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveMediaCategories.RequestItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "mediaCategories")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "mediaId")

    /**
     * The List<Long> type is built with Types.newParameterizedType because a plain class literal
     * would lose the element type.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "mediaCategories")

    override fun toString(): String = "GeneratedJsonAdapter(SaveMediaCategories.RequestItem)"

    override fun fromJson(reader: JsonReader): SaveMediaCategories.RequestItem {
        var mediaId: Long? = null
        var mediaCategories: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull, while an absent name fails
                // after the loop with missingProperty; for example {"mediaId":7} reads fine but
                // then throws for mediaCategories.
                0 -> mediaId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId",
                        "mediaId", reader)
                1 -> mediaCategories = listOfLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mediaCategories", "mediaCategories", reader)
                -1 -> {
                    // An unrecognized name, such as a stray "id", is skipped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveMediaCategories.RequestItem(
                mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
                mediaCategories = mediaCategories ?: throw Util.missingProperty("mediaCategories", "mediaCategories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveMediaCategories.RequestItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaId")
        longAdapter.toJson(writer, value_.mediaId)
        writer.name("mediaCategories")
        listOfLongAdapter.toJson(writer, value_.mediaCategories)
        writer.endObject()
    }
}
