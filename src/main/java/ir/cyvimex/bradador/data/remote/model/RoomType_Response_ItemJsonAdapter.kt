/*
 * Converts RoomType.Response.Item to and from a JSON object with keys faName, roomTypeId, imageUrl
 * and description. The local roomTypeId value becomes the property typeId. Three string fields
 * share one String adapter, and the id uses a boxed Long adapter. fromJson clears one mask bit per
 * key found. When all four were seen it uses the plain constructor; otherwise it uses the
 * reflected defaults constructor cached in constructorRef. toJson writes all four keys in a fixed
 * order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomType_Response_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomType.Response.Item>() {
  /**
   * Indices 0 to 3 follow this order and match both the when branches and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faName", "roomTypeId", "imageUrl",
      "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  /**
   * The boxed Long type lets a JSON null or an absent id stay null instead of becoming 0.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "typeId")

  @Volatile
  private var constructorRef: Constructor<RoomType.Response.Item>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RoomType.Response.Item").append(')')
    }

  override fun fromJson(reader: JsonReader): RoomType.Response.Item {
    // Bits 0 to 3 stand for faName, roomTypeId, imageUrl and description. If only faName and
    // description arrive, bits 0 and 3 are cleared, giving 0xFFFFFFF6, so imageUrl and roomTypeId
    // take their declared defaults.
    var mask0 = -1
    var faName: String? = null
    var roomTypeId: Long? = null
    var imageUrl: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          faName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // Reading this key clears bit 1 even when its value is JSON null.
          roomTypeId = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys read gives 0xFFFFFFF0; any set bit among 0 to 3 sends construction down the
    // reflective path.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomType.Response.Item(
        faName = faName,
        typeId = roomTypeId,
        imageUrl = imageUrl,
        description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoomType.Response.Item::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments are in the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
        faName,
        roomTypeId,
        imageUrl,
        description,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomType.Response.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("roomTypeId")
    // Writes typeId under roomTypeId so the output round-trips through fromJson.
    nullableLongAdapter.toJson(writer, value_.typeId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
