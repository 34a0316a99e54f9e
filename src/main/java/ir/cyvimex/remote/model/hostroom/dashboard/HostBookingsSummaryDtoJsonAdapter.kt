/*
 * Converts HostBookingsSummaryDto to and from a JSON object through Moshi, passing each field to a
 * per-type adapter fetched once in the constructor, including the nested room status object.
 * fromJson records in a bitmask which of the six keys it read. It calls the plain constructor when
 * all six were present, and otherwise the Kotlin default-arguments constructor, found by
 * reflection and cached, so absent properties keep their declared defaults. toJson writes all six
 * names in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.hostroom.dashboard.HostBookingsSummaryDto.RoomStatusCountsDto
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class HostBookingsSummaryDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HostBookingsSummaryDto>() {
  /**
   * The index of each name here is what selectName returns, so this order must stay aligned with
   * branches 0–5 in fromJson and with the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "roomStatusCounts",
      "totalBookings", "totalBookingsAccepted", "totalBookingsRejected", "totalIncome")

  /**
   * One adapter serves id, totalBookings, totalBookingsAccepted and totalBookingsRejected, since
   * all are boxed Int with no qualifier annotations.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableRoomStatusCountsDtoAdapter:
      JsonAdapter<HostBookingsSummaryDto.RoomStatusCountsDto?> =
      moshi.adapter(HostBookingsSummaryDto.RoomStatusCountsDto::class.java, emptySet(),
      "roomStatusCounts")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalIncome")

  /**
   * Filled after the first reflective lookup and volatile so other threads see it; if two threads
   * race, each looks it up and an equivalent Constructor is stored.
   */
  @Volatile
  private var constructorRef: Constructor<HostBookingsSummaryDto>? = null

  public override fun fromJson(reader: JsonReader): HostBookingsSummaryDto {
    // Starts with every bit set. Bit i is cleared when the key at options index i is read, even if
    // its value is JSON null, so an explicit null overrides a default while a missing key keeps
    // it. A duplicate key just overwrites the earlier value.
    var mask0 = -1
    var id: Int? = null
    var roomStatusCounts: RoomStatusCountsDto? = null
    var totalBookings: Int? = null
    var totalBookingsAccepted: Int? = null
    var totalBookingsRejected: Int? = null
    var totalIncome: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roomStatusCounts = nullableRoomStatusCountsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalBookings = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalBookingsAccepted = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          totalBookingsRejected = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          totalIncome = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all six keys present, the low six bits are clear and mask0 is 0xffffffc0. If only "id"
    // and "totalIncome" arrive, bits 0 and 5 clear to give 0xffffffde, and the set bits 1–4 make
    // the defaults constructor use the declared defaults for the four middle properties.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HostBookingsSummaryDto(
          id = id,
          roomStatusCounts = roomStatusCounts,
          totalBookings = totalBookings,
          totalBookingsAccepted = totalBookingsAccepted,
          totalBookingsRejected = totalBookingsRejected,
          totalIncome = totalIncome
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<HostBookingsSummaryDto> = this.constructorRef ?:
          HostBookingsSummaryDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          RoomStatusCountsDto::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          id,
          roomStatusCounts,
          totalBookings,
          totalBookingsAccepted,
          totalBookingsRejected,
          totalIncome,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: HostBookingsSummaryDto?) {
    // Throws on a null value instead of writing JSON null; callers that need nullable output must
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("roomStatusCounts")
    nullableRoomStatusCountsDtoAdapter.toJson(writer, value.roomStatusCounts)
    writer.name("totalBookings")
    nullableIntAdapter.toJson(writer, value.totalBookings)
    writer.name("totalBookingsAccepted")
    nullableIntAdapter.toJson(writer, value.totalBookingsAccepted)
    writer.name("totalBookingsRejected")
    nullableIntAdapter.toJson(writer, value.totalBookingsRejected)
    writer.name("totalIncome")
    nullableDoubleAdapter.toJson(writer, value.totalIncome)
    writer.endObject()
  }

  /**
   * The initial capacity of 44 is exactly the length of the resulting label.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HostBookingsSummaryDto").append(')') }
}
