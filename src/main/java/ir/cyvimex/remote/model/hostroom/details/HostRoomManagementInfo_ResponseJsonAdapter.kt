/*
 * Converts HostRoomManagementInfo.Response to and from JSON objects. fromJson walks the object's
 * keys and matches each against a fixed list of 21 names. It decodes each value through a delegate
 * adapter for that type and records in a bitmask which properties were seen. It then calls the
 * constructor directly, or, if any key was absent, calls the class's defaults constructor through
 * reflection and caches that constructor. toJson writes all 21 keys in the same order through the
 * same delegates, which are fetched once from the Moshi instance when the adapter is built.
 */
package ir.cyvimex.remote.model.hostroom.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class HostRoomManagementInfo_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostRoomManagementInfo.Response>() {
  /**
   * Key names in the order of their selectName indexes 0 to 20. The when branches in fromJson and
   * the mask bits depend on this order, so inserting a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomName", "roomImageId",
      "roomRate", "lastModifiedDate", "roomStatus", "canChangeStatus", "isInstantBook",
      "hasDiscount", "bookingsCount", "roomCommentCount", "roomViewCount", "bookingsAcceptedCount",
      "bookingsRejectedCount", "roomPageIndex", "allowReplyStatus", "isPrimeRoom",
      "roomDefaultMinNights", "cityName", "bedRoomCount", "personCapacity",
      "extraPersonCapacity")

  /**
   * Shared by roomName, roomStatus and cityName. The last argument only names the property for
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "imageId")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "roomRate")

  /**
   * Moshi has no built-in adapter for java.util.Date, so building this adapter fails unless the
   * Moshi passed in can supply one.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lastModifiedDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canChangeStatus")

  /**
   * Used for all ten Int properties. The boxed type lets a JSON null decode to null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bookingsCount")

  /**
   * Defaults constructor, looked up by the first fromJson call that needs it and reused
   * afterwards. It is volatile so that a reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<HostRoomManagementInfo.Response>? = null

  /**
   * Capacity 53 is the exact length of the resulting text: 21 + 31 + 1 characters.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("HostRoomManagementInfo.Response").append(')')
    }

  /**
   * Expects the reader at the start of a JSON object and consumes it through its end. Each
   * property stays null unless its key is present with a non-null value.
   */
  override fun fromJson(reader: JsonReader): HostRoomManagementInfo.Response {
    // One bit per property, bit i for option index i. It starts with all 32 bits set and each read
    // clears its bit, so a set bit among the low 21 marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    var roomName: String? = null
    var imageId: Long? = null
    var roomRate: Float? = null
    var lastModifiedDate: Date? = null
    var roomStatus: String? = null
    var canChangeStatus: Boolean? = null
    var isInstantBook: Boolean? = null
    var hasDiscount: Boolean? = null
    var bookingsCount: Int? = null
    var roomCommentCount: Int? = null
    var roomViewCount: Int? = null
    var bookingsAcceptedCount: Int? = null
    var bookingsRejectedCount: Int? = null
    var roomPageIndex: Int? = null
    var allowReplyStatus: Boolean? = null
    var isPrimeRoom: Boolean? = null
    var roomDefaultMinNights: Int? = null
    var cityName: String? = null
    var bedRoomCount: Int? = null
    var personCapacity: Int? = null
    var extraPersonCapacity: Int? = null
    // A key that appears twice is read twice. The later value wins and its bit is simply cleared
    // again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are skipped, both name and value, so extra fields in the payload do not
          // break decoding.
          reader.skipValue()
        }
        0 -> {
          roomName = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, and each later branch clears the next bit up, ending with
          // 0xffefffff for bit 20. A JSON null still clears the bit, since the key was present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          imageId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          roomRate = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastModifiedDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          roomStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          canChangeStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isInstantBook = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          hasDiscount = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bookingsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          roomCommentCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          roomViewCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          bookingsAcceptedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          bookingsRejectedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          roomPageIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          allowReplyStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          isPrimeRoom = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          roomDefaultMinNights = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          bedRoomCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          personCapacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          extraPersonCapacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffe00000 has only bits 21 to 31 set, which is what remains once all 21 low bits are
    // cleared. For example, with only roomName and roomRate present, mask0 is 0xfffffffa and the
    // else branch runs.
    return if (mask0 == 0xffe00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HostRoomManagementInfo.Response(
        roomName = roomName,
        imageId = imageId,
        roomRate = roomRate,
        lastModifiedDate = lastModifiedDate,
        roomStatus = roomStatus,
        canChangeStatus = canChangeStatus,
        isInstantBook = isInstantBook,
        hasDiscount = hasDiscount,
        bookingsCount = bookingsCount,
        roomCommentCount = roomCommentCount,
        roomViewCount = roomViewCount,
        bookingsAcceptedCount = bookingsAcceptedCount,
        bookingsRejectedCount = bookingsRejectedCount,
        roomPageIndex = roomPageIndex,
        allowReplyStatus = allowReplyStatus,
        isPrime = isPrimeRoom,
        defaultMinRestriction = roomDefaultMinNights,
        cityName = cityName,
        bedRoomCount = bedRoomCount,
        personCapacity = personCapacity,
        extraPersonCapacity = extraPersonCapacity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies default values
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<HostRoomManagementInfo.Response>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter list is the 21 property types in declaration order, then a primitive int
        // for the mask, then the DefaultConstructorMarker. If a property is added, removed or
        // retyped, this list must change too, or the lookup throws NoSuchMethodException.
        localConstructor = HostRoomManagementInfo.Response::class.java.getDeclaredConstructor(
            String::class.java, Long::class.javaObjectType, Float::class.javaObjectType,
            Date::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      // For each parameter whose bit is still set in mask0, the constructor ignores the passed
      // null and uses the declared default. That default is null for every property here, so both
      // branches yield the same values.
      localConstructor.newInstance(
          roomName,
          imageId,
          roomRate,
          lastModifiedDate,
          roomStatus,
          canChangeStatus,
          isInstantBook,
          hasDiscount,
          bookingsCount,
          roomCommentCount,
          roomViewCount,
          bookingsAcceptedCount,
          bookingsRejectedCount,
          roomPageIndex,
          allowReplyStatus,
          isPrimeRoom,
          roomDefaultMinNights,
          cityName,
          bedRoomCount,
          personCapacity,
          extraPersonCapacity,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes the keys in the same order and with the same JSON names as options, mapping imageId,
   * isPrime and defaultMinRestriction back to roomImageId, isPrimeRoom and roomDefaultMinNights.
   * Whether a null value is emitted or its name dropped follows the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: HostRoomManagementInfo.Response?) {
    // Only the Response itself must be non-null here. Wrapping this adapter with nullSafe() writes
    // a JSON null for it instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomName")
    nullableStringAdapter.toJson(writer, value_.roomName)
    writer.name("roomImageId")
    nullableLongAdapter.toJson(writer, value_.imageId)
    writer.name("roomRate")
    nullableFloatAdapter.toJson(writer, value_.roomRate)
    writer.name("lastModifiedDate")
    nullableDateAdapter.toJson(writer, value_.lastModifiedDate)
    writer.name("roomStatus")
    nullableStringAdapter.toJson(writer, value_.roomStatus)
    writer.name("canChangeStatus")
    nullableBooleanAdapter.toJson(writer, value_.canChangeStatus)
    writer.name("isInstantBook")
    nullableBooleanAdapter.toJson(writer, value_.isInstantBook)
    writer.name("hasDiscount")
    nullableBooleanAdapter.toJson(writer, value_.hasDiscount)
    writer.name("bookingsCount")
    nullableIntAdapter.toJson(writer, value_.bookingsCount)
    writer.name("roomCommentCount")
    nullableIntAdapter.toJson(writer, value_.roomCommentCount)
    writer.name("roomViewCount")
    nullableIntAdapter.toJson(writer, value_.roomViewCount)
    writer.name("bookingsAcceptedCount")
    nullableIntAdapter.toJson(writer, value_.bookingsAcceptedCount)
    writer.name("bookingsRejectedCount")
    nullableIntAdapter.toJson(writer, value_.bookingsRejectedCount)
    writer.name("roomPageIndex")
    nullableIntAdapter.toJson(writer, value_.roomPageIndex)
    writer.name("allowReplyStatus")
    nullableBooleanAdapter.toJson(writer, value_.allowReplyStatus)
    writer.name("isPrimeRoom")
    nullableBooleanAdapter.toJson(writer, value_.isPrime)
    writer.name("roomDefaultMinNights")
    nullableIntAdapter.toJson(writer, value_.defaultMinRestriction)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value_.cityName)
    writer.name("bedRoomCount")
    nullableIntAdapter.toJson(writer, value_.bedRoomCount)
    writer.name("personCapacity")
    nullableIntAdapter.toJson(writer, value_.personCapacity)
    writer.name("extraPersonCapacity")
    nullableIntAdapter.toJson(writer, value_.extraPersonCapacity)
    writer.endObject()
  }
}
