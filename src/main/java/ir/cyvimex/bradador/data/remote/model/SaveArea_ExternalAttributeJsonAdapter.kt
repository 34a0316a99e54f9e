/*
 * Converts SaveArea.ExternalAttribute to and from JSON, and both of its properties are optional.
 * fromJson collects "areaType" and "areaAttributes" into locals and skips any unknown key. toJson
 * always writes both names in that order and passes null values on to the writer.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [SaveArea.ExternalAttribute]
 * */
public class SaveArea_ExternalAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<SaveArea.ExternalAttribute>() {
  /**
   * In fromJson, index 0 selects "areaType" and index 1 selects "areaAttributes". -1 marks any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("areaType", "areaAttributes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "areaType")

  private val nullableListOfItemAdapter: JsonAdapter<List<SaveArea.Item>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SaveArea.Item::class.java),
      emptySet(), "attributes")

  /**
   * An empty object {} yields an ExternalAttribute with both fields null, the same as its
   * no-argument constructor.
   */
  public override fun fromJson(reader: JsonReader): SaveArea.ExternalAttribute {
    var areaType: String? = null
    var areaAttributes: List<SaveArea.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areaType = nullableStringAdapter.fromJson(reader)
        1 -> areaAttributes = nullableListOfItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop an unknown key along with its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveArea.ExternalAttribute(
        areaType = areaType,
        attributes = areaAttributes
    )
  }

  public override fun toJson(writer: JsonWriter, value: SaveArea.ExternalAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("areaType")
    nullableStringAdapter.toJson(writer, value.areaType)
    writer.name("areaAttributes")
    nullableListOfItemAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * The capacity 48 is 21 for the prefix plus 26 for "SaveArea.ExternalAttribute" plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SaveArea.ExternalAttribute").append(')') }
}
