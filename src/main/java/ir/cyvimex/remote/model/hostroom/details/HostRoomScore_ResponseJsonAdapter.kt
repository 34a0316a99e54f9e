/*
 * Converts JSON objects to and from HostRoomScore.Response, reading seven optional keys and
 * writing all seven back. fromJson fills one local per key through three shared nullable adapters
 * and clears one bit of mask for each key it sees. After the object closes, the mask picks either
 * the plain constructor or the cached reflective defaults constructor. toJson needs a non-null
 * value and writes the keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HostRoomScore_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HostRoomScore.Response>() {
  /**
   * The order of these keys fixes the indexes selectName returns, so the when branches 0 to 6 must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bestRoomScore",
      "bestRoomPageIndex", "newRoomScore", "newRoomPageIndex", "roomScore", "roomPageIndex")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One adapter serves all three score fields, and nullableIntAdapter serves all three page
   * indexes; the last argument is a field name Moshi uses in error messages, not a JSON key.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "bestRoomScore")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bestRoomPageIndex")

  /**
   * Holds the defaults constructor after its first lookup; concurrent first calls may each look it
   * up, and the later write replaces an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<HostRoomScore.Response>? = null

  override fun fromJson(reader: JsonReader): HostRoomScore.Response {
    reader.beginObject()
    var id: Long? = null
    var bestRoomScore: Double? = null
    var bestRoomPageIndex: Int? = null
    var newRoomScore: Double? = null
    var newRoomPageIndex: Int? = null
    var roomScore: Double? = null
    var roomPageIndex: Int? = null
    // All bits start set, and clearing bit n records that parameter n was present even if its
    // value was JSON null, so an explicit null overrides the default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          bestRoomScore = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          bestRoomPageIndex = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          newRoomScore = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          newRoomPageIndex = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          roomScore = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          roomPageIndex = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Keys not listed in options are read and discarded rather than raising an error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present; with only
    // id and roomScore, mask is -1 & ~0x1 & ~0x20 = 0xffffffde, so the reflective path runs.
    return if (mask == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HostRoomScore.Response(
          id,
          bestRoomScore,
          bestRoomPageIndex,
          newRoomScore,
          newRoomPageIndex,
          roomScore,
          roomPageIndex
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<HostRoomScore.Response> = this.constructorRef
          ?: HostRoomScore.Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's defaults constructor uses the declared default for each parameter whose mask bit
      // is still set; the trailing marker argument is passed as null.
      localConstructor.newInstance(
          id,
          bestRoomScore,
          bestRoomPageIndex,
          newRoomScore,
          newRoomPageIndex,
          roomScore,
          roomPageIndex,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; whether null fields appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HostRoomScore.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("bestRoomScore")
    nullableDoubleAdapter.toJson(writer, value_.bestRoomScore)
    writer.name("bestRoomPageIndex")
    nullableIntAdapter.toJson(writer, value_.bestRoomPageIndex)
    writer.name("newRoomScore")
    nullableDoubleAdapter.toJson(writer, value_.newRoomScore)
    writer.name("newRoomPageIndex")
    nullableIntAdapter.toJson(writer, value_.newRoomPageIndex)
    writer.name("roomScore")
    nullableDoubleAdapter.toJson(writer, value_.roomScore)
    writer.name("roomPageIndex")
    nullableIntAdapter.toJson(writer, value_.roomPageIndex)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("HostRoomScore.Response").append(')')
  }
}
