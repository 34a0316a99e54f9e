/*
 * Converts RoomPriceDto to and from a JSON object with Moshi, using one nullable Double adapter
 * for all six price keys. fromJson reads keys in any order and records each key it sees as a
 * cleared bit in a mask. It then builds the object directly when all six keys were seen, or
 * otherwise through a defaults constructor found by reflection and cached. toJson writes the six
 * keys back in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.room_price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [RoomPriceDto].
 */
public class RoomPriceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomPriceDto>() {
  /**
   * selectName indexes this list, so its order must match the when branches in fromJson: it
   * returns 0 for basePrice through 5 for extraPersonPrice, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basePrice", "weekendPrice",
      "nowruzPrice", "summerPrice", "holidayPrice", "extraPersonPrice")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "basePrice")

  /**
   * Filled the first time an object lacks some key, then reused; volatile makes the cached
   * constructor visible to other threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoomPriceDto>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RoomPriceDto").append(')')
  }


  override fun fromJson(reader: JsonReader): RoomPriceDto {
    var basePrice: Double? = null
    var weekendPrice: Double? = null
    var nowruzPrice: Double? = null
    var summerPrice: Double? = null
    var holidayPrice: Double? = null
    var extraPersonPrice: Double? = null
    // All bits start set and each key read clears its own bit, so bit i still set means parameter
    // i was absent and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // basePrice
          basePrice = nullableDoubleAdapter.fromJson(reader)
          // A key sent as JSON null still clears this bit, so null is passed as the value rather
          // than defaulted; since every default is null, both give the same result.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // weekendPrice
          weekendPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // nowruzPrice
          nowruzPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // summerPrice
          summerPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // holidayPrice
          holidayPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // extraPersonPrice
          extraPersonPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six cleared low bits leave 0xffffffc0. For {"basePrice": 120.0} alone, mask0 is 0xfffffffe,
    // bits 1 to 5 stay set, and the other five prices fall back to null through the reflective
    // path.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RoomPriceDto(
        basePrice = basePrice,
        weekendPrice = weekendPrice,
        nowruzPrice = nowruzPrice,
        summerPrice = summerPrice,
        holidayPrice = holidayPrice,
        extraPersonPrice = extraPersonPrice
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<RoomPriceDto> = this.constructorRef ?:
          RoomPriceDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The mask tells the defaults constructor which parameters to replace with their defaults;
      // the trailing null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
        basePrice,
        weekendPrice,
        nowruzPrice,
        summerPrice,
        holidayPrice,
        extraPersonPrice,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RoomPriceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null ones; whether a null key appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("basePrice")
    nullableDoubleAdapter.toJson(writer, value.basePrice)
    writer.name("weekendPrice")
    nullableDoubleAdapter.toJson(writer, value.weekendPrice)
    writer.name("nowruzPrice")
    nullableDoubleAdapter.toJson(writer, value.nowruzPrice)
    writer.name("summerPrice")
    nullableDoubleAdapter.toJson(writer, value.summerPrice)
    writer.name("holidayPrice")
    nullableDoubleAdapter.toJson(writer, value.holidayPrice)
    writer.name("extraPersonPrice")
    nullableDoubleAdapter.toJson(writer, value.extraPersonPrice)
    writer.endObject()
  }
}
