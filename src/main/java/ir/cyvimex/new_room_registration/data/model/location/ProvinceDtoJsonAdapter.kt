/*
 * Converts between a JSON object and ProvinceDto, following the same pattern as the country
 * adapter, but over seventeen keys. fromJson reads keys in any order, routes each value through
 * one of five shared typed adapters, and fills locals that start as null. It then builds the DTO
 * once the closing brace is consumed. toJson writes all seventeen keys in the declared order. The
 * adapters are resolved from Moshi once, in the constructor, and reused by both methods.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProvinceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProvinceDto>() {
  /**
   * A key's index here is what selectName returns, so this list and the when branches must stay in
   * step: "countryFaName" is 3, "id" is 9, "stateId" is 15 and "timeZone" is 16. Inserting a key
   * in the middle shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agencyId", "alternativeNames",
      "code", "countryFaName", "countryId", "createdBy", "description", "enName", "faName", "id",
      "isArchived", "latitude", "longitude", "noIndexByAdmin", "noIndexBySystem", "stateId",
      "timeZone")

  /**
   * A boxed Integer, so JSON null decodes to null. It is shared by agencyId, countryId and stateId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "agencyId")

  /**
   * Shared by eight fields: alternativeNames, code, countryFaName, createdBy, description, enName,
   * faName and timeZone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alternativeNames")

  /**
   * Only id uses this, so an id above the Int range, such as 3000000000, still decodes, while the
   * same number in stateId would throw.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by isArchived, noIndexByAdmin and noIndexBySystem. A JSON string such as "true" in
   * these keys makes the read throw.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

  /**
   * Shared by latitude and longitude.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")


  /**
   * A missing key leaves its local null, and a repeated key keeps the last value read. If the
   * top-level value is not an object, beginObject throws before any field is set.
   */
  override fun fromJson(reader: JsonReader): ProvinceDto? {
    var agencyId: Int? = null
    var alternativeNames: String? = null
    var code: String? = null
    var countryFaName: String? = null
    var countryId: Int? = null
    var createdBy: String? = null
    var description: String? = null
    var enName: String? = null
    var faName: String? = null
    var id: Long? = null
    var isArchived: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var noIndexByAdmin: Boolean? = null
    var noIndexBySystem: Boolean? = null
    var stateId: Int? = null
    var timeZone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown name gives -1 and stays unconsumed, so the else branch must skip the name and
      // then its value. Otherwise the next loop pass would misread the stream.
      when (reader.selectName(options)) {
        0 -> agencyId = nullableIntAdapter.fromJson(reader)
        1 -> alternativeNames = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        3 -> countryFaName = nullableStringAdapter.fromJson(reader)
        4 -> countryId = nullableIntAdapter.fromJson(reader)
        5 -> createdBy = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        7 -> enName = nullableStringAdapter.fromJson(reader)
        8 -> faName = nullableStringAdapter.fromJson(reader)
        9 -> id = nullableLongAdapter.fromJson(reader)
        10 -> isArchived = nullableBooleanAdapter.fromJson(reader)
        11 -> latitude = nullableDoubleAdapter.fromJson(reader)
        12 -> longitude = nullableDoubleAdapter.fromJson(reader)
        13 -> noIndexByAdmin = nullableBooleanAdapter.fromJson(reader)
        14 -> noIndexBySystem = nullableBooleanAdapter.fromJson(reader)
        15 -> stateId = nullableIntAdapter.fromJson(reader)
        16 -> timeZone = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed here, so that a caller reading a list of provinces finds
    // the reader past this object.
    reader.endObject()
    // Built even for an empty object {}, in which case all seventeen properties are null.
    return ProvinceDto(
        agencyId = agencyId,
        alternativeNames = alternativeNames,
        code = code,
        countryFaName = countryFaName,
        countryId = countryId,
        createdBy = createdBy,
        description = description,
        enName = enName,
        faName = faName,
        id = id,
        isArchived = isArchived,
        latitude = latitude,
        longitude = longitude,
        noIndexByAdmin = noIndexByAdmin,
        noIndexBySystem = noIndexBySystem,
        stateId = stateId,
        timeZone = timeZone,
    )
  }

  /**
   * A null DTO is refused with an exception instead of being written as JSON null. Null properties
   * go to the shared adapters, and the writer's serializeNulls setting decides whether their keys
   * appear.
   */
  override fun toJson(writer: JsonWriter, value: ProvinceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Output order is fixed by these calls, not by the order keys were read. Keys skipped as
    // unknown on read are lost in a round trip.
    writer.name("agencyId")
    nullableIntAdapter.toJson(writer, value.agencyId)

    writer.name("alternativeNames")
    nullableStringAdapter.toJson(writer, value.alternativeNames)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)

    writer.name("countryFaName")
    nullableStringAdapter.toJson(writer, value.countryFaName)

    writer.name("countryId")
    nullableIntAdapter.toJson(writer, value.countryId)

    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value.createdBy)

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

    writer.name("noIndexByAdmin")
    nullableBooleanAdapter.toJson(writer, value.noIndexByAdmin)

    writer.name("noIndexBySystem")
    nullableBooleanAdapter.toJson(writer, value.noIndexBySystem)

    writer.name("stateId")
    nullableIntAdapter.toJson(writer, value.stateId)

    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value.timeZone)

    writer.endObject()
  }

  /**
   * The capacity 33 equals the result length: 21 characters of prefix, 11 for "ProvinceDto" and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProvinceDto").append(')') }
}
