/*
 * Maps Province.Response.Item to and from a JSON object whose keys faName, id and enName fill
 * faName, provinceId and enName. The wire key id differs from the property name on both the read
 * and the write side. fromJson clears one mask bit per key read. It calls the plain constructor
 * when all three keys were seen, and otherwise calls the reflected defaults constructor cached in
 * constructorRef. toJson writes the three keys in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Province_Response_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Province.Response.Item>() {
  /**
   * The index order here drives the when branches below: 0 is faName, 1 is id, 2 is enName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faName", "id", "enName")

  /**
   * One string adapter serves both faName and enName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "provinceId")

  @Volatile
  private var constructorRef: Constructor<Province.Response.Item>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Province.Response.Item").append(')')
    }

  override fun fromJson(reader: JsonReader): Province.Response.Item {
    var faName: String? = null
    var provinceId: Long? = null
    var enName: String? = null
    // Bits 0 to 2 track faName, id and enName, and reading all three leaves 0xFFFFFFF8. If only
    // faName and id arrive, the mask ends as 0xFFFFFFFC, and the set bit 2 makes enName take its
    // declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          faName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          provinceId = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          enName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits above bit 2 are never cleared, so they are part of the expected value.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Province.Response.Item(
        faName = faName,
        provinceId = provinceId,
        enName = enName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Province.Response.Item::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
        faName,
        provinceId,
        enName,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Province.Response.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("id")
    // Writes provinceId back under the JSON name id, matching how fromJson reads it.
    nullableLongAdapter.toJson(writer, value_.provinceId)
    writer.name("enName")
    nullableStringAdapter.toJson(writer, value_.enName)
    writer.endObject()
  }
}
