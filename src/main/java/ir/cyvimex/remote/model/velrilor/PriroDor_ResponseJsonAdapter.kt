/*
 * Converts PriroDor.Response, a set of booking amounts and markups, discount and price item lists,
 * gift flags and cancellation details, to and from JSON. The init block gets one delegate adapter
 * per value type from Moshi, and fromJson and toJson send each field through the matching
 * delegate. fromJson collects values into locals and a bitmask of the keys it saw. It then calls
 * the primary constructor when the mask shows every tracked key, or otherwise a default-arguments
 * constructor that it finds by reflection and caches in constructorRef. toJson writes all 21 keys
 * in the order of the options table.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.model.CancellationTypeEntity
import ir.cyvimex.remote.model.room.detail.RoomDetails
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes PriroDor.Response. Several JSON names differ from the property names:
 * "roomDiscountDetail" maps to discountItems, "itemPrices" to priceItems, and
 * "cancelRuleType"/"cancelRuleTypeDetails" to cancellationType/cancellationTypeDetails. Both
 * directions use the JSON names, so output can be read back.
 */
class PriroDor_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriroDor.Response>() {
    /**
     * Key table for selectName. A key's position i is its when branch in fromJson and, except for
     * index 14, the bit 2^i that it clears in mask0.
     */
    private val options: JsonReader.Options
    /**
     * One adapter serves every Double? field in both directions. The name given at lookup is just
     * the first property that uses it and does not tie the adapter to that property.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    /**
     * Built from a parameterized List type so that Moshi resolves the DiscountItem element
     * adapter; a JSON null for the whole list decodes to null.
     */
    private val nullableListOfNullableDiscountItemAdapter:
            JsonAdapter<List<BookingDetail.Response.DiscountItem>?>
    private val nullableListOfNullablePriceItemAdapter: JsonAdapter<List<BookingDetail.Response.PriceItem>?>
    /**
     * Shared by isInstantBooking, hasNonCashGift and isLanroLio.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Whatever adapter or factory the Moshi instance holds for CancellationTypeEntity decides its
     * JSON form; this class only delegates to it.
     */
    private val nullableCancellationTypeEntityAdapter:
            JsonAdapter<CancellationTypeEntity?>
    private val nullableCancelRuleDetailAdapter:
            JsonAdapter<RoomDetails.CancelRuleDetail?>
    /**
     * Only lanroLioHours is read and written through this Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>

    /**
     * Left null until the first fromJson call that needs defaults. It is volatile so that a
     * constructor stored on one thread is visible to others; a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PriroDor.Response>? = null

    init {
        // The order of these names must match branches 0 to 20 in fromJson. Inserting a name
        // shifts every later index and mask bit, and the all-present constant would no longer fit.
        val options: JsonReader.Options = JsonReader.Options.of(
            "grossAmount",
            "totalAmount",
            "extraPersonAmount",
            "totalDiscountAmount",
            "totalPaymentAmount",
            "totalAmountMarkup",
            "totalPaymentAmountWithoutMarkup",
            "extraPersonAmountMarkup",
            "extraPersonAmountWithoutMarkup",
            "roomDiscountDetail",
            "itemPrices",
            "isInstantBooking",
            "cashBackGiftAmount",
            "hasNonCashGift",
            "cancelRuleType",
            "cancelRuleTypeDetails",
            "isLanroLio",
            "lanroLioHours",
            "lanroLioAmount",
            "lanroLioAmountWithoutMarkup",
            "lanroLioExtraHourlyPrice"
        )
        this.options = options
        // The boxed Double class is requested, which gives an adapter that maps a JSON null to
        // null instead of failing on it.
        val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(
                Double::class.javaObjectType,
                emptySet(),
                "grossAmount"
            )
        this.nullableDoubleAdapter = nullableDoubleAdapter
        val nullableListOfNullableDiscountItemAdapter:
                JsonAdapter<List<BookingDetail.Response.DiscountItem>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    BookingDetail.Response.DiscountItem::class.java
                ),
                emptySet(),
                "discountItems"
            )
        this.nullableListOfNullableDiscountItemAdapter = nullableListOfNullableDiscountItemAdapter
        val nullableListOfNullablePriceItemAdapter:
                JsonAdapter<List<BookingDetail.Response.PriceItem>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    BookingDetail.Response.PriceItem::class.java
                ),
                emptySet(),
                "priceItems"
            )
        this.nullableListOfNullablePriceItemAdapter = nullableListOfNullablePriceItemAdapter
        val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(
                Boolean::class.javaObjectType,
                emptySet(),
                "isInstantBooking"
            )
        this.nullableBooleanAdapter = nullableBooleanAdapter
        val nullableCancellationTypeEntityAdapter:
                JsonAdapter<CancellationTypeEntity?> =
            moshi.adapter(
                CancellationTypeEntity::class.java,
                emptySet(),
                "cancellationType"
            )
        this.nullableCancellationTypeEntityAdapter = nullableCancellationTypeEntityAdapter
        val nullableCancelRuleDetailAdapter:
                JsonAdapter<RoomDetails.CancelRuleDetail?> =
            moshi.adapter(
                RoomDetails.CancelRuleDetail::class.java,
                emptySet(),
                "cancellationTypeDetails"
            )
        this.nullableCancelRuleDetailAdapter = nullableCancelRuleDetailAdapter
        val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(
                Int::class.javaObjectType,
                emptySet(),
                "lanroLioHours"
            )
        this.nullableIntAdapter = nullableIntAdapter
    }

    /**
     * Expects the reader at the start of an object. Keys may arrive in any order. A repeated key
     * overwrites the earlier value, and its bit is already clear. Keys that never appear leave
     * their local null and their bit set.
     */
    override fun fromJson(reader: JsonReader): PriroDor.Response? {
        var grossAmount: Double? = null
        var totalAmount: Double? = null
        var extraPersonAmount: Double? = null
        var totalDiscountAmount: Double? = null
        var totalPaymentAmount: Double? = null
        var totalAmountMarkup: Double? = null
        var totalPaymentAmountWithoutMarkup: Double? = null
        var extraPersonAmountMarkup: Double? = null
        var extraPersonAmountWithoutMarkup: Double? = null
        var roomDiscountDetails: List<BookingDetail.Response.DiscountItem>? = null
        var itemPrices: List<BookingDetail.Response.PriceItem>? = null
        var isInstantBooking: Boolean? = null
        var cashBackGiftAmount: Double? = null
        var hasNonCashGift: Boolean? = null
        var cancelRuleType: CancellationTypeEntity? = null
        var cancelRuleTypeDetails: RoomDetails.CancelRuleDetail? = null
        var isLanroLio: Boolean? = null
        var lanroLioHours: Int? = null
        var lanroLioAmount: Double? = null
        var lanroLioAmountWithoutMarkup: Double? = null
        var lanroLioExtraHourlyPrice: Double? = null
        // Starts with all 32 bits set, and each branch clears bit 2^i for its option index i. A
        // key that is present with an explicit JSON null still clears its bit, so null is passed
        // as a value rather than replaced by the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names that are not in the options. The name and
                    // its whole value, nested objects included, are skipped, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    grossAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    totalAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    extraPersonAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    totalDiscountAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    totalPaymentAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    totalAmountMarkup =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    totalPaymentAmountWithoutMarkup =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    extraPersonAmountMarkup =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    extraPersonAmountWithoutMarkup =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    roomDiscountDetails =
                        nullableListOfNullableDiscountItemAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    itemPrices =
                        nullableListOfNullablePriceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    isInstantBooking =
                        nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    cashBackGiftAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    hasNonCashGift =
                        nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                // This branch stores the value but leaves mask0 unchanged, so bit 16384 stays set
                // whether or not "cancelRuleType" appears. The all-present constant below includes
                // that bit.
                14 -> {
                    cancelRuleType =
                        nullableCancellationTypeEntityAdapter.fromJson(reader)
                }

                15 -> {
                    cancelRuleTypeDetails =
                        nullableCancelRuleDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    isLanroLio =
                        nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    lanroLioHours =
                        nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    lanroLioAmount =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    lanroLioAmountWithoutMarkup =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    lanroLioExtraHourlyPrice =
                        nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the low 21 bits of -1 gives -2097152, and adding the never-cleared bit 14
        // (16384) gives -2080768. Equality therefore means every other key was seen. Example: a
        // payload without "isLanroLio" leaves bit 16 (65536) set, so mask0 is -2015232 and the
        // reflective branch runs.
        if (mask0 == -2080768) {
            // Besides the names in the class comment, totalDiscountAmount lands in discountAmount,
            // totalPaymentAmount in paymentAmount, and cashBackGiftAmount in cashBackPrice. toJson
            // maps them back.
            @Suppress("UNCHECKED_CAST")

            return PriroDor.Response(
                grossAmount = grossAmount,
                totalAmount = totalAmount,
                extraPersonAmount = extraPersonAmount,
                discountAmount = totalDiscountAmount,
                paymentAmount = totalPaymentAmount,
                totalAmountMarkup = totalAmountMarkup,
                totalPaymentAmountWithoutMarkup = totalPaymentAmountWithoutMarkup,
                extraPersonAmountMarkup = extraPersonAmountMarkup,
                extraPersonAmountWithoutMarkup = extraPersonAmountWithoutMarkup,
                discountItems = roomDiscountDetails,
                priceItems = itemPrices,
                isInstantBooking = isInstantBooking,
                cashBackPrice = cashBackGiftAmount,
                hasNonCashGift = hasNonCashGift,
                cancellationType = cancelRuleType,
                cancellationTypeDetails = cancelRuleTypeDetails,
                isLanroLio = isLanroLio,
                lanroLioHours = lanroLioHours,
                lanroLioAmount = lanroLioAmount,
                lanroLioAmountWithoutMarkup = lanroLioAmountWithoutMarkup,
                lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = constructorRef
            // This lookup lists the 21 property types in constructor order, then the Int mask and
            // a DefaultConstructorMarker. If PriroDor.Response's parameter list or types change,
            // this list must change with it, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor: Constructor<PriroDor.Response> =
                localConstructorRef
                    ?: PriroDor.Response::class.java.getDeclaredConstructor(
                        Double::class.javaObjectType,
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
                        Boolean::class.javaObjectType,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        CancellationTypeEntity::class.java,
                        RoomDetails.CancelRuleDetail::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .apply {
                            // Stored so that later decodes skip the reflective lookup.
                            this@PriroDor_ResponseJsonAdapter.constructorRef = this
                        }
            // Values go in the same order as the types above. mask0 tells the constructor which
            // parameters to replace with their defaults, and the marker argument is always null.
            return constructor.newInstance(
                grossAmount,
                totalAmount,
                extraPersonAmount,
                totalDiscountAmount,
                totalPaymentAmount,
                totalAmountMarkup,
                totalPaymentAmountWithoutMarkup,
                extraPersonAmountMarkup,
                extraPersonAmountWithoutMarkup,
                roomDiscountDetails,
                itemPrices,
                isInstantBooking,
                cashBackGiftAmount,
                hasNonCashGift,
                cancelRuleType,
                cancelRuleTypeDetails,
                isLanroLio,
                lanroLioHours,
                lanroLioAmount,
                lanroLioAmountWithoutMarkup,
                lanroLioExtraHourlyPrice,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key under its JSON name, so fromJson can read the output back. Null properties
     * go to the delegates; for the boxed and list adapters a null becomes writer.nullValue(),
     * which the writer drops with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: PriroDor.Response?) {
        if (value_ == null) {
            // Null is refused here rather than written; wrap the adapter with nullSafe() to emit a
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grossAmount")
        nullableDoubleAdapter.toJson(writer, value_.grossAmount)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("extraPersonAmount")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonAmount)
        writer.name("totalDiscountAmount")
        // discountAmount and paymentAmount go out under their longer JSON names, the reverse of
        // the renaming in fromJson.
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("totalPaymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.paymentAmount)
        writer.name("totalAmountMarkup")
        nullableDoubleAdapter.toJson(writer, value_.totalAmountMarkup)
        writer.name("totalPaymentAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(
            writer,
            value_.totalPaymentAmountWithoutMarkup
        )
        writer.name("extraPersonAmountMarkup")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonAmountMarkup)
        writer.name("extraPersonAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(
            writer,
            value_.extraPersonAmountWithoutMarkup
        )
        writer.name("roomDiscountDetail")
        nullableListOfNullableDiscountItemAdapter.toJson(
            writer,
            value_.discountItems
        )
        writer.name("itemPrices")
        nullableListOfNullablePriceItemAdapter.toJson(
            writer,
            value_.priceItems
        )
        writer.name("isInstantBooking")
        nullableBooleanAdapter.toJson(writer, value_.isInstantBooking)
        writer.name("cashBackGiftAmount")
        // cashBackPrice is written as "cashBackGiftAmount", the key that fromJson reads it from.
        nullableDoubleAdapter.toJson(writer, value_.cashBackPrice)
        writer.name("hasNonCashGift")
        nullableBooleanAdapter.toJson(writer, value_.hasNonCashGift)
        writer.name("cancelRuleType")
        nullableCancellationTypeEntityAdapter.toJson(
            writer,
            value_.cancellationType
        )
        writer.name("cancelRuleTypeDetails")
        nullableCancelRuleDetailAdapter.toJson(
            writer,
            value_.cancellationTypeDetails
        )
        writer.name("isLanroLio")
        nullableBooleanAdapter.toJson(writer, value_.isLanroLio)
        writer.name("lanroLioHours")
        nullableIntAdapter.toJson(writer, value_.lanroLioHours)
        writer.name("lanroLioAmount")
        nullableDoubleAdapter.toJson(writer, value_.lanroLioAmount)
        writer.name("lanroLioAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(
            writer,
            value_.lanroLioAmountWithoutMarkup
        )
        writer.name("lanroLioExtraHourlyPrice")
        nullableDoubleAdapter.toJson(
            writer,
            value_.lanroLioExtraHourlyPrice
        )
        writer.endObject()
    }

    /**
     * A fixed label that names only the target type, for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PriroDor.Response)"
    }
}
