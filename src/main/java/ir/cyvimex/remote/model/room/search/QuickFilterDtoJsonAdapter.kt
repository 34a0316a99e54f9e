/*
 * Turns a JSON object into a QuickFilterDto and back, one key per constructor property. The Moshi
 * instance supplies four child adapters once, one per value type, and each is reused for every
 * field of that type. fromJson maps each key to an index through options, decodes into a local and
 * builds the DTO after endObject. toJson writes all eleven keys in declaration order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class QuickFilterDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuickFilterDto>() {
  /**
   * selectName returns a key's position here, from 0 for "cities" to 10 for "valueType", and the
   * when in fromJson relies on these positions staying in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cities",
      "cityDistrictDtos",
      "enName",
      "faName",
      "id",
      "isArchived",
      "isGeneral",
      "provinces",
      "subset",
      "tags",
      "valueType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cities")

  /**
   * The parameterized List<CityDistrictDto> type makes each element decode through whatever
   * adapter Moshi supplies for CityDistrictDto.
   */
  private val nullableListOfCityDistrictDtoAdapter:
      JsonAdapter<List<QuickFilterDto.CityDistrictDto?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickFilterDto.CityDistrictDto::class.java),
      emptySet(), "cityDistrictDtos")

  /**
   * The boxed java.lang.Long type lets a JSON null decode to null, which an adapter for the
   * primitive type would reject.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Boxed for the same reason as the Long adapter, and shared by isArchived and isGeneral.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

  public override fun fromJson(reader: JsonReader): QuickFilterDto {
    // Each local starts as null, so any key that never appears yields a null property.
    var cities: String? = null
    var cityDistrictDtos: List<QuickFilterDto.CityDistrictDto?>? = null
    var enName: String? = null
    var faName: String? = null
    var id: Long? = null
    var isArchived: Boolean? = null
    var isGeneral: Boolean? = null
    var provinces: String? = null
    var subset: String? = null
    var tags: String? = null
    var valueType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> cities = nullableStringAdapter.fromJson(reader)
        1 -> cityDistrictDtos = nullableListOfCityDistrictDtoAdapter.fromJson(reader)
        2 -> enName = nullableStringAdapter.fromJson(reader)
        3 -> faName = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableLongAdapter.fromJson(reader)
        5 -> isArchived = nullableBooleanAdapter.fromJson(reader)
        6 -> isGeneral = nullableBooleanAdapter.fromJson(reader)
        7 -> provinces = nullableStringAdapter.fromJson(reader)
        8 -> subset = nullableStringAdapter.fromJson(reader)
        9 -> tags = nullableStringAdapter.fromJson(reader)
        10 -> valueType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuickFilterDto(
        cities = cities,
        cityDistrictDtos = cityDistrictDtos,
        enName = enName,
        faName = faName,
        id = id,
        isArchived = isArchived,
        isGeneral = isGeneral,
        provinces = provinces,
        subset = subset,
        tags = tags,
        valueType = valueType,
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuickFilterDto?) {
    // Only a null DTO is refused; null properties still pass to their adapters, and whether they
    // appear in the output depends on the writer's null handling.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cities")
    nullableStringAdapter.toJson(writer, value.cities)
    writer.name("cityDistrictDtos")
    nullableListOfCityDistrictDtoAdapter.toJson(writer, value.cityDistrictDtos)
    writer.name("enName")
    nullableStringAdapter.toJson(writer, value.enName)
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value.faName)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value.isArchived)
    writer.name("isGeneral")
    nullableBooleanAdapter.toJson(writer, value.isGeneral)
    writer.name("provinces")
    nullableStringAdapter.toJson(writer, value.provinces)
    writer.name("subset")
    nullableStringAdapter.toJson(writer, value.subset)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value.tags)
    writer.name("valueType")
    nullableStringAdapter.toJson(writer, value.valueType)
    writer.endObject()
  }

  /**
   * 36 is 21 prefix characters, plus 14 for "QuickFilterDto", plus 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("QuickFilterDto").append(')')
    }
}
