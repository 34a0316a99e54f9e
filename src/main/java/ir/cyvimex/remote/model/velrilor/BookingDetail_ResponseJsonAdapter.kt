/*
 * Converts a booking-detail JSON object to BookingDetail.Response and back, through Moshi.
 * fromJson matches each key against a fixed name table and hands the value to a delegate adapter
 * for its type. For each key read it clears one bit in one of three Int masks. After the object
 * closes, the masks decide between calling the primary constructor directly and calling, through
 * cached reflection, the Kotlin constructor that takes the masks, so absent properties get their
 * declared defaults. toJson writes every property back under its JSON key, and several keys differ
 * from property names (totalDiscountAmount feeds discountAmount), so both directions must keep the
 * same pairing.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.internal.Util as ConstructorMarkers
import app.common.result.TimeOfDay
import app.model.CancellationTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.detail.RoomDetails
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds one delegate adapter per value type, fetched once from the given Moshi instance at
 * construction, plus the name table and a lazily found constructor. Only that cached constructor
 * changes after construction, so one instance serves every read and write of
 * BookingDetail.Response.
 */
class BookingDetail_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDetail.Response>() {
    /**
     * The index of each name is both the branch number in fromJson's when and, through index / 32
     * and index % 32, the mask word and bit it clears. For example, 'personCount' is index 9,
     * which is bit 9 of mask0, and 'roomTypeId' is index 32, which is bit 0 of mask1. Inserting or
     * reordering names shifts every later branch and bit, so the table, the branches, the mask
     * constants and the constructor parameter order must change together. toJson spells the same
     * keys as literals and does not read this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId", "bookingCode", "bookingStatus", "paymentStatus", "fromDateTime",
        "toDateTime", "checkInTime", "checkOutTime", "isInstantBooking", "personCount",
        "extraPersonCount", "totalDiscountAmount", "totalPaymentAmount", "extraPersonAmount",
        "extraPersonAmountWithoutMarkup", "extraPersonMarkupAmount", "totalAmount",
        "totalAmountWithoutMarkup", "markupAmount", "bookingItemPrices", "bookingDiscounts",
        "payByCredit", "payByEtebar", "payByGateway", "payByCardToCard", "canceledNights", "roomId",
        "roomTitle", "roomMedia", "roomRate", "roomAddress", "roomTypeName", "roomTypeId",
        "roomLatitude", "roomLongitude", "hasLastSecondDiscount", "rentType", "stateFaName", "area",
        "successfulBookingCount", "cityFaName", "cityEnName", "hostFirstName", "hostLastName",
        "hostCellPhone", "hospitality", "hostProfileImageId", "guestId", "guestFirstName",
        "guestLastName", "guestMobileNumber", "guestEmail", "guestNationalCode", "guestFullName",
        "stayingDays", "isCancelable", "syveMex", "hospitalityDescription",
        "paymentReferenceNumber", "isAllowSendMessage", "allowChatStatusDescription",
        "isNationalCodeRequired", "isPrimeBooking", "cashBackGiftAmount", "hasNonCashGift",
        "cashBackStatus", "cancelRuleType", "commentPermissionStatus", "cancelRuleTypeDetails"
    )
    /**
     * Delegates are keyed by type, not by property: this one reads and writes every Long property
     * (bookingId, roomId, roomTypeId, hostProfileImageId, guestId), and the string argument is
     * just the first such property's name.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")
    /**
     * Shared by all String properties, including those whose JSON keys are renamed, such as
     * cityEnName feeding cityCode and paymentReferenceNumber feeding referenceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bookingCode")
    /**
     * java.util.Date is a platform type with no built-in Moshi adapter, so this lookup relies on
     * one registered with the Moshi instance passed in; without it the lookup throws here, while
     * the adapter itself is being built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "fromDateTime")
    private val nullableTimeAdapter: JsonAdapter<TimeOfDay?> = moshi.adapter(TimeOfDay::class.java, emptySet(), "checkInTime")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean, matching the nullable Kotlin type so a
     * missing or null flag stays null instead of becoming false; the Int, Long, Double and Float
     * delegates are requested the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInstantBook")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "personCount")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "discountAmount")
    /**
     * Built with Types.newParameterizedType so Moshi can resolve an element adapter for PriceItem;
     * the same delegate serves both bookingItemPrices and canceledNights, so both lists share one
     * element format.
     */
    private val nullableListOfNullablePriceItemAdapter: JsonAdapter<List<BookingDetail.Response.PriceItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingDetail.Response.PriceItem::class.java), emptySet(), "priceItems")
    /**
     * Used only for the bookingDiscounts key, which becomes the discountItems property.
     */
    private val nullableListOfNullableDiscountItemAdapter: JsonAdapter<List<BookingDetail.Response.DiscountItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingDetail.Response.DiscountItem::class.java), emptySet(), "discountItems")
    /**
     * Nested objects (Media here, SyveMex and CancelRuleDetail below) are decoded by whatever
     * adapter Moshi returns for their types, so their own field mapping is not handled in this
     * adapter.
     */
    private val nullableMediaAdapter: JsonAdapter<BookingDetail.Response.Media?> = moshi.adapter(BookingDetail.Response.Media::class.java, emptySet(), "roomMedia")
    /**
     * roomRate is the only Float property, so this delegate has a single user.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "roomRate")
    private val nullableSyveMexAdapter: JsonAdapter<BookingDetail.Response.SyveMex?> = moshi.adapter(BookingDetail.Response.SyveMex::class.java, emptySet(), "syveMex")
    /**
     * Read from and written to the cancelRuleType key but bound to the cancelType property; how
     * its values are spelled in JSON is up to the adapter Moshi supplies for
     * CancellationTypeEntity.
     */
    private val nullableCancellationTypeEntityAdapter: JsonAdapter<CancellationTypeEntity?> = moshi.adapter(CancellationTypeEntity::class.java, emptySet(), "cancelType")
    private val nullableCancelRuleDetailAdapter: JsonAdapter<RoomDetails.CancelRuleDetail?> = moshi.adapter(RoomDetails.CancelRuleDetail::class.java, emptySet(), "cancellationTypeDetails")
    @Volatile
    private var constructorRef: Constructor<BookingDetail.Response>? = null
    /**
     * Fixed label naming the target type, shown wherever this adapter instance is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingDetail.Response)"
    }

    /**
     * Reads one JSON object whose keys may come in any order, skipping unknown keys. Each known
     * key lands in a local and clears its presence bit. Every path that completes returns a
     * non-null Response. beginObject throws when the next token is not an object, including JSON
     * null, so nullable payloads need this adapter wrapped with nullSafe().
     */
    override fun fromJson(reader: JsonReader): BookingDetail.Response? {
        reader.beginObject()
        // All bits start at 1, meaning not seen. Three words are needed because 69 keys exceed 64
        // bits: indexes 0–31 use mask0, 32–63 use mask1, and 64–68 use the low five bits of mask2.
        // Bits 5–31 of mask2 are never cleared.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Every local starts as null, so a key absent from the JSON passes null to the
        // constructor. On the mask path Kotlin then substitutes the declared default wherever the
        // parameter has one.
        var bookingId: Long? = null
        var bookingCode: String? = null
        var bookingStatus: String? = null
        var paymentStatus: String? = null
        var fromDateTime: Date? = null
        var toDateTime: Date? = null
        var checkInTime: TimeOfDay? = null
        var checkOutTime: TimeOfDay? = null
        var isInstantBooking: Boolean? = null
        var personCount: Int? = null
        var extraPersonCount: Int? = null
        var totalDiscountAmount: Double? = null
        var totalPaymentAmount: Double? = null
        var extraPersonAmount: Double? = null
        var extraPersonAmountWithoutMarkup: Double? = null
        var extraPersonMarkupAmount: Double? = null
        var totalAmount: Double? = null
        var totalAmountWithoutMarkup: Double? = null
        var markupAmount: Double? = null
        var bookingItemPrices: List<BookingDetail.Response.PriceItem>? = null
        var bookingDiscounts: List<BookingDetail.Response.DiscountItem>? = null
        var payByCredit: Double? = null
        var payByEtebar: Double? = null
        var payByGateway: Double? = null
        var payByCardToCard: Double? = null
        var canceledNights: List<BookingDetail.Response.PriceItem>? = null
        var roomId: Long? = null
        var roomTitle: String? = null
        var roomMedia: BookingDetail.Response.Media? = null
        var roomRate: Float? = null
        var roomAddress: String? = null
        var roomTypeName: String? = null
        var roomTypeId: Long? = null
        var roomLatitude: Double? = null
        var roomLongitude: Double? = null
        var hasLastSecondDiscount: Boolean? = null
        var rentType: String? = null
        var stateFaName: String? = null
        var area: Int? = null
        var successfulBookingCount: Int? = null
        var cityFaName: String? = null
        var cityEnName: String? = null
        var hostFirstName: String? = null
        var hostLastName: String? = null
        var hostCellPhone: String? = null
        var hospitality: String? = null
        var hostProfileImageId: Long? = null
        var guestId: Long? = null
        var guestFirstName: String? = null
        var guestLastName: String? = null
        var guestMobileNumber: String? = null
        var guestEmail: String? = null
        var guestNationalCode: String? = null
        var guestFullName: String? = null
        var stayingDays: Int? = null
        var isCancelable: Boolean? = null
        var syveMex: BookingDetail.Response.SyveMex? = null
        var hospitalityDescription: String? = null
        var paymentReferenceNumber: String? = null
        var isAllowSendMessage: Boolean? = null
        var allowChatStatusDescription: String? = null
        var isNationalCodeRequired: Boolean? = null
        var isPrimeBooking: Boolean? = null
        var cashBackGiftAmount: Double? = null
        var hasNonCashGift: Boolean? = null
        var cashBackStatus: String? = null
        var cancelType: CancellationTypeEntity? = null
        var commentPermissionStatus: String? = null
        var cancellationTypeDetails: RoomDetails.CancelRuleDetail? = null
        // Loops until the object's closing brace. A repeated key is read again and the last value
        // wins, while its bit simply stays cleared.
        while (reader.hasNext()) {
            // selectName compares the next key against the prepared table and returns its index,
            // or -1 when it matches no entry.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the key has not been consumed. Both the name and its whole value,
                    // nested objects or arrays included, are skipped so the reader sits on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared whatever the delegate returned, so an explicit JSON null
                    // counts as present and the parameter receives null instead of its default.
                    // Here 0xfffffffe clears bit 0 for index 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bookingCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bookingStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    paymentStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    fromDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    toDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                // Indexes 6 and 7 read a value but clear no bit, so bits 6 and 7 of mask0 stay set
                // on every parse. That is why the direct-constructor check expects mask0 to be
                // 0xc0 (bits 6 and 7) rather than 0.
                6 -> checkInTime = nullableTimeAdapter.fromJson(reader)
                7 -> checkOutTime = nullableTimeAdapter.fromJson(reader)
                // Index 8 clears bit 8 (0xfffffeff), and the rule index k to bit k of mask0
                // resumes after the two time fields.
                8 -> {
                    isInstantBooking = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    personCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    extraPersonCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                // Read from the totalDiscountAmount key but passed to the constructor as
                // discountAmount; toJson writes discountAmount back under the same key.
                11 -> {
                    totalDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    totalPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    extraPersonAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    extraPersonAmountWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    extraPersonMarkupAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    totalAmountWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    markupAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                // A missing list stays null rather than empty; elements are decoded by the
                // PriceItem adapter Moshi supplied.
                19 -> {
                    bookingItemPrices = nullableListOfNullablePriceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    bookingDiscounts = nullableListOfNullableDiscountItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    payByCredit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    payByEtebar = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    payByGateway = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    payByCardToCard = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    canceledNights = nullableListOfNullablePriceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    roomTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    roomMedia = nullableMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    roomRate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    roomAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                // Index 31 is the top bit of mask0, so 0x7fffffff clears the sign bit; the next
                // index moves on to mask1.
                31 -> {
                    roomTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                // From index 32 on, bits count from 0 again in mask1. roomTypeId clears bit 0 and
                // is passed to the constructor as roomTypeCode.
                32 -> {
                    roomTypeId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    roomLatitude = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    roomLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    hasLastSecondDiscount = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    rentType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    stateFaName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                // Index 38 maps to bit 6 of mask1 (38 − 32), and the value is passed as
                // buildingArea.
                38 -> {
                    area = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    successfulBookingCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    cityFaName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    cityEnName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    hostFirstName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    hostLastName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    hostCellPhone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    hospitality = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                // hostProfileImageId (index 46, bit 14 of mask1) clears no bit, so mask1 is
                // expected to be exactly 0x4000 on the direct path. The value is passed as
                // hostImageId.
                46 -> hostProfileImageId = nullableLongAdapter.fromJson(reader)
                // The bit pattern resumes at bit 15 of mask1 (0xffff7fff) for index 47.
                47 -> {
                    guestId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    guestFirstName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    guestLastName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    guestMobileNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    guestEmail = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    guestNationalCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    guestFullName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    stayingDays = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    isCancelable = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                // Decoded by whatever adapter Moshi supplies for BookingDetail.Response.SyveMex;
                // null when the key is absent.
                56 -> {
                    syveMex = nullableSyveMexAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    hospitalityDescription = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    paymentReferenceNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    isAllowSendMessage = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    allowChatStatusDescription = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                61 -> {
                    isNationalCodeRequired = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                62 -> {
                    isPrimeBooking = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                // Index 63 is the last bit of mask1, its sign bit; the remaining five keys go to
                // mask2.
                63 -> {
                    cashBackGiftAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x7fffffff.toInt()
                }
                // Index 64 restarts at bit 0 of mask2.
                64 -> {
                    hasNonCashGift = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                65 -> {
                    cashBackStatus = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffd.toInt()
                }
                // cancelRuleType (index 66, bit 2 of mask2) clears no bit. Together with the
                // unused bits 5–31, this gives the expected mask2 value 0xffffffe4.
                66 -> cancelType = nullableCancellationTypeEntityAdapter.fromJson(reader)
                67 -> {
                    commentPermissionStatus = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffff7.toInt()
                }
                // The last key, index 68, clears bit 4 of mask2 (0xffffffef).
                68 -> {
                    cancellationTypeDetails = nullableCancelRuleDetailAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffef.toInt()
                }
            }
        }
        // Consumes the closing brace before any object is built, leaving the caller's reader
        // positioned just after this object.
        reader.endObject()
        // Every parameter that has a default was read, so the primary constructor can be used
        return if (mask0 == 0xc0 &&
            mask1 == 0x4000 &&
            mask2 == 0xffffffe4.toInt()
        ) {
            // Taken only when every masked key was present: mask0 keeps bits 6–7 (0xc0), mask1
            // keeps bit 14 (0x4000) and mask2 keeps bits 2 and 5–31 (0xffffffe4). If 'roomRate'
            // (index 29) is missing, mask0 becomes 0xc0 | 0x20000000 = 0x200000c0, so the test
            // fails and the else branch builds the object. Arguments here are named, which is
            // where the renames such as isInstantBooking to isInstantBook take effect.
            BookingDetail.Response(
                bookingId = bookingId,
                bookingCode = bookingCode,
                bookingStatus = bookingStatus,
                paymentStatus = paymentStatus,
                fromDateTime = fromDateTime,
                toDateTime = toDateTime,
                checkInTime = checkInTime,
                checkOutTime = checkOutTime,
                isInstantBook = isInstantBooking,
                personCount = personCount,
                extraPersonCount = extraPersonCount,
                discountAmount = totalDiscountAmount,
                paymentAmount = totalPaymentAmount,
                extraPersonAmount = extraPersonAmount,
                extraPersonAmountWithoutMarkup = extraPersonAmountWithoutMarkup,
                extraPersonMarkupAmount = extraPersonMarkupAmount,
                totalAmount = totalAmount,
                totalAmountWithoutMarkup = totalAmountWithoutMarkup,
                markupAmount = markupAmount,
                priceItems = bookingItemPrices,
                discountItems = bookingDiscounts,
                paidByCredit = payByCredit,
                paidByEtebar = payByEtebar,
                paidByGateway = payByGateway,
                paidByCardToCard = payByCardToCard,
                canceledNights = canceledNights,
                roomId = roomId,
                roomTitle = roomTitle,
                roomMedia = roomMedia,
                roomRate = roomRate,
                roomAddress = roomAddress,
                roomTypeName = roomTypeName,
                roomTypeCode = roomTypeId,
                roomLatitude = roomLatitude,
                roomLongitude = roomLongitude,
                hasLastSecondDiscount = hasLastSecondDiscount,
                rentType = rentType,
                stateFaName = stateFaName,
                buildingArea = area,
                successfulBookingCount = successfulBookingCount,
                cityFaName = cityFaName,
                cityCode = cityEnName,
                hostFirstName = hostFirstName,
                hostLastName = hostLastName,
                hostCellPhone = hostCellPhone,
                hospitality = hospitality,
                hostImageId = hostProfileImageId,
                guestId = guestId,
                guestFirstName = guestFirstName,
                guestLastName = guestLastName,
                guestMobileNumber = guestMobileNumber,
                guestEmail = guestEmail,
                guestNationalCode = guestNationalCode,
                guestFullName = guestFullName,
                stayingDays = stayingDays,
                isCancelable = isCancelable,
                syveMex = syveMex,
                hospitalityDescription = hospitalityDescription,
                referenceId = paymentReferenceNumber,
                isChatAvailable = isAllowSendMessage,
                chatStatus = allowChatStatusDescription,
                isNationalCodeRequired = isNationalCodeRequired,
                isPrimeBooking = isPrimeBooking,
                cashBackPrice = cashBackGiftAmount,
                hasNonCashGift = hasNonCashGift,
                cashBackStatus = cashBackStatus,
                cancelType = cancelType,
                commentPermissionStatus = commentPermissionStatus,
                cancellationTypeDetails = cancellationTypeDetails
            )
        } else {
            // Some defaults are needed: call the synthetic constructor with the presence masks
            var localConstructor = constructorRef
            // The @Volatile field is read once into a local, so the rest of the call uses one
            // reference even if another thread stores concurrently.
            if (localConstructor == null) {
                // The types must list the Response constructor's 69 parameters in declaration
                // order, then one int per mask word, then the marker class Kotlin appends to its
                // defaults constructor. Nullable primitives use boxed classes (javaObjectType) and
                // the masks use int (javaPrimitiveType). A mismatch in count, order or boxing
                // makes getDeclaredConstructor throw NoSuchMethodException on the first parse that
                // takes this path, not when the adapter is built.
                localConstructor = BookingDetail.Response::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    TimeOfDay::class.java,
                    TimeOfDay::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    BookingDetail.Response.Media::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    BookingDetail.Response.SyveMex::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    CancellationTypeEntity::class.java,
                    String::class.java,
                    RoomDetails.CancelRuleDetail::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached only after a successful lookup, so a failed lookup is tried again on the
                // next parse.
                this.constructorRef = localConstructor
            }
            // Arguments are positional and follow the parameter types above. For each parameter
            // that has a default and whose bit is set, Kotlin's defaults constructor uses the
            // default; otherwise it uses the given value. The trailing null fills the marker slot.
            // An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                bookingId,
                bookingCode,
                bookingStatus,
                paymentStatus,
                fromDateTime,
                toDateTime,
                checkInTime,
                checkOutTime,
                isInstantBooking,
                personCount,
                extraPersonCount,
                totalDiscountAmount,
                totalPaymentAmount,
                extraPersonAmount,
                extraPersonAmountWithoutMarkup,
                extraPersonMarkupAmount,
                totalAmount,
                totalAmountWithoutMarkup,
                markupAmount,
                bookingItemPrices,
                bookingDiscounts,
                payByCredit,
                payByEtebar,
                payByGateway,
                payByCardToCard,
                canceledNights,
                roomId,
                roomTitle,
                roomMedia,
                roomRate,
                roomAddress,
                roomTypeName,
                roomTypeId,
                roomLatitude,
                roomLongitude,
                hasLastSecondDiscount,
                rentType,
                stateFaName,
                area,
                successfulBookingCount,
                cityFaName,
                cityEnName,
                hostFirstName,
                hostLastName,
                hostCellPhone,
                hospitality,
                hostProfileImageId,
                guestId,
                guestFirstName,
                guestLastName,
                guestMobileNumber,
                guestEmail,
                guestNationalCode,
                guestFullName,
                stayingDays,
                isCancelable,
                syveMex,
                hospitalityDescription,
                paymentReferenceNumber,
                isAllowSendMessage,
                allowChatStatusDescription,
                isNationalCodeRequired,
                isPrimeBooking,
                cashBackGiftAmount,
                hasNonCashGift,
                cashBackStatus,
                cancelType,
                commentPermissionStatus,
                cancellationTypeDetails,
                mask0,
                mask1,
                mask2,
                null
            )
        }
    }

    /**
     * Writes every property under the key fromJson reads for it, in the same order as the name
     * table, so its output parses back through the same delegates.
     */
    override fun toJson(writer: JsonWriter, value_: BookingDetail.Response?) {
        // A null root value is rejected rather than written as JSON null; wrapping with nullSafe()
        // handles null before it reaches here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No property is skipped when null: each name is written and its delegate decides what a
        // null becomes. For delegates that emit JSON null, whether the pair survives depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value_.bookingId)
        writer.name("bookingCode")
        nullableStringAdapter.toJson(writer, value_.bookingCode)
        writer.name("bookingStatus")
        nullableStringAdapter.toJson(writer, value_.bookingStatus)
        writer.name("paymentStatus")
        nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("fromDateTime")
        nullableDateAdapter.toJson(writer, value_.fromDateTime)
        writer.name("toDateTime")
        nullableDateAdapter.toJson(writer, value_.toDateTime)
        writer.name("checkInTime")
        nullableTimeAdapter.toJson(writer, value_.checkInTime)
        writer.name("checkOutTime")
        nullableTimeAdapter.toJson(writer, value_.checkOutTime)
        // Property isInstantBook goes back out under isInstantBooking, option index 8.
        writer.name("isInstantBooking")
        nullableBooleanAdapter.toJson(writer, value_.isInstantBook)
        writer.name("personCount")
        nullableIntAdapter.toJson(writer, value_.personCount)
        writer.name("extraPersonCount")
        nullableIntAdapter.toJson(writer, value_.extraPersonCount)
        // discountAmount and, next, paymentAmount are written under totalDiscountAmount and
        // totalPaymentAmount.
        writer.name("totalDiscountAmount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("totalPaymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.paymentAmount)
        writer.name("extraPersonAmount")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonAmount)
        writer.name("extraPersonAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonAmountWithoutMarkup)
        writer.name("extraPersonMarkupAmount")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonMarkupAmount)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("totalAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(writer, value_.totalAmountWithoutMarkup)
        writer.name("markupAmount")
        nullableDoubleAdapter.toJson(writer, value_.markupAmount)
        // priceItems and discountItems return to the bookingItemPrices and bookingDiscounts keys.
        writer.name("bookingItemPrices")
        nullableListOfNullablePriceItemAdapter.toJson(writer, value_.priceItems)
        writer.name("bookingDiscounts")
        nullableListOfNullableDiscountItemAdapter.toJson(writer, value_.discountItems)
        // The paidBy properties go out under the payBy keys that fromJson reads at indexes 21–24.
        writer.name("payByCredit")
        nullableDoubleAdapter.toJson(writer, value_.paidByCredit)
        writer.name("payByEtebar")
        nullableDoubleAdapter.toJson(writer, value_.paidByEtebar)
        writer.name("payByGateway")
        nullableDoubleAdapter.toJson(writer, value_.paidByGateway)
        writer.name("payByCardToCard")
        nullableDoubleAdapter.toJson(writer, value_.paidByCardToCard)
        writer.name("canceledNights")
        nullableListOfNullablePriceItemAdapter.toJson(writer, value_.canceledNights)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomTitle")
        nullableStringAdapter.toJson(writer, value_.roomTitle)
        writer.name("roomMedia")
        nullableMediaAdapter.toJson(writer, value_.roomMedia)
        writer.name("roomRate")
        nullableFloatAdapter.toJson(writer, value_.roomRate)
        writer.name("roomAddress")
        nullableStringAdapter.toJson(writer, value_.roomAddress)
        writer.name("roomTypeName")
        nullableStringAdapter.toJson(writer, value_.roomTypeName)
        // roomTypeCode is written under roomTypeId, the key fromJson reads at index 32.
        writer.name("roomTypeId")
        nullableLongAdapter.toJson(writer, value_.roomTypeCode)
        writer.name("roomLatitude")
        nullableDoubleAdapter.toJson(writer, value_.roomLatitude)
        writer.name("roomLongitude")
        nullableDoubleAdapter.toJson(writer, value_.roomLongitude)
        writer.name("hasLastSecondDiscount")
        nullableBooleanAdapter.toJson(writer, value_.hasLastSecondDiscount)
        writer.name("rentType")
        nullableStringAdapter.toJson(writer, value_.rentType)
        writer.name("stateFaName")
        nullableStringAdapter.toJson(writer, value_.stateFaName)
        // buildingArea is written under area.
        writer.name("area")
        nullableIntAdapter.toJson(writer, value_.buildingArea)
        writer.name("successfulBookingCount")
        nullableIntAdapter.toJson(writer, value_.successfulBookingCount)
        writer.name("cityFaName")
        nullableStringAdapter.toJson(writer, value_.cityFaName)
        // cityCode is written under cityEnName.
        writer.name("cityEnName")
        nullableStringAdapter.toJson(writer, value_.cityCode)
        writer.name("hostFirstName")
        nullableStringAdapter.toJson(writer, value_.hostFirstName)
        writer.name("hostLastName")
        nullableStringAdapter.toJson(writer, value_.hostLastName)
        writer.name("hostCellPhone")
        nullableStringAdapter.toJson(writer, value_.hostCellPhone)
        writer.name("hospitality")
        nullableStringAdapter.toJson(writer, value_.hospitality)
        // hostImageId goes back under hostProfileImageId, index 46.
        writer.name("hostProfileImageId")
        nullableLongAdapter.toJson(writer, value_.hostImageId)
        writer.name("guestId")
        nullableLongAdapter.toJson(writer, value_.guestId)
        writer.name("guestFirstName")
        nullableStringAdapter.toJson(writer, value_.guestFirstName)
        writer.name("guestLastName")
        nullableStringAdapter.toJson(writer, value_.guestLastName)
        writer.name("guestMobileNumber")
        nullableStringAdapter.toJson(writer, value_.guestMobileNumber)
        writer.name("guestEmail")
        nullableStringAdapter.toJson(writer, value_.guestEmail)
        writer.name("guestNationalCode")
        nullableStringAdapter.toJson(writer, value_.guestNationalCode)
        writer.name("guestFullName")
        nullableStringAdapter.toJson(writer, value_.guestFullName)
        writer.name("stayingDays")
        nullableIntAdapter.toJson(writer, value_.stayingDays)
        writer.name("isCancelable")
        nullableBooleanAdapter.toJson(writer, value_.isCancelable)
        writer.name("syveMex")
        nullableSyveMexAdapter.toJson(writer, value_.syveMex)
        writer.name("hospitalityDescription")
        nullableStringAdapter.toJson(writer, value_.hospitalityDescription)
        // referenceId, isChatAvailable and chatStatus return to paymentReferenceNumber,
        // isAllowSendMessage and allowChatStatusDescription.
        writer.name("paymentReferenceNumber")
        nullableStringAdapter.toJson(writer, value_.referenceId)
        writer.name("isAllowSendMessage")
        nullableBooleanAdapter.toJson(writer, value_.isChatAvailable)
        writer.name("allowChatStatusDescription")
        nullableStringAdapter.toJson(writer, value_.chatStatus)
        writer.name("isNationalCodeRequired")
        nullableBooleanAdapter.toJson(writer, value_.isNationalCodeRequired)
        writer.name("isPrimeBooking")
        nullableBooleanAdapter.toJson(writer, value_.isPrimeBooking)
        // cashBackPrice is written under cashBackGiftAmount.
        writer.name("cashBackGiftAmount")
        nullableDoubleAdapter.toJson(writer, value_.cashBackPrice)
        writer.name("hasNonCashGift")
        nullableBooleanAdapter.toJson(writer, value_.hasNonCashGift)
        writer.name("cashBackStatus")
        nullableStringAdapter.toJson(writer, value_.cashBackStatus)
        // cancelType and cancellationTypeDetails go out as cancelRuleType and
        // cancelRuleTypeDetails, the last two names in the option table apart from
        // commentPermissionStatus between them.
        writer.name("cancelRuleType")
        nullableCancellationTypeEntityAdapter.toJson(writer, value_.cancelType)
        writer.name("commentPermissionStatus")
        nullableStringAdapter.toJson(writer, value_.commentPermissionStatus)
        writer.name("cancelRuleTypeDetails")
        nullableCancelRuleDetailAdapter.toJson(writer, value_.cancellationTypeDetails)
        // Matches beginObject; by this point all 69 properties have been written, one per option
        // name.
        writer.endObject()
    }
}
