/*
 * Converts CampaignInfo.Response to and from a JSON object whose keys id, campaignName,
 * campaignDescription, rooms and campaignExpirationDateTime map onto the properties id, name,
 * description, rooms and expirationDate. Each key has its own delegate adapter, which is obtained
 * from the Moshi instance once, when this adapter is built. Room values and dates are handled
 * entirely by those delegates. fromJson tracks in a bitmask which of the five keys appeared and
 * uses it to pick either the direct constructor or the cached reflective defaults constructor.
 * toJson writes all five keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.Room
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class CampaignInfo_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CampaignInfo.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "campaignName",
      "campaignDescription", "rooms", "campaignExpirationDateTime")

  /**
   * The last argument to moshi.adapter is a property name that Moshi uses when it reports errors.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "description")

  private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet(),
      "rooms")

  /**
   * Moshi has no built-in Date adapter and refuses to reflect over platform classes, so building
   * this delegate requires a Date adapter to be registered on the Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expirationDate")

  @Volatile
  private var constructorRef: Constructor<CampaignInfo.Response>? = null

  override fun fromJson(reader: JsonReader): CampaignInfo.Response? {
    var id: Long? = null
    var campaignName: String? = null
    var campaignDescription: List<String>? = null
    var rooms: List<Room>? = null
    var campaignExpirationDateTime: Date? = null
    // Bits 1, 2, 4, 8 and 0x10 stand for the five keys in the order of options; each bit is
    // cleared when its key is read, whatever the value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          campaignName = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          campaignDescription = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          rooms = nullableListOfNullableRoomAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          campaignExpirationDateTime = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all clear. If only id and rooms arrive, mask is
    // 0xfffffff6, so name, description and expirationDate take their defaults through the
    // reflective path.
    return if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CampaignInfo.Response(
          id = id,
          name = campaignName,
          description = campaignDescription,
          rooms = rooms,
          expirationDate = campaignExpirationDateTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CampaignInfo.Response> =
          this.constructorRef ?: CampaignInfo.Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, List::class.java, List::class.java, Date::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // Arguments follow the synthetic constructor's order: the five values, then the mask, then
      // null for the DefaultConstructorMarker slot. List appears twice in the lookup above because
      // generic types are erased.
      localConstructor.newInstance(
          id,
          campaignName,
          campaignDescription,
          rooms,
          campaignExpirationDateTime,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CampaignInfo.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("campaignName")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("campaignDescription")
    nullableListOfNullableStringAdapter.toJson(writer, value.description)
    writer.name("rooms")
    nullableListOfNullableRoomAdapter.toJson(writer, value.rooms)
    writer.name("campaignExpirationDateTime")
    nullableDateAdapter.toJson(writer, value.expirationDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CampaignInfo.Response").append(')') }
}
