/*
 * Converts one Province.Response.Item to and from a JSON object using Moshi, with one String
 * adapter shared by faName and enName and one Long adapter for provinceId. fromJson reads keys by
 * their index in options, stores each into a local and clears that property's bit in mask0. A mask
 * of -8 means all three keys were seen, and the plain constructor is used. Otherwise the reflected
 * default-argument constructor, cached after the first lookup, receives the mask so that missing
 * properties get their defaults. toJson emits the same three keys in options order.
 */
package ir.cyvimex.remote.model.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class Province_Response_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Province.Response.Item>() {
  /**
   * The order here gives the indexes 0, 1, 2 that fromJson branches on; "id" fills provinceId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faName", "id", "enName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "provinceId")

  @Volatile
  private var constructorRef: Constructor<Province.Response.Item>? = null

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("Province.Response.Item").append(')') }

  override fun fromJson(reader: JsonReader): Province.Response.Item {
    var faName: String? = null
    var provinceId: Long? = null
    var enName: String? = null
    // Bits 0, 1 and 2 stand for faName, provinceId and enName, matching the constructor's
    // parameter order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          faName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          provinceId = nullableLongAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value; clearing an already cleared bit changes
          // nothing.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          enName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits still set mark properties missing from the JSON; the synthetic constructor fills in their defaults.
    return if (mask0 == -8) {
      Province.Response.Item(
        faName = faName,
        provinceId = provinceId,
        enName = enName,
      )
    } else {
      // Example: an object holding only "faName" ends with mask0 = -1 and ~1 = -2, so bits 1 and 2
      // stay set and the constructor defaults provinceId and enName to null.
      val localConstructor: Constructor<Province.Response.Item> = this.constructorRef
          ?: Province.Response.Item::class.java
              .getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      localConstructor.newInstance(faName, provinceId, enName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Province.Response.Item?) {
    // Only non-null items are written; a null input throws before any output is produced.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.provinceId)
    writer.name("enName")
    nullableStringAdapter.toJson(writer, value_.enName)
    writer.endObject()
  }
}
