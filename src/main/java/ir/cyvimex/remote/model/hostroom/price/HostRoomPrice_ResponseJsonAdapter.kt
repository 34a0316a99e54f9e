/*
 * Reads and writes HostRoomPrice.Response, whose only key, "value", holds the list of DayPrice
 * objects. fromJson records in mask0 whether that key appeared. It then uses either the plain
 * constructor or a reflective constructor that supplies defaults. toJson always writes the key,
 * even when days is null.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class HostRoomPrice_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * List elements are read through the DayPrice adapter that Moshi has registered.
   */
  private val nullableListOfNullableDayPriceAdapter: JsonAdapter<List<HostRoomPrice.Response.DayPrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HostRoomPrice.Response.DayPrice::class.java), emptySet(), "days")

  /**
   * The constructor is cached after the first lookup, so reflection runs once per adapter. It is
   * volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<HostRoomPrice.Response>? = null

  override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HostRoomPrice.Response").append(')')
      }

  override fun fromJson(reader: JsonReader): HostRoomPrice.Response {
    var days: List<HostRoomPrice.Response.DayPrice>? = null
    // All bits start set. Bit 0 is cleared once "value" is read, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          days = nullableListOfNullableDayPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, meaning the key was present. For {} the mask stays
    // -1, bit 0 remains set and days takes its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      HostRoomPrice.Response(
        days = days
      )
    } else {
      // Some properties were absent: the synthetic constructor fills in their defaults.
      val localConstructor = this.constructorRef ?:
          HostRoomPrice.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The arguments line up with the lookup above: the list, the Int mask, and null in the
      // marker parameter.
      localConstructor.newInstance(
        days, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    val value = value_ as HostRoomPrice.Response?
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableDayPriceAdapter.toJson(writer, value.days)
    writer.endObject()
  }
}
