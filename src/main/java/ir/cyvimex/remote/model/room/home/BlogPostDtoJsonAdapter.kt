/*
 * Converts between JSON objects and BlogPostDto by walking the reader's tokens directly. fromJson
 * matches keys against a fixed name table and records in a bit mask which of the seven keys
 * appeared. If all seven appeared, it calls the primary constructor; otherwise it calls Kotlin's
 * default-argument constructor with that mask. toJson writes the seven keys back in one fixed
 * order. One nullable String adapter, taken from the Moshi instance at construction, reads and
 * writes every field.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BlogPostDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlogPostDto>() {
  /**
   * The position of each name here is the case number used in fromJson's when, so reordering this
   * list without renumbering the cases would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "imageAlt", "imageUrl",
      "link", "shamsiPublishDate", "summary", "title")

  /**
   * A single adapter serves all seven properties because each one is String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "author")

  @Volatile
  private var constructorRef: Constructor<BlogPostDto>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BlogPostDto").append(')') }

  override fun fromJson(reader: JsonReader): BlogPostDto {
    var author: String? = null
    var imageAlt: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var shamsiPublishDate: String? = null
    var summary: String? = null
    var title: String? = null
    // Starts with every bit set. Reading key n clears bit n, so any bit still set among the low
    // seven marks a parameter that was missing and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so it is passed as an explicit null rather than as a
          // missing value.
          author = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          imageAlt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          shamsiPublishDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven fields were present
    if (mask0 == -128) {
      // -128 is -1 with bits 0 through 6 cleared, meaning every key was seen, so the plain
      // constructor is enough.
      return BlogPostDto(
        author = author,
        imageAlt = imageAlt,
        imageUrl = imageUrl,
        link = link,
        shamsiPublishDate = shamsiPublishDate,
        summary = summary,
        title = title
      )
    }
    // Example: if only author and title are present, the mask is -1 with bits 0 and 6 cleared,
    // which is -66. Bits 1 to 5 stay set, so this constructor fills imageAlt through summary from
    // their defaults. The trailing Int and marker parameters select that constructor's signature.
    val localConstructor: Constructor<BlogPostDto> = this.constructorRef ?:
        BlogPostDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      author,
      imageAlt,
      imageUrl,
      link,
      shamsiPublishDate,
      summary,
      title,
      mask0,
      null
    )
  }

  /**
   * Writes one key per property in the same order as the options list, and passes null properties
   * to the string adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: BlogPostDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    nullableStringAdapter.toJson(writer, value_.author)
    writer.name("imageAlt")
    nullableStringAdapter.toJson(writer, value_.imageAlt)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("shamsiPublishDate")
    nullableStringAdapter.toJson(writer, value_.shamsiPublishDate)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
