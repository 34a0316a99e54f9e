/*
 * Converts VelriLorList.Response.BookingItem to and from a JSON object of 26 optional keys with
 * Moshi's streaming API. fromJson reads the keys in any order into locals and keeps a bitmask of
 * which keys it saw. When every key was seen, it calls the normal constructor. Otherwise it calls,
 * by reflection, the constructor that fills in defaults, and caches that constructor for later
 * calls. Six JSON keys map to properties with other names, and toJson writes them back under the
 * same JSON keys, so a value survives a round trip.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

public class VelriLorList_Response_BookingItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VelriLorList.Response.BookingItem>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson reads the
   * bit with the same number. Reordering the names requires renumbering both the when branches and
   * the bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "roomId", "roomTitle", "roomImageId",
      "roomScore", "roomTypeName", "roomTypeId", "cityFaName", "cityEnName", "hostFirstName",
      "hostLastName", "hostProfileImageId", "hostCellPhone", "hospitality", "fromDateTime",
      "toDateTime", "isInstantBooking", "paymentStatus", "bookingStatus", "isAllowComment",
      "isAllowSendMessage", "allowChatStatusDescription", "extraPersonCount", "personCount",
      "bookingCode", "totalPaymentAmount")

  /**
   * Each nullable adapter is shared by every property of its type, and the name passed is just one
   * of those properties.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "bookingId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomTitle")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "roomScore")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "fromDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInstantBook")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "extraPersonCount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "paymentAmount")

  /**
   * Holds the defaults constructor found on first use. Because it is volatile, other threads see
   * the cached value. Concurrent first calls may each look it up, and any of the results serves.
   */
  @Volatile
  private var constructorRef: Constructor<VelriLorList.Response.BookingItem>? = null

  /**
   * Each local starts as null, so a key that is absent and a key whose value is JSON null both
   * give null here. They differ only in the mask.
   */
  override fun fromJson(reader: JsonReader): VelriLorList.Response.BookingItem {
    var bookingId: Long? = null
    var roomId: Long? = null
    var roomTitle: String? = null
    var roomImageId: Long? = null
    var roomScore: Float? = null
    var roomTypeName: String? = null
    var roomTypeId: String? = null
    var cityFaName: String? = null
    var cityEnName: String? = null
    var hostFirstName: String? = null
    var hostLastName: String? = null
    var hostProfileImageId: Long? = null
    var hostCellPhone: String? = null
    var hospitality: String? = null
    var fromDate: Date? = null
    var toDateTime: Date? = null
    var isInstantBook: Boolean? = null
    var paymentStatus: String? = null
    var bookingStatus: String? = null
    var isAllowComment: Boolean? = null
    var isAllowSendMessage: Boolean? = null
    var allowChatStatusDescription: String? = null
    var extraPersonCount: Int? = null
    var personCount: Int? = null
    var bookingCode: String? = null
    var paymentAmount: Double? = null
    // All 32 bits start set, and reading key i clears bit i. Bits that stay set mark the keys that
    // never appeared, and the constructor gives those properties their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value. Its bit is already clear,
      // so the mask does not change.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so unknown
          // keys from the server are ignored.
          reader.skipValue()
        }
        0 -> {
          bookingId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          roomTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          roomImageId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          roomScore = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          roomTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          roomTypeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          cityFaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          cityEnName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          hostFirstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          hostLastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          hostProfileImageId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          hostCellPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          hospitality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          // The JSON key "fromDateTime" goes into fromDate. Likewise "isInstantBooking" goes to
          // isInstantBook, "roomTypeId" to roomTypeCode, "cityEnName" to cityCode,
          // "allowChatStatusDescription" to chatStatus and "totalPaymentAmount" to paymentAmount.
          fromDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          toDateTime = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          isInstantBook = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          paymentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          bookingStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          isAllowComment = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          isAllowSendMessage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          allowChatStatusDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          extraPersonCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          personCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          bookingCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          paymentAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
      }
    }
    // endObject consumes the closing brace and fails if the object is malformed.
    reader.endObject()
    // -67108864 is -1 with bits 0 to 25 cleared, that is -(2^26), which means all 26 keys
    // appeared. Example: with only bookingId and roomId present, the mask is -1 with bits 0 and 1
    // cleared, so -4, and the other branch runs.
    if (mask0 == -67108864) {
      return VelriLorList.Response.BookingItem(
        bookingId = bookingId,
        roomId = roomId,
        roomTitle = roomTitle,
        roomImageId = roomImageId,
        roomScore = roomScore,
        roomTypeName = roomTypeName,
        roomTypeCode = roomTypeId,
        cityFaName = cityFaName,
        cityCode = cityEnName,
        hostFirstName = hostFirstName,
        hostLastName = hostLastName,
        hostProfileImageId = hostProfileImageId,
        hostCellPhone = hostCellPhone,
        hospitality = hospitality,
        fromDate = fromDate,
        toDate = toDateTime,
        isInstantBook = isInstantBook,
        paymentStatus = paymentStatus,
        bookingStatus = bookingStatus,
        isAllowComment = isAllowComment,
        isAllowSendMessage = isAllowSendMessage,
        chatStatus = allowChatStatusDescription,
        extraPersonCount = extraPersonCount,
        personCount = personCount,
        bookingCode = bookingCode,
        paymentAmount = paymentAmount
      )
    } else {
      // Some key was missing, so the properties marked by the remaining set bits must come from
      // their declared defaults rather than from an explicit null.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<VelriLorList.Response.BookingItem>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter list must match the constructor exactly: the 26 property types in
        // declaration order, then an int for the mask, then the marker type. Adding or reordering
        // properties without updating this list makes the lookup fail.
        localConstructor =
         VelriLorList.Response.BookingItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
            Float::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
            String::class.java, String::class.java, Date::class.java, Date::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Double::class.javaObjectType, Integer.TYPE, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask tells the constructor which arguments to replace with defaults. The final null
      // fills the marker parameter.
      return localConstructor.newInstance(
        bookingId,
        roomId,
        roomTitle,
        roomImageId,
        roomScore,
        roomTypeName,
        roomTypeId,
        cityFaName,
        cityEnName,
        hostFirstName,
        hostLastName,
        hostProfileImageId,
        hostCellPhone,
        hospitality,
        fromDate,
        toDateTime,
        isInstantBook,
        paymentStatus,
        bookingStatus,
        isAllowComment,
        isAllowSendMessage,
        allowChatStatusDescription,
        extraPersonCount,
        personCount,
        bookingCode,
        paymentAmount,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all 26 keys in a fixed order and hands null property values to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: VelriLorList.Response.BookingItem?) {
    if (value_ == null) {
      // A null item is rejected here rather than written, and the message points to nullSafe() for
      // that case.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingId")
    nullableLongAdapter.toJson(writer, value_.bookingId)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("roomTitle")
    nullableStringAdapter.toJson(writer, value_.roomTitle)
    writer.name("roomImageId")
    nullableLongAdapter.toJson(writer, value_.roomImageId)
    writer.name("roomScore")
    nullableFloatAdapter.toJson(writer, value_.roomScore)
    writer.name("roomTypeName")
    nullableStringAdapter.toJson(writer, value_.roomTypeName)
    writer.name("roomTypeId")
    nullableStringAdapter.toJson(writer, value_.roomTypeCode)
    writer.name("cityFaName")
    nullableStringAdapter.toJson(writer, value_.cityFaName)
    writer.name("cityEnName")
    nullableStringAdapter.toJson(writer, value_.cityCode)
    writer.name("hostFirstName")
    nullableStringAdapter.toJson(writer, value_.hostFirstName)
    writer.name("hostLastName")
    nullableStringAdapter.toJson(writer, value_.hostLastName)
    writer.name("hostProfileImageId")
    nullableLongAdapter.toJson(writer, value_.hostProfileImageId)
    writer.name("hostCellPhone")
    nullableStringAdapter.toJson(writer, value_.hostCellPhone)
    writer.name("hospitality")
    nullableStringAdapter.toJson(writer, value_.hospitality)
    writer.name("fromDateTime")
    nullableDateAdapter.toJson(writer, value_.fromDate)
    writer.name("toDateTime")
    nullableDateAdapter.toJson(writer, value_.toDate)
    writer.name("isInstantBooking")
    nullableBooleanAdapter.toJson(writer, value_.isInstantBook)
    writer.name("paymentStatus")
    nullableStringAdapter.toJson(writer, value_.paymentStatus)
    writer.name("bookingStatus")
    nullableStringAdapter.toJson(writer, value_.bookingStatus)
    writer.name("isAllowComment")
    nullableBooleanAdapter.toJson(writer, value_.isAllowComment)
    writer.name("isAllowSendMessage")
    nullableBooleanAdapter.toJson(writer, value_.isAllowSendMessage)
    writer.name("allowChatStatusDescription")
    nullableStringAdapter.toJson(writer, value_.chatStatus)
    writer.name("extraPersonCount")
    nullableIntAdapter.toJson(writer, value_.extraPersonCount)
    writer.name("personCount")
    nullableIntAdapter.toJson(writer, value_.personCount)
    writer.name("bookingCode")
    nullableStringAdapter.toJson(writer, value_.bookingCode)
    writer.name("totalPaymentAmount")
    nullableDoubleAdapter.toJson(writer, value_.paymentAmount)
    writer.endObject()
  }

  /**
   * The buffer is sized to 59 characters for the fixed adapter description.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("VelriLorList.Response.BookingItem").append(')') }
}
