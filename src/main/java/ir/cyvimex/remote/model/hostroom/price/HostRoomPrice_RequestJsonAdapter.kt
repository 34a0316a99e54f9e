/*
 * Reads and writes HostRoomPrice.Request as a JSON object with roomId, startDate and endDate.
 * fromJson matches each key against the options table and keeps each value in a local. It builds
 * the Request only after the object closes and every field has been seen. toJson writes the three
 * keys in a fixed order. Dates use whatever Date adapter the supplied Moshi provides.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class HostRoomPrice_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "startDate",
      "endDate")

  /**
   * This is a primitive long adapter, so a JSON null here never becomes a Long and is rejected by
   * the null check in fromJson.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "roomId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")

  /**
   * The capacity of 43 equals the final text length: 21 characters of prefix, 21 of the type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("HostRoomPrice.Request").append(')')
      }

  override fun fromJson(reader: JsonReader): HostRoomPrice.Request {
    var roomId: Long? = null
    var startDate: Date? = null
    var endDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of the names in options. -1 means an unknown key, and both its
      // name and its value are skipped. If a key repeats, its later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roomId = longAdapter.fromJson(reader)
          if (roomId == null) {
            throw JsonAdapterUtil.unexpectedNull("roomId", "roomId", reader)
          }
        }
        1 -> {
          startDate = dateAdapter.fromJson(reader)
          if (startDate == null) {
            throw JsonAdapterUtil.unexpectedNull("startDate", "startDate", reader)
          }
        }
        2 -> {
          endDate = dateAdapter.fromJson(reader)
          if (endDate == null) {
            throw JsonAdapterUtil.unexpectedNull("endDate", "endDate", reader)
          }
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so the error is raised here, after the whole object has
    // been read.
    if (roomId == null) {
      throw JsonAdapterUtil.missingProperty("roomId", "roomId", reader)
    }
    if (startDate == null) {
      throw JsonAdapterUtil.missingProperty("startDate", "startDate", reader)
    }
    if (endDate == null) {
      throw JsonAdapterUtil.missingProperty("endDate", "endDate", reader)
    }
    return HostRoomPrice.Request(
        roomId = roomId,
        startDate = startDate,
        endDate = endDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    // Any argument that is not a Request makes this cast throw ClassCastException.
    val value = value_ as HostRoomPrice.Request?
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value.roomId)
    writer.name("startDate")
    dateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    dateAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }
}
