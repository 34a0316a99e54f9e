/*
 * Converts SearchInfo.Response to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each one against options by index, and hands its value to the string or availability
 * delegate. It then builds the response from whatever was read. toJson writes all four keys in a
 * fixed order through the same two delegates, which are created once per adapter from the Moshi
 * passed in.
 */
package ir.cyvimex.remote.model.room.search

import app.model.SearchInfoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchInfo_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchInfo.Response>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is title and 3 is
     * aroundLocationFilterStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "primeFilterStatus",
        "instantFilterStatus",
        "aroundLocationFilterStatus",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * One adapter serves all three status fields; the field name is only used by Moshi in error
     * messages.
     */
    private val nullableSearchFilterAvailabilityAdapter: JsonAdapter<SearchInfoEntity.Availability?> =
        moshi.adapter(
            SearchInfoEntity.Availability::class.java,
            emptySet(),
            "primeFilterStatus",
        )

    /**
     * The capacity 41 is the length of the returned text.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SearchInfo.Response)") }

    override fun fromJson(reader: JsonReader): SearchInfo.Response {
        reader.beginObject()
        var title: String? = null
        var primeFilterStatus: SearchInfoEntity.Availability? = null
        var instantFilterStatus: SearchInfoEntity.Availability? = null
        var aroundLocationFilterStatus: SearchInfoEntity.Availability? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value. A repeated key
            // overwrites the earlier value, and an absent key leaves its field null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { title = nullableStringAdapter.fromJson(reader) }
                1 -> { primeFilterStatus = nullableSearchFilterAvailabilityAdapter.fromJson(reader) }
                2 -> { instantFilterStatus = nullableSearchFilterAvailabilityAdapter.fromJson(reader) }
                3 -> { aroundLocationFilterStatus = nullableSearchFilterAvailabilityAdapter.fromJson(reader) }
            }
        }
        reader.endObject()
        return SearchInfo.Response(
            title = title,
            primeFilterStatus = primeFilterStatus,
            instantFilterStatus = instantFilterStatus,
            aroundLocationFilterStatus = aroundLocationFilterStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchInfo.Response?) {
        // Only the value itself must be non-null. Null fields go to the nullable delegates, and
        // whether they appear as JSON null depends on the writer's serializeNulls setting.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("primeFilterStatus"); nullableSearchFilterAvailabilityAdapter.toJson(writer, value_.primeFilterStatus)
        writer.name("instantFilterStatus"); nullableSearchFilterAvailabilityAdapter.toJson(writer, value_.instantFilterStatus)
        writer.name("aroundLocationFilterStatus"); nullableSearchFilterAvailabilityAdapter.toJson(writer, value_.aroundLocationFilterStatus)
        writer.endObject()
    }
}
