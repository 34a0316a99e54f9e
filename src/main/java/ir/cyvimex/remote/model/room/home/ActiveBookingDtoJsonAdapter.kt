/*
 * Converts ActiveBookingDto to and from JSON by hand, one key at a time, using Moshi's streaming
 * reader and writer. The constructor resolves one shared adapter per value type, and both fromJson
 * and toJson send every property through it. fromJson matches each incoming key against a fixed
 * name table and keeps the values in locals. It builds the object only after the closing brace,
 * and toJson writes the same keys in the same order. The table, the branch numbers and the
 * constructor argument order all follow the data class declaration and must stay in step with it.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ActiveBookingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveBookingDto>() {
    /**
     * Pre-encoded key table. selectName returns a key's position in this list, so
     * "allowChatStatus" gives 0 and "bookingId" gives 3. Inserting or reordering a name without
     * renumbering the when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowChatStatus",
            "allowChatStatusDescription", "bookingCode", "bookingId", "bookingStatus",
            "cityEnName", "cityFaName", "extraPersonCount", "fromDateTime", "guestPaymentTime",
            "guestPaymentTimeTotalSecond", "hostCellPhone", "hostDeadLineTime",
            "hostDeadLineTimeTotalSecond", "hostFirstName", "hostId", "hostLastName",
            "hostProfileImageId", "id", "isAllowComment", "isAllowSendMessage",
            "isAllowedPayOrder", "isExpired", "isInstantBooking", "personCount", "roomId",
            "roomImageId", "roomLatitude", "roomLongitude", "roomScore", "roomTitle", "roomTypeId",
            "roomTypeName", "toDateTime", "totalPaymentAmount")

    /**
     * One String adapter serves every String property. The last argument only names the first
     * property that uses it, for Moshi's error text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "allowChatStatus")

    /**
     * javaObjectType asks for the boxed java.lang.Long, not the primitive long, so a JSON null can
     * become a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "bookingId")

    /**
     * Boxed Integer for the same reason as the Long adapter. It is shared by extraPersonCount,
     * hostId, hostProfileImageId, id and personCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "extraPersonCount")

    /**
     * Moshi ships no Date adapter, so this lookup throws when the adapter is constructed unless
     * the Moshi instance has one registered. That registered adapter alone decides the accepted
     * date format.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "fromDateTime")

    /**
     * Boxed Boolean adapter shared by the five is-prefixed flags. It keeps null distinct from
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAllowComment")

    /**
     * Boxed Double adapter shared by the coordinates, the score and the payment amount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "roomLatitude")

    /**
     * Every property starts as null, and a key found in the JSON overwrites it. A missing key
     * therefore leaves its property null, and a key sent twice keeps the later value. The result
     * is never null, but a JSON null where the object should be makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): ActiveBookingDto? = reader.run {
        beginObject()
        var allowChatStatus: String? = null
        var allowChatStatusDescription: String? = null
        var bookingCode: String? = null
        var bookingId: Long? = null
        var bookingStatus: String? = null
        var cityEnName: String? = null
        var cityFaName: String? = null
        var extraPersonCount: Int? = null
        var fromDateTime: Date? = null
        var guestPaymentTime: String? = null
        var guestPaymentTimeTotalSecond: Long? = null
        var hostCellPhone: String? = null
        var hostDeadLineTime: Date? = null
        var hostDeadLineTimeTotalSecond: Long? = null
        var hostFirstName: String? = null
        var hostId: Int? = null
        var hostLastName: String? = null
        var hostProfileImageId: Int? = null
        var id: Int? = null
        var isAllowComment: Boolean? = null
        var isAllowSendMessage: Boolean? = null
        var isAllowedPayOrder: Boolean? = null
        var isExpired: Boolean? = null
        var isInstantBooking: Boolean? = null
        var personCount: Int? = null
        var roomId: Long? = null
        var roomImageId: Long? = null
        var roomLatitude: Double? = null
        var roomLongitude: Double? = null
        var roomScore: Double? = null
        var roomTitle: String? = null
        var roomTypeId: String? = null
        var roomTypeName: String? = null
        var toDateTime: Date? = null
        var totalPaymentAmount: Double? = null
        // Loops over name/value pairs until the closing brace. Each branch consumes exactly one
        // value, which keeps the reader aligned on the next name.
        while (hasNext()) {
            // The index comes from options. For example, "roomId" is at position 25, so its value
            // goes through the Long adapter into roomId.
            when (selectName(options)) {
                0 -> allowChatStatus = nullableStringAdapter.fromJson(this)
                1 -> allowChatStatusDescription = nullableStringAdapter.fromJson(this)
                2 -> bookingCode = nullableStringAdapter.fromJson(this)
                3 -> bookingId = nullableLongAdapter.fromJson(this)
                4 -> bookingStatus = nullableStringAdapter.fromJson(this)
                5 -> cityEnName = nullableStringAdapter.fromJson(this)
                6 -> cityFaName = nullableStringAdapter.fromJson(this)
                7 -> extraPersonCount = nullableIntAdapter.fromJson(this)
                8 -> fromDateTime = nullableDateAdapter.fromJson(this)
                9 -> guestPaymentTime = nullableStringAdapter.fromJson(this)
                10 -> guestPaymentTimeTotalSecond = nullableLongAdapter.fromJson(this)
                11 -> hostCellPhone = nullableStringAdapter.fromJson(this)
                12 -> hostDeadLineTime = nullableDateAdapter.fromJson(this)
                13 -> hostDeadLineTimeTotalSecond = nullableLongAdapter.fromJson(this)
                14 -> hostFirstName = nullableStringAdapter.fromJson(this)
                15 -> hostId = nullableIntAdapter.fromJson(this)
                16 -> hostLastName = nullableStringAdapter.fromJson(this)
                17 -> hostProfileImageId = nullableIntAdapter.fromJson(this)
                18 -> id = nullableIntAdapter.fromJson(this)
                19 -> isAllowComment = nullableBooleanAdapter.fromJson(this)
                20 -> isAllowSendMessage = nullableBooleanAdapter.fromJson(this)
                21 -> isAllowedPayOrder = nullableBooleanAdapter.fromJson(this)
                22 -> isExpired = nullableBooleanAdapter.fromJson(this)
                23 -> isInstantBooking = nullableBooleanAdapter.fromJson(this)
                24 -> personCount = nullableIntAdapter.fromJson(this)
                25 -> roomId = nullableLongAdapter.fromJson(this)
                26 -> roomImageId = nullableLongAdapter.fromJson(this)
                27 -> roomLatitude = nullableDoubleAdapter.fromJson(this)
                28 -> roomLongitude = nullableDoubleAdapter.fromJson(this)
                29 -> roomScore = nullableDoubleAdapter.fromJson(this)
                30 -> roomTitle = nullableStringAdapter.fromJson(this)
                31 -> roomTypeId = nullableStringAdapter.fromJson(this)
                32 -> roomTypeName = nullableStringAdapter.fromJson(this)
                33 -> toDateTime = nullableDateAdapter.fromJson(this)
                34 -> totalPaymentAmount = nullableDoubleAdapter.fromJson(this)
                -1 -> { // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader, such as one reading a list of these,
        // resumes at the right position.
        endObject()
        // Arguments are positional and must follow the data class declaration order. Many
        // neighbours share a type, such as the run of Strings, so a swap would still compile and
        // silently misassign values.
        return ActiveBookingDto(allowChatStatus, allowChatStatusDescription, bookingCode,
                bookingId, bookingStatus, cityEnName, cityFaName, extraPersonCount,
                fromDateTime, guestPaymentTime, guestPaymentTimeTotalSecond, hostCellPhone,
                hostDeadLineTime, hostDeadLineTimeTotalSecond, hostFirstName, hostId,
                hostLastName, hostProfileImageId, id, isAllowComment, isAllowSendMessage,
                isAllowedPayOrder, isExpired, isInstantBooking, personCount, roomId, roomImageId,
                roomLatitude, roomLongitude, roomScore, roomTitle, roomTypeId, roomTypeName,
                toDateTime, totalPaymentAmount)
    }

    /**
     * Writes all 35 keys in declaration order. A null property still calls its adapter, and with
     * Moshi's default serializeNulls of false the writer then drops that name, so null properties
     * are left out of the output.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveBookingDto?): Unit = writer.run {
        // The generated adapter does not accept a null object itself. Callers wanting null to
        // write as JSON null must use nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must come right before exactly one value write, or the writer throws on
        // the broken name/value sequence.
        beginObject()
        name("allowChatStatus")
        nullableStringAdapter.toJson(this, value_.allowChatStatus)

        name("allowChatStatusDescription")
        nullableStringAdapter.toJson(this, value_.allowChatStatusDescription)

        name("bookingCode")
        nullableStringAdapter.toJson(this, value_.bookingCode)

        name("bookingId")
        nullableLongAdapter.toJson(this, value_.bookingId)

        name("bookingStatus")
        nullableStringAdapter.toJson(this, value_.bookingStatus)

        name("cityEnName")
        nullableStringAdapter.toJson(this, value_.cityEnName)

        name("cityFaName")
        nullableStringAdapter.toJson(this, value_.cityFaName)

        name("extraPersonCount")
        nullableIntAdapter.toJson(this, value_.extraPersonCount)

        name("fromDateTime")
        nullableDateAdapter.toJson(this, value_.fromDateTime)

        name("guestPaymentTime")
        nullableStringAdapter.toJson(this, value_.guestPaymentTime)

        name("guestPaymentTimeTotalSecond")
        nullableLongAdapter.toJson(this, value_.guestPaymentTimeTotalSecond)

        name("hostCellPhone")
        nullableStringAdapter.toJson(this, value_.hostCellPhone)

        name("hostDeadLineTime")
        nullableDateAdapter.toJson(this, value_.hostDeadLineTime)

        name("hostDeadLineTimeTotalSecond")
        nullableLongAdapter.toJson(this, value_.hostDeadLineTimeTotalSecond)

        name("hostFirstName")
        nullableStringAdapter.toJson(this, value_.hostFirstName)

        name("hostId")
        nullableIntAdapter.toJson(this, value_.hostId)

        name("hostLastName")
        nullableStringAdapter.toJson(this, value_.hostLastName)

        name("hostProfileImageId")
        nullableIntAdapter.toJson(this, value_.hostProfileImageId)

        name("id")
        nullableIntAdapter.toJson(this, value_.id)

        name("isAllowComment")
        nullableBooleanAdapter.toJson(this, value_.isAllowComment)

        name("isAllowSendMessage")
        nullableBooleanAdapter.toJson(this, value_.isAllowSendMessage)

        name("isAllowedPayOrder")
        nullableBooleanAdapter.toJson(this, value_.isAllowedPayOrder)

        name("isExpired")
        nullableBooleanAdapter.toJson(this, value_.isExpired)

        name("isInstantBooking")
        nullableBooleanAdapter.toJson(this, value_.isInstantBooking)

        name("personCount")
        nullableIntAdapter.toJson(this, value_.personCount)

        name("roomId")
        nullableLongAdapter.toJson(this, value_.roomId)

        name("roomImageId")
        nullableLongAdapter.toJson(this, value_.roomImageId)

        name("roomLatitude")
        nullableDoubleAdapter.toJson(this, value_.roomLatitude)

        name("roomLongitude")
        nullableDoubleAdapter.toJson(this, value_.roomLongitude)

        name("roomScore")
        nullableDoubleAdapter.toJson(this, value_.roomScore)

        name("roomTitle")
        nullableStringAdapter.toJson(this, value_.roomTitle)

        name("roomTypeId")
        nullableStringAdapter.toJson(this, value_.roomTypeId)

        name("roomTypeName")
        nullableStringAdapter.toJson(this, value_.roomTypeName)

        name("toDateTime")
        nullableDateAdapter.toJson(this, value_.toDateTime)

        name("totalPaymentAmount")
        nullableDoubleAdapter.toJson(this, value_.totalPaymentAmount)

        // Closes the object. Leaving it open would make the writer's close or flush fail for an
        // incomplete document.
        endObject()
    }

    /**
     * Only labels the adapter when it is printed, for example in logs, and has no effect on
     * reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ActiveBookingDto)"
}
