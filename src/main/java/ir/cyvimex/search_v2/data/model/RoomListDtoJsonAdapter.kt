/*
 * Converts RoomListDto to and from JSON, handing each property to a boxed-type or list adapter
 * fetched once from Moshi in the constructor. fromJson matches names by index against a fixed
 * options table and clears one mask bit per property found. If all four are seen it calls the
 * primary constructor; otherwise it calls Kotlin's synthetic defaults constructor with the mask.
 * toJson writes the four properties in a fixed order and rejects a null top-level value.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RoomListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomListDto>() {
  /**
   * Found by reflection on the first object with a missing key, then reused; Volatile makes the
   * cached reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RoomListDto>? = null

  /**
   * Each name's position is both its branch number in fromJson and its bit in mask0, so the order
   * must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "id", "minPrice",
      "rooms")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minPrice")

  /**
   * A parameterized List<RoomDto> type, so each element is read by the RoomDto adapter Moshi
   * supplies.
   */
  private val nullableListOfRoomDtoAdapter: JsonAdapter<List<RoomListDto.RoomDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomListDto.RoomDto::class.java),
      emptySet(), "rooms")

  override fun fromJson(reader: JsonReader): RoomListDto {
    var count: Int? = null
    var id: Long? = null
    var minPrice: Double? = null
    var rooms: List<RoomListDto.RoomDto>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matched index, or -1 for a name not in options.
      when (reader.selectName(options)) {
        0 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          minPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          rooms = nullableListOfRoomDtoAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4 and 8 from -1 leaves -16, meaning all four keys appeared. With only
    // count and rooms present the mask is -1 & ~1 & ~8 = -10, which takes the other branch.
    if (mask0 == -16) {
      return RoomListDto(
          count = count,
          id = id,
          minPrice = minPrice,
          rooms = rooms
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<RoomListDto> = this.constructorRef
          ?: RoomListDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Long::class.javaObjectType, Double::class.javaObjectType, List::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // Set bits tell the constructor which arguments to replace with their declared defaults, all
      // null here. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(count, id, minPrice, rooms, mask0, null)
    }
  }

  /**
   * Every name is written even when its value is null; whether such a pair survives depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RoomListDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("minPrice")
    nullableDoubleAdapter.toJson(writer, value_.minPrice)
    writer.name("rooms")
    nullableListOfRoomDtoAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }

  /**
   * 33 is the length of the built text, GeneratedJsonAdapter(RoomListDto).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RoomListDto").append(')') }
}
