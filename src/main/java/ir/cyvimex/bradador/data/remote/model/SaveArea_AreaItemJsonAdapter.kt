/*
 * Converts SaveArea.AreaItem to and from JSON. fromJson reads the keys in any order into local
 * variables and only then builds the object, requiring title. toJson writes the five keys in a
 * fixed order. Both directions go through delegate adapters that are created once from the Moshi
 * instance.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [SaveArea.AreaItem]
 * */
public class SaveArea_AreaItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveArea.AreaItem>() {
  /**
   * The positions here must match the when branches in fromJson. selectName returns 0 for "title"
   * up to 4 for "areaAttributes", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "areaType", "isActive", "areaAttributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  /**
   * The adapter is built from a parameterized List<SaveArea.Item> type, so Moshi decodes each
   * element with the Item adapter.
   */
  private val nullableListOfItemAdapter: JsonAdapter<List<SaveArea.Item>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SaveArea.Item::class.java),
      emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): SaveArea.AreaItem {
    var title: String? = null
    var description: String? = null
    var areaType: String? = null
    var isActive: Boolean? = null
    var areaAttributes: List<SaveArea.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit null title fails here, and a missing title fails at construction below.
        // Either way the result is an error, never an item without a title.
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> areaType = nullableStringAdapter.fromJson(reader)
        3 -> isActive = nullableBooleanAdapter.fromJson(reader)
        4 -> areaAttributes = nullableListOfItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties absent from the JSON stay null instead of taking the constructor defaults. Every
    // optional default here is null too, so the result is the same.
    return SaveArea.AreaItem(
        title = title ?: throw missingProperty("title", "title", reader),
        description = description,
        areaType = areaType,
        isActive = isActive,
        attributes = areaAttributes
    )
  }

  public override fun toJson(writer: JsonWriter, value: SaveArea.AreaItem?) {
    // Callers who need a null written must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("areaType")
    nullableStringAdapter.toJson(writer, value.areaType)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value.isActive)
    writer.name("areaAttributes")
    nullableListOfItemAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
   * "SaveArea.AreaItem" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SaveArea.AreaItem").append(')') }
}
