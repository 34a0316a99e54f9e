/*
 * Reads and writes the tag search request, a JSON object with a single optional filter key.
 * Reading loops over every key, keeps only filter and skips the rest. Writing always emits the
 * filter name.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchTags_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchTags.Request>() {
  /**
   * With one entry, selectName yields 0 for filter and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filter")

  override fun toString(): String = "GeneratedJsonAdapter(SearchTags.Request)"

  override fun fromJson(reader: JsonReader): SearchTags.Request {
    var filter: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          filter = nullableStringAdapter.fromJson(reader)
        }
        else -> {
          // Given {"filter":"a","page":2}, page is skipped here and the result is Request(filter =
          // "a").
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives Request(filter = null), since the variable starts as null.
    return SearchTags.Request(
        filter = filter
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchTags.Request?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    nullableStringAdapter.toJson(writer, value.filter)
    writer.endObject()
  }
}
