/*
 * Converts between a JSON object and CountryDto one field at a time. fromJson walks the object's
 * keys once, matches each one against the options table, and sends the value to one of five typed
 * adapters; it then builds the DTO from whatever it collected. toJson writes the same fourteen
 * keys back in a fixed order. The typed adapters are fetched from Moshi once, at construction, and
 * both directions reuse them, so no state is kept between calls.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryDto>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson: "code" is 2, "id" is 9 and "timeZone" is 13. A new key needs both an entry here and
   * a branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agencyId", "alternativeNames",
      "code", "countryId", "createdBy", "currencyId", "description", "enName", "faName", "id",
      "isArchived", "latitude", "longitude", "timeZone")

  /**
   * Shared by agencyId, countryId and currencyId. A number that does not fit an Int, such as
   * 3000000000 or 1.5, makes the read throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "agencyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alternativeNames")

  /**
   * Only id uses the Long adapter, so a value like 3000000000 that would overflow the Int fields
   * still parses here.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

  /**
   * Shared by latitude and longitude.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")


  /**
   * Every local starts as null, so a key absent from the object leaves its property null. A key
   * that appears twice keeps its last value, because each branch simply overwrites. A top-level
   * JSON null is rejected, since beginObject throws before any field is read.
   */
  override fun fromJson(reader: JsonReader): CountryDto? {
    var agencyId: Int? = null
    var alternativeNames: String? = null
    var code: String? = null
    var countryId: Int? = null
    var createdBy: String? = null
    var currencyId: Int? = null
    var description: String? = null
    var enName: String? = null
    var faName: String? = null
    var id: Long? = null
    var isArchived: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var timeZone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options yields -1 and is left unread. The else branch must therefore skip
      // both the name and its value to keep the reader aligned.
      when (reader.selectName(options)) {
        0 -> agencyId = nullableIntAdapter.fromJson(reader)
        1 -> alternativeNames = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        3 -> countryId = nullableIntAdapter.fromJson(reader)
        4 -> createdBy = nullableStringAdapter.fromJson(reader)
        5 -> currencyId = nullableIntAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        7 -> enName = nullableStringAdapter.fromJson(reader)
        8 -> faName = nullableStringAdapter.fromJson(reader)
        9 -> id = nullableLongAdapter.fromJson(reader)
        10 -> isArchived = nullableBooleanAdapter.fromJson(reader)
        11 -> latitude = nullableDoubleAdapter.fromJson(reader)
        12 -> longitude = nullableDoubleAdapter.fromJson(reader)
        13 -> timeZone = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} still produces a DTO, with all fourteen properties null.
    return CountryDto(
        agencyId = agencyId,
        alternativeNames = alternativeNames,
        code = code,
        countryId = countryId,
        createdBy = createdBy,
        currencyId = currencyId,
        description = description,
        enName = enName,
        faName = faName,
        id = id,
        isArchived = isArchived,
        latitude = latitude,
        longitude = longitude,
        timeZone = timeZone,
    )
  }

  /**
   * Refuses a null DTO rather than writing JSON null. Null properties are handed to the shared
   * adapters, and whether their keys then appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CountryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Keys come out in this fixed order whatever order they arrived in. Unknown keys skipped on
    // read are not written back.
    writer.name("agencyId")
    nullableIntAdapter.toJson(writer, value.agencyId)

    writer.name("alternativeNames")
    nullableStringAdapter.toJson(writer, value.alternativeNames)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)

    writer.name("countryId")
    nullableIntAdapter.toJson(writer, value.countryId)

    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value.createdBy)

    writer.name("currencyId")
    nullableIntAdapter.toJson(writer, value.currencyId)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)

    writer.name("enName")
    nullableStringAdapter.toJson(writer, value.enName)

    writer.name("faName")
    nullableStringAdapter.toJson(writer, value.faName)

    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)

    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value.isArchived)

    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)

    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)

    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value.timeZone)

    writer.endObject()
  }

  /**
   * The capacity 32 is the exact result length: 21 characters of prefix, 10 for "CountryDto" and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CountryDto").append(')') }
}
