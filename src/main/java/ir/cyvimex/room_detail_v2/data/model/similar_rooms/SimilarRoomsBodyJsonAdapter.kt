/*
 * Converts SimilarRoomsBody to and from JSON through Moshi. Reading matches each known name
 * against a fixed options list, decodes the value with a nullable adapter for its type, and
 * records in a bit mask which properties were seen; unknown names are skipped. After the object
 * ends, the mask picks either the plain constructor or Kotlin's default-argument constructor.
 * Writing emits all four properties in the same fixed order.
 */
package ir.cyvimex.room_detail_v2.data.model.similar_rooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SimilarRoomsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarRoomsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "personCount", "checkIn", "checkOut")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "personCount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "checkIn")

  @Volatile
  private var constructorRef: Constructor<SimilarRoomsBody>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SimilarRoomsBody").append(')')
    }

  override fun fromJson(reader: JsonReader): SimilarRoomsBody {
    var roomId: Long? = null
    var personCount: Int? = null
    var checkIn: Date? = null
    var checkOut: Date? = null
    // Each bit starts set and is cleared when its property is read: bit 0 roomId, bit 1
    // personCount, bit 2 checkIn, bit 3 checkOut. An explicit JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          personCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          checkIn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          checkOut = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // A name not in options is consumed together with its whole value, so the loop resumes
          // at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared means every property appeared, so no defaults are needed. Example:
    // only roomId present leaves 0xfffffffe, which takes the reflective branch.
    if (mask0 == 0xfffffff0.toInt()) {
      return SimilarRoomsBody(
          roomId = roomId,
          personCount = personCount,
          checkIn = checkIn,
          checkOut = checkOut
      )
    } else {
      // The default-argument constructor is looked up once and cached; the set mask bits tell it
      // which parameters fall back to their declared defaults.
      val localConstructor: Constructor<SimilarRoomsBody> = this.constructorRef ?:
          SimilarRoomsBody::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Int::class.javaObjectType, Date::class.java, Date::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          roomId,
          personCount,
          checkIn,
          checkOut,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; nullable bodies need this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SimilarRoomsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("personCount")
    nullableIntAdapter.toJson(writer, value_.personCount)
    writer.name("checkIn")
    nullableDateAdapter.toJson(writer, value_.checkIn)
    writer.name("checkOut")
    nullableDateAdapter.toJson(writer, value_.checkOut)
    writer.endObject()
  }
}
