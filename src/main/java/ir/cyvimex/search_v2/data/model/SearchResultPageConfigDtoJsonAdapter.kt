/*
 * Reads and writes SearchResultPageConfigDto as a JSON object with the keys "title" and
 * "aroundLocationFilterStatus", the second mapped to includeAroundLocations. Both go through one
 * shared nullable string adapter, so a missing key and an explicit null both give null. No
 * presence mask is needed, because the constructor is called directly with both values.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResultPageConfigDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultPageConfigDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "aroundLocationFilterStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): SearchResultPageConfigDto {
        var title: String? = null
        var aroundLocationFilterStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    aroundLocationFilterStatus = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SearchResultPageConfigDto(
            title = title,
            includeAroundLocations = aroundLocationFilterStatus
        )
    }

    /**
     * Null input throws; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SearchResultPageConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("aroundLocationFilterStatus")
        nullableStringAdapter.toJson(writer, value_.includeAroundLocations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchResultPageConfigDto)"
    }
}
