/*
 * Converts SetLastSecond.Request to and from a JSON object with four required keys. The
 * constructor gets adapters for Long, Int and List<Date> from the Moshi instance, and a single Int
 * adapter serves both newDiscount and startTime. fromJson reads the keys in any order into
 * nullable locals and builds the request only once all four are set. toJson writes the keys in the
 * declared order.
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

class SetLastSecond_RequestJsonAdapter : JsonAdapter<SetLastSecond.Request> {
  private val options: Options

  private val longAdapter: JsonAdapter<Long>

  private val intAdapter: JsonAdapter<Int>

  private val listOfDateAdapter: JsonAdapter<List<Date>>

  constructor(moshi: Moshi) {
    val types = emptySet<Annotation>()
    // The positions map to the when branches: roomId is 0, lastSecondDiscount is 1, effectiveDays
    // is 2 and startTime is 3.
    options = Options.of("roomId", "lastSecondDiscount",
        "effectiveDays", "startTime")

    longAdapter = moshi.adapter(Long::class.java, types, "roomId")

    intAdapter = moshi.adapter(Int::class.java, types, "newDiscount")

    // Date values in the list are encoded by whatever Date adapter this Moshi instance resolves.
    val listOfDateType = Types.newParameterizedType(List::class.java, Date::class.java)
    listOfDateAdapter = moshi.adapter(listOfDateType, types, "days")
  }

  override fun fromJson(reader: JsonReader): SetLastSecond.Request {
    var roomId: Long? = null
    var newDiscount: Int? = null
    var startTime: Int? = null
    var days: List<Date>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"startTime": 10, "roomId": 5} fills branch 3 and then branch 0; keys not in
      // options return -1 and are skipped.
      when (reader.selectName(options)) {
        0 -> {
          roomId = longAdapter.fromJson(reader)
          if (roomId == null) {
            throw Util.unexpectedNull("roomId", "roomId", reader)
          }
        }
        1 -> {
          newDiscount = intAdapter.fromJson(reader)
          if (newDiscount == null) {
            // The error message carries both the Kotlin property name and its JSON key, which
            // differ here.
            throw Util.unexpectedNull("newDiscount", "lastSecondDiscount", reader)
          }
        }
        2 -> {
          days = listOfDateAdapter.fromJson(reader)
          if (days == null) {
            throw Util.unexpectedNull("days", "effectiveDays", reader)
          }
        }
        3 -> {
          startTime = intAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime", "startTime", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (roomId == null) throw Util.missingProperty("roomId", "roomId", reader)
    // The checks run in declaration order, so when several keys are missing, only the first absent
    // one is reported.
    if (newDiscount == null) throw Util.missingProperty("newDiscount", "lastSecondDiscount", reader)
    if (days == null) throw Util.missingProperty("days", "effectiveDays", reader)
    if (startTime == null) throw Util.missingProperty("startTime", "startTime", reader)
    return SetLastSecond.Request(roomId, newDiscount, days, startTime)
  }

  override fun toJson(writer: JsonWriter, value: SetLastSecond.Request?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value.roomId)
    writer.name("lastSecondDiscount")
    intAdapter.toJson(writer, value.newDiscount)
    writer.name("effectiveDays")
    listOfDateAdapter.toJson(writer, value.days)
    writer.name("startTime")
    intAdapter.toJson(writer, value.startTime)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the request type, not its contents.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SetLastSecond.Request").append(')')
  }
}
