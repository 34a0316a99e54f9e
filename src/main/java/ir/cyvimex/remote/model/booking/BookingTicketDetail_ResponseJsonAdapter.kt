/*
 * Converts booking ticket detail JSON to and from BookingTicketDetail.Response using Moshi, with
 * 34 keys matched by their position. Reading walks the object once. Each known key goes to a
 * delegate adapter for its type, the value lands in the result slot with the same index, and that
 * index's bit is cleared in one of two masks. Unknown keys are skipped. At the end of the object,
 * the masks decide between the plain constructor and a reflectively found defaults constructor
 * cached in constructorRef. Writing names every key in the same order through the same delegates.
 * The key list, the when branches, the result slots and both constructor argument lists must stay
 * in step.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every delegate adapter is resolved while this object is built, so if Moshi cannot supply an
 * adapter for some property type, the failure happens here rather than during parsing.
 */
class BookingTicketDetail_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingTicketDetail.Response>() {
    /**
     * selectName returns a key's position in this list, or -1 if the key is not in it. That
     * position picks the when branch, the resultN slot and the mask bit, so inserting or
     * reordering a key means renumbering all three. Matching is on the exact name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "stayingTime",
            "canceledNightsCount",
            "bookingItemPrices",
            "hostId",
            "hostFirstName",
            "hostLastName",
            "hostProfileImageId",
            "guestId",
            "guestFirstName",
            "guestLastName",
            "guestProfileImageId",
            "guestEmail",
            "guestMobileNumber",
            "extraPersonCount",
            "bookingId",
            "roomId",
            "personCount",
            "roomImageId",
            "fromDateTime",
            "roomAddress",
            "bookingStatus",
            "bookingCode",
            "roomTitle",
            "paymentStatus",
            "toDateTime",
            "totalAmount",
            "hostShareAmount",
            "discountAmount",
            "isAllowSendMessage",
            "allowChatStatusDescription",
            "roomTypeName",
            "cityFaName",
            "commentPermissionStatus",
            "totalAmountWithoutMarkup",
        )

    /**
     * One instance serves every Int? property: stayingTime, canceledNightsCount, extraPersonCount
     * and personCount. The name argument does not tie the adapter to that one key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "stayingTime",
        )

    /**
     * Each list element is decoded by whatever adapter this Moshi instance resolves for
     * DayPriceItem.
     */
    private val nullableListOfNullableDayPriceItemAdapter: JsonAdapter<List<BookingTicketDetail.Response.DayPriceItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookingTicketDetail.Response.DayPriceItem::class.java),
            emptySet(),
            "bookingItemPrices",
        )

    /**
     * Serves the seven Long? properties: hostId, hostProfileImageId, guestId, guestProfileImageId,
     * bookingId, roomId and roomImageId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "hostId",
        )

    /**
     * Serves all fifteen String? properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "hostFirstName",
        )

    /**
     * Used for fromDateTime and toDateTime. Moshi has no built-in Date adapter, so the Moshi
     * instance passed in must be able to supply one. The date text format is whatever that adapter
     * reads and writes.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "fromDateTime",
        )

    /**
     * Serves totalAmount, hostShareAmount, discountAmount and totalAmountWithoutMarkup.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalAmount",
        )

    /**
     * Serves only isAllowSendMessage.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isAllowSendMessage",
        )

    /**
     * Caches the defaults constructor after its first lookup. Volatile makes a reference stored by
     * one thread visible to the others; two threads racing can each look it up and store an
     * equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingTicketDetail.Response>? = null

    /**
     * Labels the adapter when it is printed and has no effect on parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookingTicketDetail.Response)"

    /**
     * The reader must be positioned at the start of an object, otherwise beginObject throws. A key
     * that appears twice keeps its later value. A JSON null still clears the key's bit, so the
     * property becomes null instead of taking its default.
     */
    override fun fromJson(reader: JsonReader): BookingTicketDetail.Response {
        // A cleared bit marks a property that was present in the JSON; the others get their defaults.
        var mask0 = -1
        // Holds bits 0 and 1 for keys 32 and 33, which do not fit in the 32-bit mask0; every other
        // bit of mask1 stays set.
        var mask1 = -1
        // resultN holds the value for the key at index N in options. A null here can mean the key
        // was absent or was explicitly null, and the masks tell the two apart.
        var result0: Int? = null
        var result1: Int? = null
        var result2: List<BookingTicketDetail.Response.DayPriceItem>? = null
        var result3: Long? = null
        var result4: String? = null
        var result5: String? = null
        var result6: Long? = null
        var result7: Long? = null
        var result8: String? = null
        var result9: String? = null
        var result10: Long? = null
        var result11: String? = null
        var result12: String? = null
        var result13: Int? = null
        var result14: Long? = null
        var result15: Long? = null
        var result16: Int? = null
        var result17: Long? = null
        var result18: Date? = null
        var result19: String? = null
        var result20: String? = null
        var result21: String? = null
        var result22: String? = null
        var result23: String? = null
        var result24: Date? = null
        var result25: Double? = null
        var result26: Double? = null
        var result27: Double? = null
        var result28: Boolean? = null
        var result29: String? = null
        var result30: String? = null
        var result31: String? = null
        var result32: String? = null
        var result33: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped; otherwise the value would be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 of -1 gives -1 and ~1 = -2.
                    mask0 = mask0 and (1 shl 0).inv()
                    // Goes straight back to hasNext; the -1 branch reaches the same point by
                    // falling out of the when.
                    continue
                }

                1 -> {
                    result1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                    continue
                }

                2 -> {
                    result2 = nullableListOfNullableDayPriceItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                    continue
                }

                3 -> {
                    result3 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                    continue
                }

                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                    continue
                }

                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                    continue
                }

                6 -> {
                    result6 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                    continue
                }

                7 -> {
                    result7 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                    continue
                }

                8 -> {
                    result8 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                    continue
                }

                9 -> {
                    result9 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                    continue
                }

                10 -> {
                    result10 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                    continue
                }

                11 -> {
                    result11 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                    continue
                }

                12 -> {
                    result12 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                    continue
                }

                13 -> {
                    result13 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                    continue
                }

                14 -> {
                    result14 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                    continue
                }

                15 -> {
                    result15 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                    continue
                }

                16 -> {
                    result16 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                    continue
                }

                17 -> {
                    result17 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                    continue
                }

                18 -> {
                    result18 = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                    continue
                }

                19 -> {
                    result19 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                    continue
                }

                20 -> {
                    result20 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                    continue
                }

                21 -> {
                    result21 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                    continue
                }

                22 -> {
                    result22 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                    continue
                }

                23 -> {
                    result23 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                    continue
                }

                24 -> {
                    result24 = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                    continue
                }

                25 -> {
                    result25 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                    continue
                }

                26 -> {
                    result26 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                    continue
                }

                27 -> {
                    result27 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                    continue
                }

                28 -> {
                    result28 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                    continue
                }

                29 -> {
                    result29 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                    continue
                }

                30 -> {
                    result30 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                    continue
                }

                31 -> {
                    result31 = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit: (1 shl 31).inv() is Int.MAX_VALUE, so once keys 0 to
                    // 30 are also read, mask0 reaches exactly 0.
                    mask0 = mask0 and (1 shl 31).inv()
                    continue
                }

                32 -> {
                    result32 = nullableStringAdapter.fromJson(reader)
                    // Key 32 takes bit 0 of the second mask: -1 and ~1 = -2.
                    mask1 = mask1 and (1 shl 0).inv()
                    continue
                }

                33 -> {
                    result33 = nullableDoubleAdapter.fromJson(reader)
                    // With key 32 also read, mask1 ends at -1 and ~1 and ~2 = -4, the value the
                    // fast path checks for.
                    mask1 = mask1 and (1 shl 1).inv()
                    continue
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object.
        reader.endObject()
        // All 34 properties present: the primary constructor suffices.
        if (mask0 == 0 && mask1 == -4) {
            // No reflection on this path. Arguments are positional in options order, so result2
            // feeds bookingItemPrices and result33 feeds totalAmountWithoutMarkup.
            return BookingTicketDetail.Response(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                result15,
                result16,
                result17,
                result18,
                result19,
                result20,
                result21,
                result22,
                result23,
                result24,
                result25,
                result26,
                result27,
                result28,
                result29,
                result30,
                result31,
                result32,
                result33,
            )
        }
        // Otherwise uses Kotlin's synthetic defaults constructor, whose parameters are the 34
        // property types, two primitive int masks and the marker type. Example: JSON holding only
        // hostId gives mask0 = -1 and ~8 = -9 and mask1 = -1. Every bit except bit 3 is set, so
        // every property except hostId takes its default.
        val localConstructor: Constructor<BookingTicketDetail.Response> =
            this.constructorRef
                ?: BookingTicketDetail.Response::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        Long::class.javaObjectType,
                        Date::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Date::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The masks are passed unchanged: a set bit makes the constructor ignore the matching
        // argument and use the default. The trailing null fills the marker parameter. An exception
        // thrown inside the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            result0,
            result1,
            result2,
            result3,
            result4,
            result5,
            result6,
            result7,
            result8,
            result9,
            result10,
            result11,
            result12,
            result13,
            result14,
            result15,
            result16,
            result17,
            result18,
            result19,
            result20,
            result21,
            result22,
            result23,
            result24,
            result25,
            result26,
            result27,
            result28,
            result29,
            result30,
            result31,
            result32,
            result33,
            mask0,
            mask1,
            null,
        )
    }

    /**
     * Calls name for all 34 keys in options order, null values included. Whether null entries
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BookingTicketDetail.Response?,
    ) {
        // A null root value is rejected rather than written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("stayingTime")
        nullableIntAdapter.toJson(writer, value_.stayingTime)
        writer.name("canceledNightsCount")
        nullableIntAdapter.toJson(writer, value_.canceledNightsCount)
        writer.name("bookingItemPrices")
        nullableListOfNullableDayPriceItemAdapter.toJson(writer, value_.bookingItemPrices)
        writer.name("hostId")
        nullableLongAdapter.toJson(writer, value_.hostId)
        writer.name("hostFirstName")
        nullableStringAdapter.toJson(writer, value_.hostFirstName)
        writer.name("hostLastName")
        nullableStringAdapter.toJson(writer, value_.hostLastName)
        writer.name("hostProfileImageId")
        nullableLongAdapter.toJson(writer, value_.hostProfileImageId)
        writer.name("guestId")
        nullableLongAdapter.toJson(writer, value_.guestId)
        writer.name("guestFirstName")
        nullableStringAdapter.toJson(writer, value_.guestFirstName)
        writer.name("guestLastName")
        nullableStringAdapter.toJson(writer, value_.guestLastName)
        writer.name("guestProfileImageId")
        nullableLongAdapter.toJson(writer, value_.guestProfileImageId)
        writer.name("guestEmail")
        nullableStringAdapter.toJson(writer, value_.guestEmail)
        writer.name("guestMobileNumber")
        nullableStringAdapter.toJson(writer, value_.guestMobileNumber)
        writer.name("extraPersonCount")
        nullableIntAdapter.toJson(writer, value_.extraPersonCount)
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value_.bookingId)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("personCount")
        nullableIntAdapter.toJson(writer, value_.personCount)
        writer.name("roomImageId")
        nullableLongAdapter.toJson(writer, value_.roomImageId)
        writer.name("fromDateTime")
        // The date text comes from the supplied Date adapter, so output can be read back only by a
        // Date adapter that parses the same format.
        nullableDateAdapter.toJson(writer, value_.fromDateTime)
        writer.name("roomAddress")
        nullableStringAdapter.toJson(writer, value_.roomAddress)
        writer.name("bookingStatus")
        nullableStringAdapter.toJson(writer, value_.bookingStatus)
        writer.name("bookingCode")
        nullableStringAdapter.toJson(writer, value_.bookingCode)
        writer.name("roomTitle")
        nullableStringAdapter.toJson(writer, value_.roomTitle)
        writer.name("paymentStatus")
        nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("toDateTime")
        nullableDateAdapter.toJson(writer, value_.toDateTime)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("hostShareAmount")
        nullableDoubleAdapter.toJson(writer, value_.hostShareAmount)
        writer.name("discountAmount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("isAllowSendMessage")
        nullableBooleanAdapter.toJson(writer, value_.isAllowSendMessage)
        writer.name("allowChatStatusDescription")
        nullableStringAdapter.toJson(writer, value_.allowChatStatusDescription)
        writer.name("roomTypeName")
        nullableStringAdapter.toJson(writer, value_.roomTypeName)
        writer.name("cityFaName")
        nullableStringAdapter.toJson(writer, value_.cityFaName)
        writer.name("commentPermissionStatus")
        nullableStringAdapter.toJson(writer, value_.commentPermissionStatus)
        writer.name("totalAmountWithoutMarkup")
        // Every key written here matches its options entry exactly, so the output can be read back
        // through fromJson.
        nullableDoubleAdapter.toJson(writer, value_.totalAmountWithoutMarkup)
        writer.endObject()
    }
}
