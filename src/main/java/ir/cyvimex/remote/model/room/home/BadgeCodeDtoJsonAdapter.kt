/*
 * Converts BadgeCodeDto to and from JSON objects with the keys icon, name, priority and title,
 * reading and writing all of them through one nullable String adapter. fromJson records in a bit
 * mask which keys appeared. It uses the plain constructor when all four did, and otherwise a
 * reflective constructor that fills in defaults. toJson writes all four keys every time.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeCodeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeCodeDto>() {
  /**
   * Looked up on first need and then reused; volatile so other threads see it once set, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BadgeCodeDto>? = null

  /**
   * The key order fixes the indices that selectName returns: 0 icon, 1 name, 2 priority, 3 title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "priority",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * Capacity 34 is the exact length: 21 for the prefix, 12 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BadgeCodeDto").append(')') }

  override fun fromJson(reader: JsonReader): BadgeCodeDto {
    var icon: String? = null
    var name: String? = null
    var priority: String? = null
    var title: String? = null
    // Each property found in the JSON clears its bit
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          priority = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Index -1 means a key not in options, so both its name and value are skipped and
          // unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4 and 8 from -1 gives -16, so this holds only when all four keys
    // appeared, even with null values.
    if (mask == -16) {
      return BadgeCodeDto(
          icon = icon,
          name = name,
          priority = priority,
          title = title
      )
    } else {
      // Some properties are missing, so use the synthetic constructor that applies the defaults
      val localConstructor: Constructor<BadgeCodeDto> = this.constructorRef
          ?: BadgeCodeDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: with only icon and title present the mask is -1 & ~1 & ~8 = -10, and its set bits
      // tell the constructor to use defaults for name and priority.
      return localConstructor.newInstance(icon, name, priority, title, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BadgeCodeDto?) {
    // Null is refused; callers that need to write nulls must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("priority")
    nullableStringAdapter.toJson(writer, value.priority)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
