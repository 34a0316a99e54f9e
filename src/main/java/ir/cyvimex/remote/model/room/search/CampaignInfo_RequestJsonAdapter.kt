/*
 * Reads and writes CampaignInfo.Request as a JSON object with the keys cityCode, stateCode and
 * boxCode, all handled by one nullable string adapter. fromJson records in a bitmask which keys
 * appeared. If all three appeared, it builds the object through the normal constructor. Otherwise
 * it uses the Kotlin synthetic defaults constructor, which it finds once by reflection and then
 * caches. toJson writes the three keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CampaignInfo_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CampaignInfo.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cityCode", "stateCode",
      "boxCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cityCode")

  /**
   * Volatile so that a constructor cached by one thread is seen by other threads; two threads
   * racing on first use may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<CampaignInfo.Request>? = null

  override fun fromJson(reader: JsonReader): CampaignInfo.Request? {
    var cityCode: String? = null
    var stateCode: String? = null
    var boxCode: String? = null
    // -1 has every bit set, and each key read clears its own bit (cityCode 1, stateCode 2, boxCode
    // 4), even when the value is an explicit JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          stateCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          boxCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // Example: input with only cityCode and boxCode gives -1 and ~1 and ~4 = 0xfffffffa. The 2 bit
    // is still set, so the defaults constructor receives that mask and applies stateCode's
    // default.
    return if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CampaignInfo.Request(
          cityCode = cityCode,
          stateCode = stateCode,
          boxCode = boxCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CampaignInfo.Request> =
          this.constructorRef ?: CampaignInfo.Request::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          cityCode,
          stateCode,
          boxCode,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CampaignInfo.Request?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityCode")
    nullableStringAdapter.toJson(writer, value.cityCode)
    writer.name("stateCode")
    nullableStringAdapter.toJson(writer, value.stateCode)
    writer.name("boxCode")
    nullableStringAdapter.toJson(writer, value.boxCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CampaignInfo.Request").append(')') }
}
