/*
 * Converts SaveLocationInformationDto.Response to and from a JSON object with twenty-five fixed
 * keys, each mapped to a nullable property. fromJson matches each incoming key by its position in
 * options, reads the value with one of five shared adapters, and builds the Response once the
 * object closes. toJson writes the same keys in the same order with the same adapters. The
 * adapters are fetched from the Moshi instance once, in the constructor, and reused on every call;
 * nothing else is kept between calls.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaveLocationInformationDto_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveLocationInformationDto.Response>() {
  /**
   * Position in this list is the number each fromJson branch matches, so inserting or reordering a
   * name shifts every later branch; for example "latitude" is index 13 and must stay paired with
   * branch 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "area", "bedRoom",
      "cityId", "countryId", "creationStep", "extraPersonCapacity", "floorType",
      "fullTimeReception", "hasDirtRoad", "hasFootPath", "id", "ignoreThis", "latitude", "longitude",
      "maxNights", "minNights", "ownerType", "personCapacity", "roomAreas", "roomId", "roomStatus",
      "roomTypeId", "stateId", "zipCode")

  /**
   * One adapter per value type, shared by all properties of that type; the trailing name only
   * labels the lookup in Moshi's error messages, and a JSON null reads back as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Reads whole numbers only, so a fractional value such as 2.5 makes fromJson fail rather than
   * round.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "area")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullTimeReception")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Elements come from the Moshi instance's adapter for Any, so callers get untyped values rather
   * than room area objects.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "roomAreas")

  /**
   * The capacity 57 is exactly the label's length: 21 characters of prefix, 35 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SaveLocationInformationDto.Response").append(')') }

  /**
   * Every property starts as null, so a key absent from the input leaves its property null, and a
   * key repeated in the input keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): SaveLocationInformationDto.Response {
    var address: String? = null
    var area: Long? = null
    var bedRoom: Long? = null
    var cityId: Long? = null
    var countryId: Long? = null
    var creationStep: String? = null
    var extraPersonCapacity: Long? = null
    var floorType: String? = null
    var fullTimeReception: Boolean? = null
    var hasDirtRoad: Boolean? = null
    var hasFootPath: Boolean? = null
    var id: Long? = null
    var ignoreThis: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var maxNights: Long? = null
    var minNights: Long? = null
    var ownerType: Long? = null
    var personCapacity: Long? = null
    var roomAreas: List<Any>? = null
    var roomId: Long? = null
    var roomStatus: Long? = null
    var roomTypeId: Long? = null
    var stateId: Long? = null
    var zipCode: String? = null
    // beginObject fails if the next token is not an object, so a JSON array or primitive here is
    // rejected.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a listed name and returns its index in options; for an unlisted name
      // it returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> area = nullableLongAdapter.fromJson(reader)
        2 -> bedRoom = nullableLongAdapter.fromJson(reader)
        3 -> cityId = nullableLongAdapter.fromJson(reader)
        4 -> countryId = nullableLongAdapter.fromJson(reader)
        5 -> creationStep = nullableStringAdapter.fromJson(reader)
        6 -> extraPersonCapacity = nullableLongAdapter.fromJson(reader)
        7 -> floorType = nullableStringAdapter.fromJson(reader)
        8 -> fullTimeReception = nullableBooleanAdapter.fromJson(reader)
        9 -> hasDirtRoad = nullableBooleanAdapter.fromJson(reader)
        10 -> hasFootPath = nullableBooleanAdapter.fromJson(reader)
        11 -> id = nullableLongAdapter.fromJson(reader)
        12 -> ignoreThis = nullableStringAdapter.fromJson(reader)
        13 -> latitude = nullableDoubleAdapter.fromJson(reader)
        14 -> longitude = nullableDoubleAdapter.fromJson(reader)
        15 -> maxNights = nullableLongAdapter.fromJson(reader)
        16 -> minNights = nullableLongAdapter.fromJson(reader)
        17 -> ownerType = nullableLongAdapter.fromJson(reader)
        18 -> personCapacity = nullableLongAdapter.fromJson(reader)
        19 -> roomAreas = nullableListOfNullableAnyAdapter.fromJson(reader)
        20 -> roomId = nullableLongAdapter.fromJson(reader)
        21 -> roomStatus = nullableLongAdapter.fromJson(reader)
        22 -> roomTypeId = nullableLongAdapter.fromJson(reader)
        23 -> stateId = nullableLongAdapter.fromJson(reader)
        24 -> zipCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value pending, so skipValue must follow to discard it, nested
          // objects and arrays included, before the next name is read.
          reader.skipValue()
        }
      }
    }
    // After the closing brace the Response is built from whatever was collected, with no checks,
    // so any mix of nulls is accepted.
    reader.endObject()
    return SaveLocationInformationDto.Response(
        address = address,
        area = area,
        bedRoom = bedRoom,
        cityId = cityId,
        countryId = countryId,
        creationStep = creationStep,
        extraPersonCapacity = extraPersonCapacity,
        floorType = floorType,
        fullTimeReception = fullTimeReception,
        hasDirtRoad = hasDirtRoad,
        hasFootPath = hasFootPath,
        id = id,
        ignoreThis = ignoreThis,
        latitude = latitude,
        longitude = longitude,
        maxNights = maxNights,
        minNights = minNights,
        ownerType = ownerType,
        personCapacity = personCapacity,
        roomAreas = roomAreas,
        roomId = roomId,
        roomStatus = roomStatus,
        roomTypeId = roomTypeId,
        stateId = stateId,
        zipCode = zipCode
    )
  }

  /**
   * Writes every property, null or not; whether a null shows up as a "key": null pair or is
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SaveLocationInformationDto.Response?) {
    if (value_ == null) {
      // A null Response cannot be written as an object; callers that need null support wrap this
      // adapter with nullSafe(), which writes a JSON null instead of calling here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("area")
    nullableLongAdapter.toJson(writer, value_.area)
    writer.name("bedRoom")
    nullableLongAdapter.toJson(writer, value_.bedRoom)
    writer.name("cityId")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("countryId")
    nullableLongAdapter.toJson(writer, value_.countryId)
    writer.name("creationStep")
    nullableStringAdapter.toJson(writer, value_.creationStep)
    writer.name("extraPersonCapacity")
    nullableLongAdapter.toJson(writer, value_.extraPersonCapacity)
    writer.name("floorType")
    nullableStringAdapter.toJson(writer, value_.floorType)
    writer.name("fullTimeReception")
    nullableBooleanAdapter.toJson(writer, value_.fullTimeReception)
    writer.name("hasDirtRoad")
    nullableBooleanAdapter.toJson(writer, value_.hasDirtRoad)
    writer.name("hasFootPath")
    nullableBooleanAdapter.toJson(writer, value_.hasFootPath)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("ignoreThis")
    nullableStringAdapter.toJson(writer, value_.ignoreThis)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("maxNights")
    nullableLongAdapter.toJson(writer, value_.maxNights)
    writer.name("minNights")
    nullableLongAdapter.toJson(writer, value_.minNights)
    writer.name("ownerType")
    nullableLongAdapter.toJson(writer, value_.ownerType)
    writer.name("personCapacity")
    nullableLongAdapter.toJson(writer, value_.personCapacity)
    writer.name("roomAreas")
    // Each element is written in whatever shape the Any adapter gives for its runtime type.
    nullableListOfNullableAnyAdapter.toJson(writer, value_.roomAreas)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("roomStatus")
    nullableLongAdapter.toJson(writer, value_.roomStatus)
    writer.name("roomTypeId")
    nullableLongAdapter.toJson(writer, value_.roomTypeId)
    writer.name("stateId")
    nullableLongAdapter.toJson(writer, value_.stateId)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    // The key order written here matches the order of options, so output read back goes through
    // the branches in sequence.
    writer.endObject()
  }
}
