/*
 * Converts HostRoomDetailInfo.Response to and from a JSON object with seven keys, using one Moshi
 * adapter per boxed type (Long, Double, Int, Boolean), each fetched once in the constructor.
 * fromJson marks each key it reads in a bitmask and calls the plain constructor only when all
 * seven were present. Otherwise it calls the Kotlin default-arguments constructor, looked up by
 * reflection and cached, so missing properties get their declared null defaults. The JSON key
 * "discountValue" maps to the property discountPercent in both directions.
 */
package ir.cyvimex.remote.model.hostroom.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.hostroom.details.HostRoomDetailInfo.Response
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class HostRoomDetailInfo_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Response>() {
  /**
   * This order must match branches 0–6 in fromJson; index 2 is "discountValue", which feeds
   * discountPercent rather than a key named after the property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "basePrice",
      "discountValue", "bookingsAnsweredCount", "bookingsApprovedCount", "roomViewCount",
      "isInstant")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "basePrice")

  /**
   * Shared by discountPercent, bookingsAnsweredCount, bookingsApprovedCount and roomViewCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discountPercent")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInstant")

  @Volatile
  private var constructorRef: Constructor<Response>? = null

  public override fun fromJson(reader: JsonReader): Response {
    var roomId: Long? = null
    var basePrice: Double? = null
    var discountPercent: Int? = null
    var bookingsAnsweredCount: Int? = null
    var bookingsApprovedCount: Int? = null
    var roomViewCount: Int? = null
    var isInstant: Boolean? = null
    // Bits 0–6 follow the options order; reading a key clears its bit whether the value is a
    // number, a boolean or JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          basePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          discountPercent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bookingsAnsweredCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          bookingsApprovedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          roomViewCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isInstant = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven keys give 0xffffff80. For a body holding only "roomId" and "isInstant", bits 0 and
    // 6 clear to give 0xffffffbe. Because every Response default is null, the five absent
    // properties end up null, the same as if they had been sent as explicit nulls.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Response(
          roomId = roomId,
          basePrice = basePrice,
          discountPercent = discountPercent,
          bookingsAnsweredCount = bookingsAnsweredCount,
          bookingsApprovedCount = bookingsApprovedCount,
          roomViewCount = roomViewCount,
          isInstant = isInstant
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<Response> = this.constructorRef ?:
          Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      // The arguments follow the lookup's parameter list: seven properties in declaration order,
      // the mask, then null for the DefaultConstructorMarker. Changing Response's constructor
      // requires updating both lists.
      localConstructor.newInstance(
          roomId,
          basePrice,
          discountPercent,
          bookingsAnsweredCount,
          bookingsApprovedCount,
          roomViewCount,
          isInstant,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Response?) {
    // Throws instead of writing JSON null; callers with a nullable value must wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value.roomId)
    writer.name("basePrice")
    nullableDoubleAdapter.toJson(writer, value.basePrice)
    // The property is written back under "discountValue" so the output uses the same key fromJson
    // accepts.
    writer.name("discountValue")
    nullableIntAdapter.toJson(writer, value.discountPercent)
    writer.name("bookingsAnsweredCount")
    nullableIntAdapter.toJson(writer, value.bookingsAnsweredCount)
    writer.name("bookingsApprovedCount")
    nullableIntAdapter.toJson(writer, value.bookingsApprovedCount)
    writer.name("roomViewCount")
    nullableIntAdapter.toJson(writer, value.roomViewCount)
    writer.name("isInstant")
    nullableBooleanAdapter.toJson(writer, value.isInstant)
    writer.endObject()
  }

  /**
   * A capacity of 49 equals the exact length of the label.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HostRoomDetailInfo.Response").append(')') }
}
