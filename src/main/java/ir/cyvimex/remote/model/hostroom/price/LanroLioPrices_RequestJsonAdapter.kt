/*
 * Serialises LanroLioPrices.Request to and from JSON. fromJson matches each key to a slot in the
 * options list, stores it in a nullable local and builds the Request when the object ends. toJson
 * writes all four keys in that same order. Every field is nullable, so no key is required and
 * nothing is checked for presence.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LanroLioPrices_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanroLioPrices.Request>() {
  /**
   * Positions here are what selectName returns: roomId is 0 and lanroLioMaxExtraHours is 3,
   * matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId",
      "lanroLioBasePrice", "lanroLioExtraHourlyPrice", "lanroLioMaxExtraHours")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  /**
   * One Double adapter serves both price fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lanroLioBasePrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lanroLioMaxExtraHours")

  public override fun fromJson(reader: JsonReader): LanroLioPrices.Request {
    var roomId: Long? = null
    var lanroLioBasePrice: Double? = null
    var lanroLioExtraHourlyPrice: Double? = null
    var lanroLioMaxExtraHours: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roomId = nullableLongAdapter.fromJson(reader)
        1 -> lanroLioBasePrice = nullableDoubleAdapter.fromJson(reader)
        2 -> lanroLioExtraHourlyPrice = nullableDoubleAdapter.fromJson(reader)
        // The Int adapter rejects a fractional or out-of-range number, so 2.0 reads as 2 but 2.5
        // throws.
        3 -> lanroLioMaxExtraHours = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, nested values included, so extra fields do not break
          // the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LanroLioPrices.Request(
        roomId = roomId,
        lanroLioBasePrice = lanroLioBasePrice,
        lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice,
        lanroLioMaxExtraHours = lanroLioMaxExtraHours
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LanroLioPrices.Request?): Unit {
    // A null Request throws, so callers that may pass null must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("lanroLioBasePrice")
    nullableDoubleAdapter.toJson(writer, value_.lanroLioBasePrice)
    writer.name("lanroLioExtraHourlyPrice")
    nullableDoubleAdapter.toJson(writer, value_.lanroLioExtraHourlyPrice)
    writer.name("lanroLioMaxExtraHours")
    nullableIntAdapter.toJson(writer, value_.lanroLioMaxExtraHours)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LanroLioPrices.Request").append(')') }
}
