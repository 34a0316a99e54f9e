/*
 * Converts a UrlAction to and from a JSON object with one optional "url" key, using Moshi's
 * streaming reader and writer. Both directions pass the value through a nullable String adapter
 * taken from the supplied Moshi instance, and reading ignores any other key.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UrlActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UrlAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  public override fun fromJson(reader: JsonReader): UrlAction {
    // Stays null when the "url" key is absent; if the key repeats, the last value read wins.
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UrlAction(
        url = url,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UrlAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The capacity 31 is exactly the length of "GeneratedJsonAdapter(UrlAction)".
   */
  public override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("UrlAction").append(')')
  }
}
