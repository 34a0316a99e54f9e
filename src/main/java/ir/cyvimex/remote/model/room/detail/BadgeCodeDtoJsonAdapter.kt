/*
 * Converts BadgeCodeDto to and from JSON with Moshi's streaming reader and writer. Reading matches
 * each key against a fixed option table, decodes its value with one shared nullable String
 * adapter, and clears one mask bit per key seen. When all four keys were seen, the plain
 * constructor builds the result; otherwise a reflective default-arguments constructor fills the
 * missing properties. Writing emits all four keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BadgeCodeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BadgeCodeDto>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the 0
   * to 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "priority",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  /**
   * Looked up on first use of the default-arguments path; concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BadgeCodeDto>? = null

  override fun fromJson(reader: JsonReader): BadgeCodeDto {
    var mask = -1
    var icon: String? = null
    var name: String? = null
    var priority: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          icon = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present, not as defaulted.
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          priority = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. Example: if only icon and title appear, -1 &
    // ~1 & ~8 = 0xfffffff6, so the else branch runs.
    if (mask == 0xfffffff0.toInt()) {
      return BadgeCodeDto(icon, name, priority, title)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          BadgeCodeDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // Bits still set in mask make the constructor use the declared default for those parameters;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(icon, name, priority, title, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BadgeCodeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("priority")
    nullableStringAdapter.toJson(writer, value_.priority)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 characters of prefix, 12 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BadgeCodeDto").append(')') }
}
