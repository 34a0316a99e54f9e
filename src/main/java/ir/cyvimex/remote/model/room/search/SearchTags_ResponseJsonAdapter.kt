/*
 * Reads and writes the tag search reply, whose only recognised key, value, carries the list of
 * tags. The list is decoded through an adapter Moshi builds for List<TagItem>, which hands each
 * element to the TagItem adapter it resolves. Other keys are skipped, and writing emits just the
 * value key.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.search.SearchTags.Response.TagItem

class SearchTags_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchTags.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The element type comes from Types.newParameterizedType, so Moshi resolves a list adapter for
   * TagItem elements.
   */
  private val nullableListOfNullableTagItemAdapter: JsonAdapter<List<TagItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagItem::class.java), emptySet(),
      "tags")

  override fun toString(): String = "GeneratedJsonAdapter(SearchTags.Response)"

  override fun fromJson(reader: JsonReader): SearchTags.Response {
    var tags: List<TagItem?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tags = nullableListOfNullableTagItemAdapter.fromJson(reader)
        }
        else -> {
          // Unrecognised keys such as paging data are dropped; the name is skipped first because
          // selectName did not consume it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If value was absent, tags stays null rather than becoming an empty list.
    return SearchTags.Response(
        tags = tags
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchTags.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The Kotlin property tags goes back out under the key value, matching what fromJson reads.
    writer.name("value")
    nullableListOfNullableTagItemAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
