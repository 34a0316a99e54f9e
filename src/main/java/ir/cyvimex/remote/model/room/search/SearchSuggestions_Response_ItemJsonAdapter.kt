/*
 * Converts one suggestion item between a JSON object and the Item data class. Reading walks each
 * key once, and selectName maps it to a branch index that picks the adapter. Four string fields
 * share one string adapter, and the room count uses a nullable integer adapter. Writing emits all
 * five keys in a fixed order, naming the province key state to match what reading expects.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSuggestions_Response_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSuggestions.Response.Item>() {
  /**
   * Order matters: index 0 to 4 here must line up with the when branches below, so inserting a key
   * shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faName", "enName", "imageUrl",
      "roomCount", "state")

  /**
   * This single instance is reused for faName, enName, imageUrl and province; the faName label
   * does not limit it to that field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  /**
   * The boxed Integer type lets a missing or null count stay null instead of forcing a primitive
   * value.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "roomCount")

  override fun toString(): String = "GeneratedJsonAdapter(SearchSuggestions.Response.Item)"

  override fun fromJson(reader: JsonReader): SearchSuggestions.Response.Item {
    var faName: String? = null
    var enName: String? = null
    var imageUrl: String? = null
    var roomCount: Int? = null
    var province: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          faName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          enName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          roomCount = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          province = nullableStringAdapter.fromJson(reader)
        }
        else -> {
          // An unmatched key is left unread by selectName, so both its name and value must be
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"faName":"x","extra":1} yields Item(faName = "x") with the other four
    // properties null and extra discarded.
    return SearchSuggestions.Response.Item(
        faName = faName,
        enName = enName,
        imageUrl = imageUrl,
        roomCount = roomCount,
        province = province
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchSuggestions.Response.Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value.faName)
    writer.name("enName")
    nullableStringAdapter.toJson(writer, value.enName)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("roomCount")
    nullableIntAdapter.toJson(writer, value.roomCount)
    // The province property goes out under state, so a written item reads back into the same
    // fields.
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.province)
    writer.endObject()
  }
}
