/*
 * Converts LanroLioPrices.Response to and from JSON with five nullable fields. id and roomId share
 * one Long adapter, and both prices share one Double adapter. fromJson collects matched keys into
 * locals and builds the Response once the object closes, while toJson writes the keys in the
 * options order. The adapters are fetched once from the given Moshi in the constructor.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LanroLioPrices_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanroLioPrices.Response>() {
  /**
   * This order fixes the indices 0 to 4 used by the when in fromJson, so adding a key means adding
   * both an entry and a branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "roomId",
      "lanroLioBasePrice", "lanroLioExtraHourlyPrice", "lanroLioMaxExtraHours")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lanroLioBasePrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lanroLioMaxExtraHours")

  public override fun fromJson(reader: JsonReader): LanroLioPrices.Response {
    var id: Long? = null
    var roomId: Long? = null
    var lanroLioBasePrice: Double? = null
    var lanroLioExtraHourlyPrice: Double? = null
    var lanroLioMaxExtraHours: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and roomId are both Long reads, so a value with a fraction or beyond Long range
        // fails.
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> roomId = nullableLongAdapter.fromJson(reader)
        2 -> lanroLioBasePrice = nullableDoubleAdapter.fromJson(reader)
        3 -> lanroLioExtraHourlyPrice = nullableDoubleAdapter.fromJson(reader)
        // lanroLioMaxExtraHours must be whole: 3 reads as 3, but 3.5 throws.
        4 -> lanroLioMaxExtraHours = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON leave their fields null, and duplicated keys keep the last value
    // read.
    return LanroLioPrices.Response(
        id = id,
        roomId = roomId,
        lanroLioBasePrice = lanroLioBasePrice,
        lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice,
        lanroLioMaxExtraHours = lanroLioMaxExtraHours
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LanroLioPrices.Response?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A writer that does not serialize nulls omits each null field together with its key name.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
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

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LanroLioPrices.Response").append(')') }
}
