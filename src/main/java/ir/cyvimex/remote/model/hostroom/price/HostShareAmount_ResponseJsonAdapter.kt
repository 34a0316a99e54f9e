/*
 * Reads and writes HostShareAmount.Response, mapping the JSON key value onto the share property
 * through one nullable Double adapter taken from the given Moshi.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HostShareAmount_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostShareAmount.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "share")

  public override fun fromJson(reader: JsonReader): HostShareAmount.Response {
    var share: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null value key leaves share null, and if the key repeats, the last
        // occurrence wins.
        0 -> share = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HostShareAmount.Response(
        share = share
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostShareAmount.Response?): Unit {
    // Only a null Response is rejected. A null share is handed to the Double adapter, and a writer
    // that does not serialize nulls leaves the value key out.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.share)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HostShareAmount.Response").append(')') }
}
