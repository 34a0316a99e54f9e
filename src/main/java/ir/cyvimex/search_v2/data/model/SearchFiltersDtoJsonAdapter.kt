/*
 * Reads and writes SearchFiltersDto as a JSON object with one known key, sections, and hands the
 * list itself to a Moshi-supplied list adapter for SectionDto. fromJson records in a bit mask
 * whether that key appeared and then picks either the plain constructor or the Kotlin defaults
 * constructor. toJson always emits the key.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SearchFiltersDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFiltersDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val nullableListOfNullableSectionDtoAdapter: JsonAdapter<List<SearchFiltersDto.SectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchFiltersDto.SectionDto::class.java), emptySet(), "sections")

  /**
   * Caches the reflective defaults constructor, so the lookup normally runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<SearchFiltersDto>? = null

  override fun fromJson(reader: JsonReader): SearchFiltersDto {
    var sections: List<SearchFiltersDto.SectionDto>? = null
    // All bits set means no parameter has been supplied yet. Reading sections clears bit 0, so
    // seeing the key, even with a null value, gives 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. For an unknown
      // key both its name and its value are skipped, so the reader stays in step.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sections = nullableListOfNullableSectionDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchFiltersDto(
          sections = sections
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SearchFiltersDto> = this.constructorRef ?:
          SearchFiltersDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Bit 0 is still set here, which tells the defaults constructor to use the null default for
      // sections, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          sections,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchFiltersDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    nullableListOfNullableSectionDtoAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of GeneratedJsonAdapter(SearchFiltersDto).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchFiltersDto").append(')')
  }
}
