/*
 * Reads and writes HostRoomPrice.Response.DayPrice from an object with the keys date, price,
 * beforeDiscountPrice and blockedType, all nullable. fromJson clears one mask bit for each key it
 * sees. When all four keys appeared it uses the plain constructor; otherwise it uses the cached
 * reflective one. toJson writes all four keys, including any null values.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class HostRoomPrice_Response_DayPriceJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

  private val options: JsonReader.Options = JsonReader.Options.of("date", "price", "beforeDiscountPrice", "blockedType")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")

  /**
   * Both price fields are read and written through this one adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discountedPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "blockedType")

  /**
   * The constructor is looked up on the first object that lacks a key and reused for later ones.
   */
  @Volatile
  private var constructorRef: Constructor<HostRoomPrice.Response.DayPrice>? = null

  override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("HostRoomPrice.Response.DayPrice").append(')')
      }

  override fun fromJson(reader: JsonReader): HostRoomPrice.Response.DayPrice {
    var date: Date? = null
    var discountedPrice: Double? = null
    var price: Double? = null
    var blockedType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Bits follow the order of options: date 0x1, price 0x2, beforeDiscountPrice 0x4,
        // blockedType 0x8.
        0 -> {
          date = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // JSON "price" holds the discounted value; "beforeDiscountPrice" below fills the
          // property named price.
          discountedPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          blockedType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // Example: an object with only date and price gives -1 & ~0x1 & ~0x2 = 0xfffffffc. That is not
    // 0xfffffff0, so the reflective path runs with bits 0x4 and 0x8 still set, and price and
    // blockedType take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      HostRoomPrice.Response.DayPrice(
        date = date,
        discountedPrice = discountedPrice,
        price = price,
        blockedType = blockedType
      )
    } else {
      // Some properties were absent: the synthetic constructor fills in their defaults.
      val localConstructor = this.constructorRef ?:
          HostRoomPrice.Response.DayPrice::class.java.getDeclaredConstructor(Date::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter of the constructor found above.
      localConstructor.newInstance(
        date, discountedPrice, price, blockedType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    val value = value_ as HostRoomPrice.Response.DayPrice?
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableDateAdapter.toJson(writer, value.date)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value.discountedPrice)
    writer.name("beforeDiscountPrice")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("blockedType")
    nullableStringAdapter.toJson(writer, value.blockedType)
    writer.endObject()
  }
}
