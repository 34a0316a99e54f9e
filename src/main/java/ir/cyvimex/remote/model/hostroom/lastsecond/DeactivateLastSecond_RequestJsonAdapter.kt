/*
 * Converts DeactivateLastSecond.Request to and from a JSON object with the keys "roomId" and
 * "effectiveDays". The constructor gets one adapter per field type from the given Moshi instance.
 * fromJson collects each value into a nullable local and checks that both were present only after
 * the object closes. toJson writes both keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.lastsecond

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date

class DeactivateLastSecond_RequestJsonAdapter : JsonAdapter<DeactivateLastSecond.Request> {
  private val options: Options

  private val longAdapter: JsonAdapter<Long>

  private val listOfDateAdapter: JsonAdapter<List<Date>>

  constructor(moshi: Moshi) {
    val types = emptySet<Annotation>()
    // The order here decides the when branches below: "roomId" is 0 and "effectiveDays" is 1.
    options = Options.of("roomId", "effectiveDays")

    longAdapter = moshi.adapter(Long::class.java, types, "roomId")

    val listOfDateType = Types.newParameterizedType(List::class.java, Date::class.java)
    listOfDateAdapter = moshi.adapter(listOfDateType, types, "days")
  }

  override fun fromJson(reader: JsonReader): DeactivateLastSecond.Request {
    var roomId: Long? = null
    var days: List<Date>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and any key outside options gives -1.
      when (reader.selectName(options)) {
        0 -> {
          roomId = longAdapter.fromJson(reader)
          if (roomId == null) {
            throw Util.unexpectedNull("roomId", "roomId", reader)
          }
        }
        1 -> {
          days = listOfDateAdapter.fromJson(reader)
          if (days == null) {
            throw Util.unexpectedNull("days", "effectiveDays", reader)
          }
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so it must be consumed before its value
          // can be skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null fails earlier, at the key itself; a key missing from the object fails here.
    if (roomId == null) throw Util.missingProperty("roomId", "roomId", reader)
    if (days == null) throw Util.missingProperty("days", "effectiveDays", reader)
    return DeactivateLastSecond.Request(roomId, days)
  }

  override fun toJson(writer: JsonWriter, value: DeactivateLastSecond.Request?) {
    // A null request is rejected rather than written as JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value.roomId)
    writer.name("effectiveDays")
    listOfDateAdapter.toJson(writer, value.days)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("DeactivateLastSecond.Request").append(')')
  }
}
