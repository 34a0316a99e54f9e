/*
 * Converts the nested RoomStatusCountsDto to and from a JSON object with the keys "active" and
 * "waitingForApproval", both read and written through one boxed Int adapter. fromJson tracks which
 * keys appeared in a bitmask. When either key is missing, it falls back to the Kotlin
 * default-arguments constructor, caching that constructor after the first reflective lookup.
 */
package ir.cyvimex.remote.model.hostroom.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.hostroom.dashboard.HostBookingsSummaryDto.RoomStatusCountsDto
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class HostBookingsSummaryDto_RoomStatusCountsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomStatusCountsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "waitingForApproval")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<RoomStatusCountsDto>? = null

  public override fun fromJson(reader: JsonReader): RoomStatusCountsDto {
    var active: Int? = null
    var waitingForApproval: Int? = null
    // Bit 0 stands for "active" and bit 1 for "waitingForApproval"; each is cleared when its key
    // is read, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          waitingForApproval = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than the two names is consumed together with its whole value, including
          // nested objects, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present leaves 0xfffffffc. With only "active", the mask is 0xfffffffe, and the set
    // bit 1 makes the defaults constructor use the declared default for waitingForApproval.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RoomStatusCountsDto(
          active = active,
          waitingForApproval = waitingForApproval
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<RoomStatusCountsDto> = this.constructorRef ?:
          RoomStatusCountsDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also {
        this.constructorRef = it
      }
      // The arguments are the two properties, then the mask, then null for the
      // DefaultConstructorMarker slot, matching the parameter types in the lookup above.
      localConstructor.newInstance(
          active,
          waitingForApproval,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RoomStatusCountsDto?) {
    // Throws rather than writing JSON null; wrap the adapter with nullSafe() when the value may be
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    nullableIntAdapter.toJson(writer, value.active)
    writer.name("waitingForApproval")
    nullableIntAdapter.toJson(writer, value.waitingForApproval)
    writer.endObject()
  }

  /**
   * A capacity of 64 is exactly the length of the label built here.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("HostBookingsSummaryDto.RoomStatusCountsDto")
      .append(')') }
}
