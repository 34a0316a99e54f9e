/*
 * Converts between AgencyInfo.Response.Agency and a JSON object with "name", "phoneNumber" and
 * "address" keys, using one nullable String adapter for all three because they share a type.
 * fromJson stores each matched value in a local and builds the Agency once the object closes, so
 * absent keys stay null. toJson writes the three keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.search.AgencyInfo.Response.Agency

internal class AgencyInfo_Response_AgencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Agency>() {
  /**
   * selectName returns a name's position in this list, and the when branches below test those
   * positions, so reordering the list must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phoneNumber", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): Agency {
    var name: String? = null
    var phoneNumber: String? = null
    var address: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        2 -> address = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Agency(
        name = name,
        phoneNumber = phoneNumber,
        address = address,
    )
  }

  public override fun toJson(writer: JsonWriter, value: Agency?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * 48 is 21 prefix characters, plus 26 for the class name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AgencyInfo.Response.Agency").append(')')
    }
}
