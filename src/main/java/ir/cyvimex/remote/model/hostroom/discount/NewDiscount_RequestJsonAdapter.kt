/*
 * Converts JSON to and from NewDiscount.Request. fromJson reads five keys through four shared
 * adapters, failing on an explicit null for roomId, discountPercent or effectiveDays. It marks the
 * presence of the three defaulted fields in mask. After the object closes, the required numbers
 * are checked and the mask picks either the direct constructor or the cached reflective defaults
 * constructor. toJson writes every key from a non-null request.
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

class NewDiscount_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewDiscount.Request>() {
  /**
   * The order of these keys must match the when branch indexes 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "discountPercent",
      "effectiveFromDateTime", "effectiveToDateTime", "effectiveDays")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "discountPercent")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  /**
   * A single parameterized List<Date> adapter delegates to the Date adapter for each element of
   * effectiveDays.
   */
  private val listOfDateAdapter: JsonAdapter<List<Date>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(),
          "days")

  @Volatile
  private var constructorRef: Constructor<NewDiscount.Request>? = null

  override fun fromJson(reader: JsonReader): NewDiscount.Request {
    reader.beginObject()
    var roomId: Long? = null
    var discountPercent: Int? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var days: List<Date>? = null
    // Only bits 2 to 4 are ever cleared, for startDate, endDate and days; the two required numbers
    // have no defaults and are checked after the loop.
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
          discountPercent = intAdapter.fromJson(reader)
          // A JSON null for a required number fails here rather than being treated as a missing
          // key.
          if (discountPercent == null) {
            throw Util.unexpectedNull("discountPercent", "discountPercent", reader)
          }
        }
        2 -> {
          startDate = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          endDate = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          days = listOfDateAdapter.fromJson(reader)
          // An explicit null list is rejected, while an absent key keeps bit 4 set so the empty
          // default list is used.
          if (days == null) {
            throw Util.unexpectedNull("days", "effectiveDays", reader)
          }
          mask = mask and 0x10.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2 to 4 (0x1c) cleared; {"roomId":1,"discountPercent":10} leaves
    // mask at -1, so the reflective path supplies null dates and an empty days list.
    return if (mask == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NewDiscount.Request(
          roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
          discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent",
              "discountPercent", reader),
          startDate = startDate,
          endDate = endDate,
          days = days as List<Date>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewDiscount.Request> = this.constructorRef ?:
          NewDiscount.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Date::class.java, Date::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing roomId or discountPercent throws missingProperty while the arguments are
      // evaluated, before any constructor runs.
      localConstructor.newInstance(
          roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
          discountPercent ?: throw Util.missingProperty("discountPercent", "discountPercent", reader),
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
  override fun toJson(writer: JsonWriter, value_: NewDiscount.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value_.roomId)
    writer.name("discountPercent")
    intAdapter.toJson(writer, value_.discountPercent)
    writer.name("effectiveFromDateTime")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("effectiveToDateTime")
    nullableDateAdapter.toJson(writer, value_.endDate)
    writer.name("effectiveDays")
    listOfDateAdapter.toJson(writer, value_.days)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; the capacity of 41 only sizes the builder.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("NewDiscount.Request").append(')')
  }
}
