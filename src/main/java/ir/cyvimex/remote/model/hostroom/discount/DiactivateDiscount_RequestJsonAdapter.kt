/*
 * Converts JSON to and from DiactivateDiscount.Request. fromJson reads four keys into locals and
 * rejects an explicit null for roomId or effectiveDays. It clears mask bits only for the three
 * parameters that have defaults. Once the object closes, a missing roomId fails, and the mask
 * picks either the direct constructor or the cached reflective defaults constructor. toJson writes
 * all four keys from a non-null request.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DiactivateDiscount_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<DiactivateDiscount.Request>() {
  /**
   * The key order here must match the when branch indexes 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId",
      "effectiveFromDateTime", "effectiveToDateTime", "effectiveDays")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomId")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in needs one registered for this
   * lookup to succeed.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  private val listOfDateAdapter: JsonAdapter<List<Date>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(),
          "days")

  @Volatile
  private var constructorRef: Constructor<DiactivateDiscount.Request>? = null

  override fun fromJson(reader: JsonReader): DiactivateDiscount.Request {
    reader.beginObject()
    // roomId never touches mask because it has no default; if it is absent, missingProperty throws
    // when the object is built.
    var roomId: Long? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var days: List<Date>? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomId = longAdapter.fromJson(reader)
          if (roomId == null) {
            throw Util.unexpectedNull("roomId", "roomId", reader)
          }
        }
        1 -> {
          startDate = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          endDate = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          days = listOfDateAdapter.fromJson(reader)
          // An explicit null here is an error, while a missing effectiveDays leaves bit 3 set so
          // the default empty list is used.
          if (days == null) {
            throw Util.unexpectedNull("days", "effectiveDays", reader)
          }
          mask = mask and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1 to 3 cleared, so the cast of days cannot fail on this path;
    // {"roomId":5,"effectiveDays":[]} leaves mask 0xfffffff7 and both dates default to null.
    return if (mask == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiactivateDiscount.Request(
          roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
          startDate = startDate,
          endDate = endDate,
          days = days as List<Date>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DiactivateDiscount.Request> = this.constructorRef ?:
          DiactivateDiscount.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Date::class.java, Date::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 0 stays set in the mask, but roomId has no default, so the constructor ignores that
      // bit.
      localConstructor.newInstance(
          roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
          startDate,
          endDate,
          days,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DiactivateDiscount.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value_.roomId)
    writer.name("effectiveFromDateTime")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("effectiveToDateTime")
    nullableDateAdapter.toJson(writer, value_.endDate)
    writer.name("effectiveDays")
    listOfDateAdapter.toJson(writer, value_.days)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("DiactivateDiscount.Request").append(')')
  }
}
