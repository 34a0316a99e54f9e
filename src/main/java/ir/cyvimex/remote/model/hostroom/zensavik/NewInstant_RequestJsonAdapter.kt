/*
 * Reads and writes NewInstant.Request as an object with roomId, startDateTime, endDateTime and
 * reserveType, each of which may be JSON null. mask0 records which keys are missing, one bit per
 * key. That decides between the direct constructor and a cached reflective one that applies the
 * class's own defaults. toJson always writes all four keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class NewInstant_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

  private val options: JsonReader.Options = JsonReader.Options.of("roomId",
      "startDateTime", "endDateTime", "reserveType")

  /**
   * This is a boxed Long adapter, so a JSON null roomId is kept as null rather than rejected.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startDateTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reserveType")

  @Volatile
  private var constructorRef: Constructor<NewInstant.Request>? = null

  override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NewInstant.Request").append(')')
      }

  override fun fromJson(reader: JsonReader): NewInstant.Request {
    var roomId: Long? = null
    // The locals startDate and endDate hold the values of the startDateTime and endDateTime keys.
    var startDate: Date? = null
    var endDate: Date? = null
    var reserveType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Bits follow the order of options: roomId 0x1, startDateTime 0x2, endDateTime 0x4,
        // reserveType 0x8.
        0 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          startDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          endDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          reserveType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"roomId":5} clears only bit 0x1, giving 0xfffffffe. The reflective constructor
    // therefore receives that mask and supplies defaults for the other three properties.
    return if (mask0 == 0xfffffff0.toInt()) {
      NewInstant.Request(
        roomId = roomId,
        startDateTime = startDate,
        endDateTime = endDate,
        reserveType = reserveType
      )
    } else {
      // Some properties were absent: the synthetic constructor fills in their defaults.
      val localConstructor = this.constructorRef ?:
          NewInstant.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType, Date::class.java,
          Date::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The lookup above needs exactly four property types, the Int mask and the marker type, or
      // getDeclaredConstructor throws NoSuchMethodException. Values are passed in that same order,
      // with null for the marker.
      localConstructor.newInstance(
        roomId, startDate, endDate, reserveType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    val value = value_ as NewInstant.Request?
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value.roomId)
    writer.name("startDateTime")
    nullableDateAdapter.toJson(writer, value.startDateTime)
    writer.name("endDateTime")
    nullableDateAdapter.toJson(writer, value.endDateTime)
    writer.name("reserveType")
    nullableStringAdapter.toJson(writer, value.reserveType)
    writer.endObject()
  }
}
