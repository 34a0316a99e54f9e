/*
 * Reads and writes one City.Response.Item as a JSON object through Moshi, using one shared adapter
 * each for the Long, String and Double properties. fromJson matches keys by their index in
 * options, fills the local variables and clears one bitmask bit for each key found. When all five
 * keys were seen, it calls the plain constructor. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached, with the mask. toJson writes all five keys in a
 * fixed order under their JSON names, so cityId goes out as "id".
 */
package ir.cyvimex.remote.model.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class City_Response_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<City.Response.Item>() {
  /**
   * The position of each name is the branch number in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "faName", "stateId", "latitude", "longitude")

  /**
   * Serves both cityId and stateId, which is why fromJson and toJson call it twice.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "faName")

  /**
   * Shared by latitude and longitude.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<City.Response.Item>? = null

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("City.Response.Item").append(')') }

  override fun fromJson(reader: JsonReader): City.Response.Item {
    var cityId: Long? = null
    var faName: String? = null
    var stateId: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Bits 0 to 4 follow the constructor's parameter order (cityId, faName, stateId, latitude,
    // longitude), and each starts set as not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cityId = nullableLongAdapter.fromJson(reader)
          // When a key repeats, the last value read wins, and its bit is simply cleared again.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          faName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          stateId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Names not in options are skipped with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits still set mark properties missing from the JSON; the synthetic constructor fills in their defaults.
    return if (mask0 == -32) {
      City.Response.Item(
        cityId = cityId,
        faName = faName,
        stateId = stateId,
        latitude = latitude,
        longitude = longitude,
      )
    } else {
      // Example: a JSON object with only "id" and "faName" leaves mask0 = -1 and ~1 and ~2 = -4,
      // which is not -32 (all five bits cleared), so this branch runs and bits 2 to 4 tell the
      // constructor to default stateId, latitude and longitude.
      val localConstructor: Constructor<City.Response.Item> = this.constructorRef
          ?: City.Response.Item::class.java
              .getDeclaredConstructor(Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      localConstructor.newInstance(cityId, faName, stateId, latitude, longitude, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: City.Response.Item?) {
    if (value_ == null) {
      // Callers must not pass null here; only a present object can be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("faName")
    nullableStringAdapter.toJson(writer, value_.faName)
    writer.name("stateId")
    nullableLongAdapter.toJson(writer, value_.stateId)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
