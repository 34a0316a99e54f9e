/*
 * Converts JSON objects to and from BookingTicket.Response.TicketItem with Moshi, using thirty
 * nullable properties, each under a key equal to its property name. The constructor looks up one
 * delegate adapter per value type from the given Moshi instance, and both fromJson and toJson send
 * each property through the adapter for its type. fromJson walks the object once. It keeps each
 * recognised value in a local and clears that property's bit in a presence mask. When every key
 * was seen it calls the plain constructor; otherwise it calls a defaults constructor found by
 * reflection and cached in constructorRef.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * An instance is bound to one Moshi instance, and all delegate adapters are resolved once here, so
 * later conversions reuse them.
 */
class BookingTicket_Response_TicketItemJsonAdapter(moshi: Moshi) : JsonAdapter<BookingTicket.Response.TicketItem>() {
   /**
    * A key's position in this list is the index selectName returns, and fromJson's branches and
    * mask bits follow the same order: index n fills branch n and clears bit 1 shl n. For example,
    * "roomTitle" is index 15 and clears 0x8000. Inserting or reordering keys without changing the
    * branches sends values to the wrong properties.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("stayingTime", "guestProfileImageId", "guestLastName", "extraPersonCount", "guestEmail", "bookingId", "roomId", "guestMobileNumber", "personCount", "roomImageId", "fromDateTime", "roomAddress", "guestFirstName", "bookingStatus", "bookingCode", "roomTitle", "guestId", "paymentStatus", "toDateTime", "totalAmount", "hostShareAmount", "discountAmount", "isAllowSendMessage", "allowChatStatus", "allowChatStatusDescription", "roomTypeName", "cityFaName", "isInstantBooking", "totalAmountWithoutMarkup", "totalAmountAfterDiscountBeforeMarkup")
   
   /**
    * One adapter serves every property of its type, and the key passed is only the first property
    * that uses it. stayingTime, extraPersonCount and personCount all decode through this Int
    * adapter.
    */
   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stayingTime")
   
   /**
    * Shared by the five Long properties: guestProfileImageId, bookingId, roomId, roomImageId and
    * guestId.
    */
   private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "guestProfileImageId")
   
   /**
    * Shared by all thirteen String properties.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "guestLastName")
   
   /**
    * Used for fromDateTime and toDateTime, whose text format is set by the Date adapter the given
    * Moshi instance resolves, not by this class.
    */
   private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "fromDateTime")
   
   /**
    * Shared by the five boxed amount properties, so an absent key or a JSON null can remain null.
    */
   private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")
   
   /**
    * Shared by isAllowSendMessage and isInstantBooking.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAllowSendMessage")
   
   /**
    * Holds the defaults constructor after its first reflective lookup, so later partial objects
    * skip getDeclaredConstructor. Volatile makes one thread's write visible to others, and threads
    * racing on the first lookup all store an equivalent constructor.
    */
   @Volatile
   private var constructorRef: Constructor<BookingTicket.Response.TicketItem>? = null
   
   /**
    * Keys may come in any order and unknown keys are dropped. A repeated key keeps the value read
    * last, because each branch just overwrites its local.
    */
   override fun fromJson(reader: JsonReader): BookingTicket.Response.TicketItem {
      // Each bit cleared in mask0 marks a property that was present in the JSON
      var mask0 = -1
      // Every local starts null, so a property whose key never appears stays null here until the
      // masked constructor below swaps in its default.
      var stayingTime: Int? = null
      var guestProfileImageId: Long? = null
      var guestLastName: String? = null
      var extraPersonCount: Int? = null
      var guestEmail: String? = null
      var bookingId: Long? = null
      var roomId: Long? = null
      var guestMobileNumber: String? = null
      var personCount: Int? = null
      var roomImageId: Long? = null
      var fromDateTime: Date? = null
      var roomAddress: String? = null
      var guestFirstName: String? = null
      var bookingStatus: String? = null
      var bookingCode: String? = null
      var roomTitle: String? = null
      var guestId: Long? = null
      var paymentStatus: String? = null
      var toDateTime: Date? = null
      var totalAmount: Double? = null
      var hostShareAmount: Double? = null
      var discountAmount: Double? = null
      var isAllowSendMessage: Boolean? = null
      var allowChatStatus: String? = null
      var allowChatStatusDescription: String? = null
      var roomTypeName: String? = null
      var cityFaName: String? = null
      var isInstantBooking: Boolean? = null
      var totalAmountWithoutMarkup: Double? = null
      var totalAmountAfterDiscountBeforeMarkup: Double? = null
      // Moshi throws here unless the next token opens an object, so a JSON null or array in place
      // of an item fails instead of returning null.
      reader.beginObject()
      while (reader.hasNext()) {
         // Returns the index of the matching name in options, or -1 without consuming the key when
         // it is none of the thirty.
         when(reader.selectName(options)) {
            0 -> {
               // A JSON null decodes to null and still clears the bit below, so an explicit null
               // counts as present and overrides any constructor default, whereas a missing key
               // does not.
               stayingTime = nullableIntAdapter.fromJson(reader)
               // 0x1.inv() has every bit set except bit 0, so and-ing it clears only the
               // stayingTime flag and leaves the other twenty-nine as they were.
               mask0 = mask0 and 0x1.inv()
            }
            
            1 -> {
               guestProfileImageId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 0x2.inv()
            }
            
            2 -> {
               guestLastName = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x4.inv()
            }
            
            3 -> {
               extraPersonCount = nullableIntAdapter.fromJson(reader)
               mask0 = mask0 and 0x8.inv()
            }
            
            4 -> {
               guestEmail = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x10.inv()
            }
            
            5 -> {
               bookingId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 0x20.inv()
            }
            
            6 -> {
               roomId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 0x40.inv()
            }
            
            7 -> {
               guestMobileNumber = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x80.inv()
            }
            
            8 -> {
               personCount = nullableIntAdapter.fromJson(reader)
               mask0 = mask0 and 0x100.inv()
            }
            
            9 -> {
               roomImageId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 0x200.inv()
            }
            
            10 -> {
               fromDateTime = nullableDateAdapter.fromJson(reader)
               mask0 = mask0 and 0x400.inv()
            }
            
            11 -> {
               roomAddress = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x800.inv()
            }
            
            12 -> {
               guestFirstName = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x1000.inv()
            }
            
            13 -> {
               bookingStatus = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x2000.inv()
            }
            
            14 -> {
               bookingCode = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x4000.inv()
            }
            
            15 -> {
               roomTitle = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x8000.inv()
            }
            
            16 -> {
               guestId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 0x10000.inv()
            }
            
            17 -> {
               paymentStatus = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x20000.inv()
            }
            
            18 -> {
               toDateTime = nullableDateAdapter.fromJson(reader)
               mask0 = mask0 and 0x40000.inv()
            }
            
            19 -> {
               totalAmount = nullableDoubleAdapter.fromJson(reader)
               mask0 = mask0 and 0x80000.inv()
            }
            
            20 -> {
               hostShareAmount = nullableDoubleAdapter.fromJson(reader)
               mask0 = mask0 and 0x100000.inv()
            }
            
            21 -> {
               discountAmount = nullableDoubleAdapter.fromJson(reader)
               mask0 = mask0 and 0x200000.inv()
            }
            
            22 -> {
               isAllowSendMessage = nullableBooleanAdapter.fromJson(reader)
               mask0 = mask0 and 0x400000.inv()
            }
            
            23 -> {
               allowChatStatus = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x800000.inv()
            }
            
            24 -> {
               allowChatStatusDescription = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x1000000.inv()
            }
            
            25 -> {
               roomTypeName = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x2000000.inv()
            }
            
            26 -> {
               cityFaName = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x4000000.inv()
            }
            
            27 -> {
               isInstantBooking = nullableBooleanAdapter.fromJson(reader)
               mask0 = mask0 and 0x8000000.inv()
            }
            
            28 -> {
               totalAmountWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
               mask0 = mask0 and 0x10000000.inv()
            }
            
            29 -> {
               totalAmountAfterDiscountBeforeMarkup = nullableDoubleAdapter.fromJson(reader)
               mask0 = mask0 and 0x20000000.inv()
            }
            
            -1 -> {
               // Both calls are needed: selectName left the unmatched name unread, and skipValue
               // then discards the whole value, including nested objects, so reading resumes at
               // the next key.
               reader.skipName()
               reader.skipValue()
            }
            
         }
      }
      reader.endObject()
      // Bits 30 and 31 belong to no property, so once all thirty keys are seen the mask is exactly
      // 0xC0000000. If only roomTitle (bit 15, 0x8000) was absent, the mask is 0xC0008000, this
      // test fails, and that value reaches the constructor below, marking roomTitle for its
      // default.
      if (mask0 == 0xc0000000.toInt()) {
         // Every key was present, so the plain constructor is used with no reflection.
         return BookingTicket.Response.TicketItem(
             stayingTime = stayingTime,
             guestProfileImageId = guestProfileImageId,
             guestLastName = guestLastName,
             extraPersonCount = extraPersonCount,
             guestEmail = guestEmail,
             bookingId = bookingId,
             roomId = roomId,
             guestMobileNumber = guestMobileNumber,
             personCount = personCount,
             roomImageId = roomImageId,
             fromDateTime = fromDateTime,
             roomAddress = roomAddress,
             guestFirstName = guestFirstName,
             bookingStatus = bookingStatus,
             bookingCode = bookingCode,
             roomTitle = roomTitle,
             guestId = guestId,
             paymentStatus = paymentStatus,
             toDateTime = toDateTime,
             totalAmount = totalAmount,
             hostShareAmount = hostShareAmount,
             discountAmount = discountAmount,
             isAllowSendMessage = isAllowSendMessage,
             allowChatStatus = allowChatStatus,
             allowChatStatusDescription = allowChatStatusDescription,
             roomTypeName = roomTypeName,
             cityFaName = cityFaName,
             isInstantBooking = isInstantBooking,
             totalAmountWithoutMarkup = totalAmountWithoutMarkup,
             totalAmountAfterDiscountBeforeMarkup = totalAmountAfterDiscountBeforeMarkup
         )
      } else {
         // Missing properties fall back to their defaults through the synthetic constructor
         val localConstructor: Constructor<BookingTicket.Response.TicketItem> = this.constructorRef
             ?: BookingTicket.Response.TicketItem::class.java.getDeclaredConstructor(
                 Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                 String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                 Int::class.javaObjectType, Long::class.javaObjectType, Date::class.java, String::class.java,
                 String::class.java, String::class.java, String::class.java, String::class.java,
                 Long::class.javaObjectType, String::class.java, Date::class.java, Double::class.javaObjectType,
                 Double::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType,
                 String::class.java, String::class.java, String::class.java, String::class.java,
                 Boolean::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                 Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
             ).also { this.constructorRef = it }
         // Arguments must match the looked-up parameter order: the thirty values, then mask0 in
         // the primitive Int slot, then null for the DefaultConstructorMarker. Bits still set
         // select defaults. Reflection wraps anything the constructor throws in an
         // InvocationTargetException.
         return localConstructor.newInstance(
             stayingTime, guestProfileImageId, guestLastName, extraPersonCount, guestEmail, bookingId, roomId,
             guestMobileNumber, personCount, roomImageId, fromDateTime, roomAddress, guestFirstName, bookingStatus,
             bookingCode, roomTitle, guestId, paymentStatus, toDateTime, totalAmount, hostShareAmount,
             discountAmount, isAllowSendMessage, allowChatStatus, allowChatStatusDescription, roomTypeName,
             cityFaName, isInstantBooking, totalAmountWithoutMarkup, totalAmountAfterDiscountBeforeMarkup,
             mask0, null
         )
      }
   }
   
   /**
    * Writes all thirty keys in the same order as options. Whether keys with null values appear in
    * the output depends on the writer's serializeNulls setting, not on this method.
    */
   override fun toJson(writer: JsonWriter, value: BookingTicket.Response.TicketItem?) {
      // Only the whole item is checked here; null properties pass straight to their adapters.
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("stayingTime")
      nullableIntAdapter.toJson(writer, value.stayingTime)
      writer.name("guestProfileImageId")
      nullableLongAdapter.toJson(writer, value.guestProfileImageId)
      writer.name("guestLastName")
      nullableStringAdapter.toJson(writer, value.guestLastName)
      writer.name("extraPersonCount")
      nullableIntAdapter.toJson(writer, value.extraPersonCount)
      writer.name("guestEmail")
      nullableStringAdapter.toJson(writer, value.guestEmail)
      writer.name("bookingId")
      nullableLongAdapter.toJson(writer, value.bookingId)
      writer.name("roomId")
      nullableLongAdapter.toJson(writer, value.roomId)
      writer.name("guestMobileNumber")
      nullableStringAdapter.toJson(writer, value.guestMobileNumber)
      writer.name("personCount")
      nullableIntAdapter.toJson(writer, value.personCount)
      writer.name("roomImageId")
      nullableLongAdapter.toJson(writer, value.roomImageId)
      writer.name("fromDateTime")
      nullableDateAdapter.toJson(writer, value.fromDateTime)
      writer.name("roomAddress")
      nullableStringAdapter.toJson(writer, value.roomAddress)
      writer.name("guestFirstName")
      nullableStringAdapter.toJson(writer, value.guestFirstName)
      writer.name("bookingStatus")
      nullableStringAdapter.toJson(writer, value.bookingStatus)
      writer.name("bookingCode")
      nullableStringAdapter.toJson(writer, value.bookingCode)
      writer.name("roomTitle")
      nullableStringAdapter.toJson(writer, value.roomTitle)
      writer.name("guestId")
      nullableLongAdapter.toJson(writer, value.guestId)
      writer.name("paymentStatus")
      nullableStringAdapter.toJson(writer, value.paymentStatus)
      writer.name("toDateTime")
      nullableDateAdapter.toJson(writer, value.toDateTime)
      writer.name("totalAmount")
      nullableDoubleAdapter.toJson(writer, value.totalAmount)
      writer.name("hostShareAmount")
      nullableDoubleAdapter.toJson(writer, value.hostShareAmount)
      writer.name("discountAmount")
      nullableDoubleAdapter.toJson(writer, value.discountAmount)
      writer.name("isAllowSendMessage")
      nullableBooleanAdapter.toJson(writer, value.isAllowSendMessage)
      writer.name("allowChatStatus")
      nullableStringAdapter.toJson(writer, value.allowChatStatus)
      writer.name("allowChatStatusDescription")
      nullableStringAdapter.toJson(writer, value.allowChatStatusDescription)
      writer.name("roomTypeName")
      nullableStringAdapter.toJson(writer, value.roomTypeName)
      writer.name("cityFaName")
      nullableStringAdapter.toJson(writer, value.cityFaName)
      writer.name("isInstantBooking")
      nullableBooleanAdapter.toJson(writer, value.isInstantBooking)
      writer.name("totalAmountWithoutMarkup")
      nullableDoubleAdapter.toJson(writer, value.totalAmountWithoutMarkup)
      writer.name("totalAmountAfterDiscountBeforeMarkup")
      nullableDoubleAdapter.toJson(writer, value.totalAmountAfterDiscountBeforeMarkup)
      writer.endObject()
   }
   
   /**
    * Capacity 55 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 33 for the
    * type name and one for ")".
    */
   override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BookingTicket.Response.TicketItem").append(')')
   }
}
