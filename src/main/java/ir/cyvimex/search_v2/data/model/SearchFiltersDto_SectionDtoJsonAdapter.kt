/*
 * Converts SectionDto to and from a JSON object with ten known keys, routing each value through
 * one of five nullable Moshi adapters, with the string adapter shared by six fields. fromJson
 * collects values in locals and records in a bit mask which keys appeared. When all ten did, it
 * calls the constructor directly; otherwise it calls the Kotlin defaults constructor so that
 * absent properties take their defaults. toJson writes all ten keys in a fixed order, mapping
 * childFields back to children.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SearchFiltersDto_SectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFiltersDto.SectionDto>() {
  /**
   * The position of each name here is both the selectName result handled in fromJson and the mask
   * bit it clears, so reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("children", "dataType", "defaultValue",
      "fieldName", "isInFilter", "sectionName", "title", "description", "type",
      "maximumSelectableNumber")

  /**
   * Elements are decoded by whatever adapter Moshi resolves for ChildrenDto, so the nested
   * children tree is read through that adapter.
   */
  private val nullableListOfChildrenDtoAdapter: JsonAdapter<List<SearchFiltersDto.SectionDto.ChildrenDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchFiltersDto.SectionDto.ChildrenDto::class.java), emptySet(),
      "childFields")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dataType")

  /**
   * Any resolves to Moshi's generic adapter, which turns JSON into maps, lists, strings, Doubles,
   * booleans or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "defaultValue")

  /**
   * The boxed Boolean type here, and the boxed Int type below, give adapters that accept JSON null
   * instead of failing on it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInFilter")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maximumSelectableNumber")

  /**
   * Holds the defaults constructor after its first reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchFiltersDto.SectionDto>? = null

  override fun fromJson(reader: JsonReader): SearchFiltersDto.SectionDto {
    var childFields: List<SearchFiltersDto.SectionDto.ChildrenDto>? = null
    var dataType: String? = null
    var defaultValue: Any? = null
    var fieldName: String? = null
    var isInFilter: Boolean? = null
    var sectionName: String? = null
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var maximumSelectableNumber: Int? = null
    // Index i clears bit i. Reading only title (index 6) leaves 0xffffffbf, while reading all ten
    // keys leaves 0xfffffc00, with the low ten bits clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped whole. A repeated key overwrites the earlier value
      // and clears the same bit again.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          childFields = nullableListOfChildrenDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dataType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          defaultValue = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fieldName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isInFilter = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sectionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          maximumSelectableNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Any absent key leaves its bit set, so the mask differs from 0xfffffc00 and the defaults path
    // runs.
    return if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchFiltersDto.SectionDto(
          childFields = childFields,
          dataType = dataType,
          defaultValue = defaultValue,
          fieldName = fieldName,
          isInFilter = isInFilter,
          sectionName = sectionName,
          title = title,
          description = description,
          type = type,
          maximumSelectableNumber = maximumSelectableNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SearchFiltersDto.SectionDto> =
          this.constructorRef ?:
          SearchFiltersDto.SectionDto::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Any::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the ten declared parameters, then the mask whose set bits select
      // defaults, then null for the marker parameter. The lookup above lists the same types, with
      // Int? as the boxed Integer and the mask as a primitive int.
      localConstructor.newInstance(
          childFields,
          dataType,
          defaultValue,
          fieldName,
          isInFilter,
          sectionName,
          title,
          description,
          type,
          maximumSelectableNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchFiltersDto.SectionDto?) {
    // Only a non-null value can be written; callers that need to write nulls wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property still gets its key written here, and Moshi's JsonWriter drops such a name
    // unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("children")
    nullableListOfChildrenDtoAdapter.toJson(writer, value_.childFields)
    writer.name("dataType")
    nullableStringAdapter.toJson(writer, value_.dataType)
    writer.name("defaultValue")
    nullableAnyAdapter.toJson(writer, value_.defaultValue)
    writer.name("fieldName")
    nullableStringAdapter.toJson(writer, value_.fieldName)
    writer.name("isInFilter")
    nullableBooleanAdapter.toJson(writer, value_.isInFilter)
    writer.name("sectionName")
    nullableStringAdapter.toJson(writer, value_.sectionName)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("maximumSelectableNumber")
    nullableIntAdapter.toJson(writer, value_.maximumSelectableNumber)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length of GeneratedJsonAdapter(SearchFiltersDto.SectionDto).
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchFiltersDto.SectionDto")
          .append(')')
  }
}
