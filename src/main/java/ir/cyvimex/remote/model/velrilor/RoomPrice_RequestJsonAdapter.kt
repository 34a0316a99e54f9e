/*
 * Converts room price requests to and from JSON using the capitalised keys StartDate and EndDate.
 * The Long and Date adapters come from the supplied Moshi at construction and are shared by both
 * directions. fromJson gathers values into locals and checks after the object closes that all
 * three were present.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RoomPrice_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<RoomPrice.Request>() {
  /**
   * Matching is by exact name, so a payload that spells startDate in lower case has that key
   * skipped as unknown and then fails as missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "StartDate", "EndDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  override fun fromJson(reader: JsonReader): RoomPrice.Request {
    reader.beginObject()
    var roomId: Long? = null
    var startDate: Date? = null
    var endDate: Date? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roomId = longAdapter.fromJson(reader) ?: throw unexpectedNull("roomId", "roomId", reader)
        }
        1 -> {
          // The error names the Kotlin property first and the JSON key second.
          startDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull("startDate",
              "StartDate", reader)
        }
        2 -> {
          endDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull("endDate", "EndDate",
              reader)
        }
      }
    }
    reader.endObject()
    // Any of the three values still null here was absent from the object, and missingProperty
    // reports the first such field in parameter order.
    return RoomPrice.Request(
        roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
        startDate = startDate ?: throw missingProperty("startDate", "StartDate", reader),
        endDate = endDate ?: throw missingProperty("endDate", "EndDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomPrice.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value_.roomId)
    writer.name("StartDate")
    dateAdapter.toJson(writer, value_.startDate)
    writer.name("EndDate")
    dateAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }

  /**
   * The capacity of 39 equals 21 prefix characters plus 17 for the type name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoomPrice.Request").append(')') }
}
