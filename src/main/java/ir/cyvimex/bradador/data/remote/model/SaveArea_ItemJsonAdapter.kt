/*
 * Converts SaveArea.Item to and from JSON. The Kotlin names differ from the keys: fromJson reads
 * "text" into the value property and "value" into has. toJson writes them back under the same
 * keys, so a round trip keeps the wire names. Only attributeId is required; the other three fields
 * may be absent or null.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [SaveArea.Item]
 * */
public class SaveArea_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveArea.Item>() {
  /**
   * This order sets the indexes used in fromJson: 0 is "attributeId", 1 is "text", 2 is "value"
   * and 3 is "description".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributeId", "text", "value",
      "description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "attributeId")

  /**
   * This one adapter serves both string keys, "text" and "description".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * javaObjectType asks for the boxed Boolean type, matching the nullable has property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has")

  public override fun fromJson(reader: JsonReader): SaveArea.Item {
    var attributeId: Long? = null
    // The local is named after the JSON key "text", but its value ends up in the value property.
    var text: String? = null
    var has: Boolean? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null attributeId raises an error here, and an absent one raises missingProperty when
        // the Item is built below.
        0 -> attributeId = longAdapter.fromJson(reader) ?: throw unexpectedNull("attributeId",
            "attributeId", reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> has = nullableBooleanAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"attributeId": 7, "text": "north", "value": true} gives Item(attributeId = 7,
    // value = "north", has = true, description = null).
    return SaveArea.Item(
        attributeId = attributeId ?: throw missingProperty("attributeId", "attributeId", reader),
        value = text,
        has = has,
        description = description
    )
  }

  public override fun toJson(writer: JsonWriter, value: SaveArea.Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributeId")
    longAdapter.toJson(writer, value.attributeId)
    writer.name("text")
    // The value property goes out under the key "text", and the next key, "value", carries has.
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("value")
    nullableBooleanAdapter.toJson(writer, value.has)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * The capacity 35 is 21 for the prefix plus 13 for "SaveArea.Item" plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SaveArea.Item").append(')') }
}
