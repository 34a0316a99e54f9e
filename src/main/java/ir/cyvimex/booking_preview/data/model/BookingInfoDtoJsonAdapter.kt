/*
 * Converts BookingInfoDto to and from JSON for Moshi, one field at a time. fromJson walks the
 * object once and matches each key against the options list. It decodes each value with one of
 * five shared per-type adapters and records which keys appeared in a bit mask. It then builds the
 * result through the plain constructor, or through the Kotlin defaults constructor when any key
 * was missing; that constructor is found by reflection and cached. toJson writes all 23 properties
 * in the same fixed order, and the cached constructor is the only state kept between calls.
 */
package ir.cyvimex.booking_preview.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi instance is used only while constructing, to look up the value adapters; the class
 * does not store it.
 */
class BookingInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingInfoDto>() {

    @Volatile
    private var constructorRef: Constructor<BookingInfoDto>? = null

    /**
     * Key names are listed in data class parameter order. selectName returns a name's position in
     * this list, which picks the when branch and the mask bit (position n clears bit 1 shl n), and
     * it returns -1 for any other key. The list, the branches and the bits must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId", "bookingStatus", "extraPersonCount", "guestPaymentTime", "guestPaymentTimeTotalSecond",
        "hasLanroLio", "hostDeadLineTime", "hostDeadLineTimeTotalSecond", "id", "isInstantBooking",
        "lanroLioAmount", "lanroLioAmountWithoutMarkup", "lanroLioExtraHourlyPrice", "lanroLioHours",
        "lanroLioMarkup", "markupAmount", "personCount", "roomId", "stayingDays", "totalAmount",
        "totalAmountWithoutMarkup", "totalDiscountAmount", "totalPaymentAmount"
    )

    /**
     * There is one adapter per value type, shared by every field of that type. The boxed
     * javaObjectType classes are requested so these adapters deal in nullable Long, Int, Boolean
     * and Double.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "bookingId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "bookingStatus")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "extraPersonCount")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasLanroLio")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "lanroLioAmount")

    /**
     * Reads one JSON object into a BookingInfoDto. Any key may be absent, null or repeated: a
     * repeated key keeps its last value, and a present null clears its bit just as a value does.
     * Reader errors, such as a non-object token or a string where a number is expected, propagate
     * as exceptions from the reader or the value adapters.
     */
    override fun fromJson(reader: JsonReader): BookingInfoDto {
        reader.beginObject()
        // One bit per field; a cleared bit means the field was present in the JSON
        var mask0 = -1
        // These locals start at null, so an absent key ends as null whichever constructor builds
        // the result.
        var bookingId: Long? = null
        var bookingStatus: String? = null
        var extraPersonCount: Int? = null
        var guestPaymentTime: String? = null
        var guestPaymentTimeTotalSecond: Int? = null
        var hasLanroLio: Boolean? = null
        var hostDeadLineTime: String? = null
        var hostDeadLineTimeTotalSecond: Int? = null
        var id: Long? = null
        var isInstantBooking: Boolean? = null
        var lanroLioAmount: Double? = null
        var lanroLioAmountWithoutMarkup: Double? = null
        var lanroLioExtraHourlyPrice: Double? = null
        var lanroLioHours: Int? = null
        var lanroLioMarkup: Double? = null
        var markupAmount: Double? = null
        var personCount: Int? = null
        var roomId: Long? = null
        var stayingDays: Int? = null
        var totalAmount: Double? = null
        var totalAmountWithoutMarkup: Double? = null
        var totalDiscountAmount: Double? = null
        var totalPaymentAmount: Double? = null

        // The loop runs until the object's closing brace, and each pass consumes exactly one name
        // and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    // Worked bit: bookingId is position 0, so 0x1.inv() is 0xFFFFFFFE and the and
                    // clears only bit 0. The last position, 22 (totalPaymentAmount), clears
                    // 0x400000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bookingStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    extraPersonCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    guestPaymentTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    guestPaymentTimeTotalSecond = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    hasLanroLio = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    hostDeadLineTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    hostDeadLineTimeTotalSecond = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isInstantBooking = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    lanroLioAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    lanroLioAmountWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    lanroLioExtraHourlyPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    lanroLioHours = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    lanroLioMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    markupAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    personCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    stayingDays = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    totalAmountWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    totalDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    totalPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                -1 -> {
                    // On -1, selectName has not consumed the name, so the name and then its value
                    // are skipped; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // This consumes the closing brace, leaving the reader positioned after this object for
        // whoever called the adapter.
        reader.endObject()

        // All fields present: call the primary constructor directly
        if (mask0 == 0xff800000.toInt()) {
            // 0xff800000 is the starting -1 with exactly bits 0 through 22 cleared, so this path
            // runs only when all 23 keys were seen. For example, JSON missing only roomId leaves
            // bit 17 set, so mask0 is 0xFF820000 and the else branch is taken.
            return BookingInfoDto(
                bookingId, bookingStatus, extraPersonCount, guestPaymentTime, guestPaymentTimeTotalSecond,
                hasLanroLio, hostDeadLineTime, hostDeadLineTimeTotalSecond, id, isInstantBooking,
                lanroLioAmount, lanroLioAmountWithoutMarkup, lanroLioExtraHourlyPrice,
                lanroLioHours, lanroLioMarkup, markupAmount, personCount, roomId, stayingDays,
                totalAmount, totalAmountWithoutMarkup, totalDiscountAmount, totalPaymentAmount
            )
        } else {
            // Otherwise use the synthetic defaults constructor with the presence mask
            val localConstructor: Constructor<BookingInfoDto> = this.constructorRef
                ?: BookingInfoDto::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Int::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The defaults constructor takes the 23 values, then the int mask, then a
            // DefaultConstructorMarker passed as null; its lookup above must list exactly those
            // parameter types or it throws NoSuchMethodException. A set bit makes Kotlin use that
            // parameter's default, which here is always null. The high bits left set by the
            // initial -1 match no parameter.
            return localConstructor.newInstance(
                bookingId, bookingStatus, extraPersonCount, guestPaymentTime, guestPaymentTimeTotalSecond,
                hasLanroLio, hostDeadLineTime, hostDeadLineTimeTotalSecond, id, isInstantBooking,
                lanroLioAmount, lanroLioAmountWithoutMarkup, lanroLioExtraHourlyPrice,
                lanroLioHours, lanroLioMarkup, markupAmount, personCount, roomId, stayingDays,
                totalAmount, totalAmountWithoutMarkup, totalDiscountAmount, totalPaymentAmount, mask0, null
            )
        }
    }

    /**
     * Writes the object with all 23 keys in declaration order, each through the same per-type
     * adapter used for reading. Whether a null property produces a key with null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BookingInfoDto?) {
        // A null DTO is rejected before anything is written, so the writer is left untouched when
        // this throws.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The name and value pairs sit between beginObject and endObject, and each name must be
        // followed directly by its value before the next name is written.
        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value_.bookingId)
        writer.name("bookingStatus")
        nullableStringAdapter.toJson(writer, value_.bookingStatus)
        writer.name("extraPersonCount")
        nullableIntAdapter.toJson(writer, value_.extraPersonCount)
        writer.name("guestPaymentTime")
        nullableStringAdapter.toJson(writer, value_.guestPaymentTime)
        writer.name("guestPaymentTimeTotalSecond")
        nullableIntAdapter.toJson(writer, value_.guestPaymentTimeTotalSecond)
        writer.name("hasLanroLio")
        nullableBooleanAdapter.toJson(writer, value_.hasLanroLio)
        writer.name("hostDeadLineTime")
        nullableStringAdapter.toJson(writer, value_.hostDeadLineTime)
        writer.name("hostDeadLineTimeTotalSecond")
        nullableIntAdapter.toJson(writer, value_.hostDeadLineTimeTotalSecond)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isInstantBooking")
        nullableBooleanAdapter.toJson(writer, value_.isInstantBooking)
        writer.name("lanroLioAmount")
        nullableDoubleAdapter.toJson(writer, value_.lanroLioAmount)
        writer.name("lanroLioAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(writer, value_.lanroLioAmountWithoutMarkup)
        writer.name("lanroLioExtraHourlyPrice")
        nullableDoubleAdapter.toJson(writer, value_.lanroLioExtraHourlyPrice)
        writer.name("lanroLioHours")
        nullableIntAdapter.toJson(writer, value_.lanroLioHours)
        writer.name("lanroLioMarkup")
        nullableDoubleAdapter.toJson(writer, value_.lanroLioMarkup)
        writer.name("markupAmount")
        nullableDoubleAdapter.toJson(writer, value_.markupAmount)
        writer.name("personCount")
        nullableIntAdapter.toJson(writer, value_.personCount)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("stayingDays")
        nullableIntAdapter.toJson(writer, value_.stayingDays)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("totalAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(writer, value_.totalAmountWithoutMarkup)
        writer.name("totalDiscountAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscountAmount)
        writer.name("totalPaymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalPaymentAmount)
        writer.endObject()
    }

    /**
     * This fixed label names the target class and is returned whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookingInfoDto)"
}
