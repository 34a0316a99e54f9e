/*
 * Converts HostShareAmount.Request to and from JSON. fromJson matches each key against a fixed
 * name list, collects the values into locals and builds the Request after the object closes.
 * toJson writes all four keys in a fixed order. The Long, Double and Date sub-adapters are fetched
 * once from the given Moshi and reused for every call.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class HostShareAmount_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostShareAmount.Request>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "price", "fromDate",
      "toDate")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "newPrice")

  /**
   * Shared by fromDate and toDate. The Moshi given must be able to supply a Date adapter, since
   * this lookup runs at construction.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "fromDate")

  public override fun fromJson(reader: JsonReader): HostShareAmount.Request {
    var roomId: Long? = null
    var newPrice: Double? = null
    var fromDate: Date? = null
    var toDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roomId = nullableLongAdapter.fromJson(reader)
        // A JSON null price throws instead of producing a Request. If the key repeats, the later
        // value overwrites the earlier one.
        1 -> newPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPrice",
            "price", reader)
        2 -> fromDate = nullableDateAdapter.fromJson(reader)
        3 -> toDate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent price key throws missingProperty, while absent nullable keys simply stay null.
    return HostShareAmount.Request(
        roomId = roomId,
        newPrice = newPrice ?: throw Util.missingProperty("newPrice", "price", reader),
        fromDate = fromDate,
        toDate = toDate
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostShareAmount.Request?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.newPrice)
    writer.name("fromDate")
    nullableDateAdapter.toJson(writer, value_.fromDate)
    writer.name("toDate")
    nullableDateAdapter.toJson(writer, value_.toDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HostShareAmount.Request").append(')') }
}
