/*
 * Converts CityDto to and from JSON with a streaming reader and writer. Each of the five adapters
 * built in the constructor covers one value type and is shared by the fields of that type.
 * fromJson fills one local per key by the key's index in options and always calls the primary
 * constructor, since no CityDto property has a default. toJson emits the eighteen keys in a fixed
 * order.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityDto>() {

  /**
   * selectName returns positions in this list, from agencyId at 0 to timeZone at 17, and the when
   * branches in fromJson hard-code them. Any change in order must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agencyId", "alternativeNames",
      "code", "countOfUse", "createdBy", "description", "enName", "faName", "id", "isArchived",
      "latitude", "longitude", "noIndexByAdmin", "noIndexBySystem", "order", "stateFaName",
      "stateId", "timeZone")

  /**
   * The boxed Int type gives a null-tolerant adapter, used for agencyId, countOfUse, order and
   * stateId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "agencyId")

  /**
   * Shared by all eight String fields, from alternativeNames to timeZone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "alternativeNames")

  /**
   * Only id is read as a Long, so it alone can hold values beyond the Int range.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Covers isArchived, noIndexByAdmin and noIndexBySystem.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isArchived")

  /**
   * Covers latitude and longitude.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Reads one JSON object into a CityDto, and a key given twice keeps its last value. With no
   * defaults there is no mask and no reflective constructor, so missing keys simply stay null.
   */
  override fun fromJson(reader: JsonReader): CityDto? {
    var agencyId: Int? = null
    var alternativeNames: String? = null
    var code: String? = null
    var countOfUse: Int? = null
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
    var order: Int? = null
    var stateFaName: String? = null
    var stateId: Int? = null
    var timeZone: String? = null
    // beginObject fails if the next token is not an object, so a JSON array or a bare value is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agencyId = nullableIntAdapter.fromJson(reader)
        1 -> alternativeNames = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        3 -> countOfUse = nullableIntAdapter.fromJson(reader)
        4 -> createdBy = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> enName = nullableStringAdapter.fromJson(reader)
        7 -> faName = nullableStringAdapter.fromJson(reader)
        8 -> id = nullableLongAdapter.fromJson(reader)
        9 -> isArchived = nullableBooleanAdapter.fromJson(reader)
        10 -> latitude = nullableDoubleAdapter.fromJson(reader)
        11 -> longitude = nullableDoubleAdapter.fromJson(reader)
        12 -> noIndexByAdmin = nullableBooleanAdapter.fromJson(reader)
        13 -> noIndexBySystem = nullableBooleanAdapter.fromJson(reader)
        14 -> order = nullableIntAdapter.fromJson(reader)
        15 -> stateFaName = nullableStringAdapter.fromJson(reader)
        16 -> stateId = nullableIntAdapter.fromJson(reader)
        17 -> timeZone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects and arrays included, so extra fields in the
          // input do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader just past this object, for example at
    // the next element when the city sits inside an array.
    reader.endObject()
    return CityDto(
        agencyId = agencyId,
        alternativeNames = alternativeNames,
        code = code,
        countOfUse = countOfUse,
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
        order = order,
        stateFaName = stateFaName,
        stateId = stateId,
        timeZone = timeZone
    )
  }

  override fun toJson(writer: JsonWriter, value_: CityDto?) {
    // Rejects a null CityDto outright instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eighteen keys in options order, and null properties are still passed to their
    // adapters. Whether they appear as null in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("agencyId")
    nullableIntAdapter.toJson(writer, value_.agencyId)
    writer.name("alternativeNames")
    nullableStringAdapter.toJson(writer, value_.alternativeNames)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("countOfUse")
    nullableIntAdapter.toJson(writer, value_.countOfUse)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("enName")
    nullableStringAdapter.toJson(writer, value_.enName)
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value_.isArchived)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("noIndexByAdmin")
    nullableBooleanAdapter.toJson(writer, value_.noIndexByAdmin)
    writer.name("noIndexBySystem")
    nullableBooleanAdapter.toJson(writer, value_.noIndexBySystem)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("stateFaName")
    nullableStringAdapter.toJson(writer, value_.stateFaName)
    writer.name("stateId")
    nullableIntAdapter.toJson(writer, value_.stateId)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact result length: 21 for the prefix, 7 for CityDto and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String =
      buildString(29) {
        append("GeneratedJsonAdapter(").append("CityDto").append(')')
      }
}
