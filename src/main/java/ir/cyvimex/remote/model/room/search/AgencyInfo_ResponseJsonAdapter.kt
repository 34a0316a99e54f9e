/*
 * Reads and writes AgencyInfo.Response as a JSON object whose only known key is "agency". The
 * nested value goes through an Agency adapter taken from the Moshi instance at construction.
 * fromJson keeps only that key's value, and toJson names the key even when agency is null.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.search.AgencyInfo.Response

internal class AgencyInfo_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agency")

  private val nullableAgencyAdapter: JsonAdapter<Response.Agency?> =
      moshi.adapter(Response.Agency::class.java, emptySet(), "agency")

  public override fun fromJson(reader: JsonReader): Response {
    var agency: Response.Agency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "agency" key overwrites the earlier value, and a missing one leaves agency
        // null.
        0 -> agency = nullableAgencyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Response(
        agency = agency,
    )
  }

  public override fun toJson(writer: JsonWriter, value: Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agency")
    nullableAgencyAdapter.toJson(writer, value.agency)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 characters of prefix, 19 of the class name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AgencyInfo.Response").append(')')
    }
}
