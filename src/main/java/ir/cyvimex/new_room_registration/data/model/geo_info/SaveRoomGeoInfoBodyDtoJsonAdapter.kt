/*
 * Converts SaveRoomGeoInfoBodyDto to and from JSON with a streaming reader and writer. Each
 * adapter built in the constructor handles one value type and is shared by every field of that
 * type. fromJson matches keys by their position in options and records in a bit mask whether
 * roomAreas was seen. It then picks the plain constructor or the defaults constructor from that
 * mask, while toJson writes the nine keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.geo_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SaveRoomGeoInfoBodyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveRoomGeoInfoBodyDto>() {

  /**
   * Key order here fixes the indices that selectName returns in fromJson, from creationStep at 0
   * to roomAreas at 8, so adding, removing or reordering a name means shifting the matching when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "creationStep", "roomId", "latitude", "longitude", "hasFootPath", "footPathDescription",
      "hasDirtRoad", "dirtRoadDescription", "roomAreas")

  /**
   * One nullable String adapter serves creationStep, footPathDescription and dirtRoadDescription
   * alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "creationStep")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null reads as null instead of failing as a
   * primitive would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "roomId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "hasFootPath")

  /**
   * Elements are typed Any, so each one comes back in Moshi's default shape: maps, lists, strings,
   * doubles or booleans.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java, Any::class.java),
      emptySet(), "roomAreas")

  /**
   * Caches the defaults constructor found by reflection on first need. Volatile makes the stored
   * reference visible to other threads, and threads racing on the first lookup just store equal
   * constructors.
   */
  @Volatile
  private var constructorRef: Constructor<SaveRoomGeoInfoBodyDto>? = null

  override fun fromJson(reader: JsonReader): SaveRoomGeoInfoBodyDto? {
    var creationStep: String? = null
    var roomId: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var hasFootPath: Boolean? = null
    var footPathDescription: String? = null
    var hasDirtRoad: Boolean? = null
    var dirtRoadDescription: String? = null
    var roomAreas: List<Any>? = null
    // Bit 8 of mask0 stands for roomAreas, the ninth constructor parameter and the only one with a
    // default. All bits start set, which means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> creationStep = nullableStringAdapter.fromJson(reader)
        1 -> roomId = nullableLongAdapter.fromJson(reader)
        2 -> latitude = nullableDoubleAdapter.fromJson(reader)
        3 -> longitude = nullableDoubleAdapter.fromJson(reader)
        4 -> hasFootPath = nullableBooleanAdapter.fromJson(reader)
        5 -> footPathDescription = nullableStringAdapter.fromJson(reader)
        6 -> hasDirtRoad = nullableBooleanAdapter.fromJson(reader)
        7 -> dirtRoadDescription = nullableStringAdapter.fromJson(reader)
        8 -> {
          roomAreas = nullableListOfAnyAdapter.fromJson(reader)
          // Clearing bit 8 (0x100) marks roomAreas as supplied even when its JSON value is null,
          // so an explicit null stays null instead of becoming an empty list.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Trace: input that includes roomAreas leaves mask0 at 0xfffffeff and takes the direct
    // constructor. Input without it leaves mask0 at -1, so the reflective call below sees bit 8
    // set and roomAreas becomes emptyList().
    return if (mask0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SaveRoomGeoInfoBodyDto(
          creationStep = creationStep,
          roomId = roomId,
          latitude = latitude,
          longitude = longitude,
          hasFootPath = hasFootPath,
          footPathDescription = footPathDescription,
          hasDirtRoad = hasDirtRoad,
          dirtRoadDescription = dirtRoadDescription,
          roomAreas = roomAreas
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<SaveRoomGeoInfoBodyDto> = this.constructorRef ?: SaveRoomGeoInfoBodyDto::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The last two arguments are the mask, which tells the constructor which parameters take
      // their defaults, and the null DefaultConstructorMarker that the synthetic constructor's
      // signature requires.
      localConstructor.newInstance(
          creationStep,
          roomId,
          latitude,
          longitude,
          hasFootPath,
          footPathDescription,
          hasDirtRoad,
          dirtRoadDescription,
          roomAreas,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SaveRoomGeoInfoBodyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written every time, in options order. Whether null-valued keys appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("creationStep")
    nullableStringAdapter.toJson(writer, value_.creationStep)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("hasFootPath")
    nullableBooleanAdapter.toJson(writer, value_.hasFootPath)
    writer.name("footPathDescription")
    nullableStringAdapter.toJson(writer, value_.footPathDescription)
    writer.name("hasDirtRoad")
    nullableBooleanAdapter.toJson(writer, value_.hasDirtRoad)
    writer.name("dirtRoadDescription")
    nullableStringAdapter.toJson(writer, value_.dirtRoadDescription)
    writer.name("roomAreas")
    nullableListOfAnyAdapter.toJson(writer, value_.roomAreas)
    writer.endObject()
  }

  /**
   * The capacity 44 equals the result's length: 21 characters for the prefix, 22 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("SaveRoomGeoInfoBodyDto").append(')')
      }
}
