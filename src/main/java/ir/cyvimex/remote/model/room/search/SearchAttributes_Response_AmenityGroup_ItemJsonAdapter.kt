/*
 * Parses and writes SearchAttributes.Response.AmenityGroup.Item with the keys id, name, icon and
 * listOrder, using shared nullable Long, String and Int adapters. fromJson records each key it
 * sees by clearing one bit of mask0. The primary constructor is used only when all four keys were
 * seen. Otherwise a reflectively found constructor substitutes defaults for the unset parameters
 * and is cached in constructorRef after the first lookup.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SearchAttributes_Response_AmenityGroup_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchAttributes.Response.AmenityGroup.Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "listOrder")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The boxed Integer type gives an adapter that accepts JSON null for listOrder.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "listOrder")

  @Volatile
  private var constructorRef: Constructor<SearchAttributes.Response.AmenityGroup.Item>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SearchAttributes.Response.AmenityGroup.Item)"

  override fun fromJson(reader: JsonReader): SearchAttributes.Response.AmenityGroup.Item {
    var id: Long? = null
    var name: String? = null
    var icon: String? = null
    var listOrder: Int? = null
    // Bits 0 to 3 map to id, name, icon and listOrder in options order; a cleared bit means the
    // key was present, even with a null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          listOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Every property was read: use the primary constructor, else the synthetic one that fills in defaults
    val result: SearchAttributes.Response.AmenityGroup.Item = if (mask0 == 0xfffffff0.toInt()) {
      SearchAttributes.Response.AmenityGroup.Item(
          id, name, icon, listOrder)
    } else {
      val localConstructorRef: Constructor<SearchAttributes.Response.AmenityGroup.Item> = constructorRef
          ?: SearchAttributes.Response.AmenityGroup.Item::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { constructorRef = it }
      localConstructorRef.newInstance(id, name, icon, listOrder, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SearchAttributes.Response.AmenityGroup.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("listOrder")
    nullableIntAdapter.toJson(writer, value_.listOrder)
    writer.endObject()
  }
}
