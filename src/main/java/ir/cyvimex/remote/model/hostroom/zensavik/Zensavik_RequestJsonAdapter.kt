/*
 * Converts Zensavik.Request to and from a JSON object whose keys "roomId", "days" and "activate"
 * match the property names. The constructor gets Long, List<Date> and Boolean adapters from the
 * Moshi instance. fromJson hands each recognised key to its adapter, rejecting a JSON null at once
 * and an absent key after endObject. toJson writes the three keys in that same order.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date

class Zensavik_RequestJsonAdapter : JsonAdapter<Zensavik.Request> {
  private val options: Options

  private val longAdapter: JsonAdapter<Long>

  private val listOfDateAdapter: JsonAdapter<List<Date>>

  private val booleanAdapter: JsonAdapter<Boolean>

  constructor(moshi: Moshi) {
    val types = emptySet<Annotation>()
    // Indices 0, 1 and 2 correspond to roomId, days and activate in the when below.
    options = Options.of("roomId", "days", "activate")

    longAdapter = moshi.adapter(Long::class.java, types, "roomId")

    val listOfDateType = Types.newParameterizedType(List::class.java, Date::class.java)
    listOfDateAdapter = moshi.adapter(listOfDateType, types, "days")

    booleanAdapter = moshi.adapter(Boolean::class.java, types, "activate")
  }

  override fun fromJson(reader: JsonReader): Zensavik.Request {
    var roomId: Long? = null
    var days: List<Date>? = null
    var activate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "note" returns -1, and its value is skipped whole, even when it is
      // a nested object.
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
            throw Util.unexpectedNull("days", "days", reader)
          }
        }
        2 -> {
          activate = booleanAdapter.fromJson(reader)
          if (activate == null) {
            throw Util.unexpectedNull("activate", "activate", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key is checked separately, so {"roomId": 1, "days": []} fails here on
    // activate, while an empty days list is accepted.
    if (roomId == null) throw Util.missingProperty("roomId", "roomId", reader)
    if (days == null) throw Util.missingProperty("days", "days", reader)
    if (activate == null) throw Util.missingProperty("activate", "activate", reader)
    return Zensavik.Request(roomId, days, activate)
  }

  override fun toJson(writer: JsonWriter, value: Zensavik.Request?) {
    // There is no null output: a null request throws instead of writing JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value.roomId)
    writer.name("days")
    listOfDateAdapter.toJson(writer, value.days)
    writer.name("activate")
    booleanAdapter.toJson(writer, value.activate)
    writer.endObject()
  }

  /**
   * Describes the adapter by the request type it handles.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("Zensavik.Request").append(')')
  }
}
