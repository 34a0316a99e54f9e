/*
 * Converts the search-suggestion reply to and from JSON. fromJson walks the object once and
 * matches each key against a fixed option table. List values go to one shared list adapter, which
 * relies on whatever adapter Moshi resolves for Item. toJson writes both keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.search.SearchSuggestions.Response
import ir.cyvimex.remote.model.room.search.SearchSuggestions.Response.Item

class SearchSuggestions_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Response>() {
  /**
   * These indices are the branch numbers in fromJson, so adding or reordering a key means changing
   * both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("popularCities",
      "popularTags")

  /**
   * One adapter serves both lists because they share the element type.
   */
  private val nullableListOfNullableItemAdapter: JsonAdapter<List<Item?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java),
      emptySet(), "cities")

  override fun toString(): String = "GeneratedJsonAdapter(SearchSuggestions.Response)"

  override fun fromJson(reader: JsonReader): Response {
    var cities: List<Item?>? = null
    var boxes: List<Item?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cities = nullableListOfNullableItemAdapter.fromJson(reader)
        }
        1 -> {
          boxes = nullableListOfNullableItemAdapter.fromJson(reader)
        }
        else -> {
          // selectName returns -1 for an unknown key without consuming it, so the name and its
          // value are skipped together and extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null, and if a key repeats, its last value wins.
    return Response(
        cities = cities,
        boxes = boxes
    )
  }

  override fun toJson(writer: JsonWriter, value: Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written; whether a null list actually appears in the output depends on
    // the writer's serializeNulls setting.
    writer.name("popularCities")
    nullableListOfNullableItemAdapter.toJson(writer, value.cities)
    writer.name("popularTags")
    nullableListOfNullableItemAdapter.toJson(writer, value.boxes)
    writer.endObject()
  }
}
