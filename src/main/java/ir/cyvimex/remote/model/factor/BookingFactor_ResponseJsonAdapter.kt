/*
 * Converts BookingFactor.Response to and from a JSON object with eighteen keys. It uses one child
 * adapter per value type, plus two list adapters built from parameterized List types. fromJson
 * reads keys in any order into locals and clears one mask bit for each key seen. It then builds
 * the object through the primary constructor when all eighteen keys were present, or otherwise
 * through the reflected defaults constructor cached in constructorRef. toJson writes every
 * property under its JSON name, which differs from the Kotlin name for three of them.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.velrilor.BookingDetail
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Child adapters come from moshi once, at construction. When properties change, keep options, the
 * branch indices, the bits, the all-present constant and both constructor argument lists in the
 * same order.
 */
@Suppress("unused")
class BookingFactor_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingFactor.Response>() {

    /**
     * selectName returns a key's index in this list. Three keys map to differently named
     * properties: personCapacity to personCount, paymentReferenceNumber to paymentReference, and
     * bookingTransactions to transactions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId",
        "roomId",
        "roomImageId",
        "roomTitle",
        "personCapacity",
        "fromDateTime",
        "toDateTime",
        "totalAmount",
        "totalAmountWithoutMarkup",
        "totalPaymentAmount",
        "totalDiscountAmount",
        "paymentReferenceNumber",
        "hostFirstName",
        "hostLastName",
        "bookingTransactions",
        "totalNights",
        "canceledNightsCount",
        "canceledNights",
    )

    /**
     * Shared by bookingId, roomId and roomImageId; the name only labels the lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomTitle")

    /**
     * Shared by personCount, totalNights and canceledNightsCount. Boxed Integer lets a JSON null
     * decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "personCount")

    /**
     * Moshi's built-in adapters do not cover Date, so the Moshi instance must supply one. The
     * lookup runs when this adapter is constructed, so a missing Date adapter fails here rather
     * than on the first parse.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "fromDateTime")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded by the
     * FactorTransaction adapter. A raw List class would lose the element type.
     */
    private val nullableListOfFactorTransactionAdapter:
            JsonAdapter<List<FactorTransaction>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FactorTransaction::class.java
            ),
            emptySet(), "transactions"
        )

    /**
     * Uses the same pattern for canceledNights, whose entries are BookingDetail.Response.PriceItem
     * objects.
     */
    private val nullableListOfPriceItemAdapter:
            JsonAdapter<List<BookingDetail.Response.PriceItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingDetail.Response.PriceItem::class.java
            ),
            emptySet(), "canceledNights"
        )

    @Volatile
    private var constructorRef: Constructor<BookingFactor.Response>? = null

    override fun fromJson(reader: JsonReader): BookingFactor.Response {
        // Each property read clears its bit; the defaults constructor fills in the rest.
        var mask = -1

        reader.beginObject()

        var bookingId: Long? = null
        var roomId: Long? = null
        var roomImageId: Long? = null
        var roomTitle: String? = null
        var personCount: Int? = null
        var fromDateTime: Date? = null
        var toDateTime: Date? = null
        var totalAmount: Double? = null
        var totalAmountWithoutMarkup: Double? = null
        var totalPaymentAmount: Double? = null
        var totalDiscountAmount: Double? = null
        // Named after the JSON key, but later passed into the paymentReference parameter.
        var paymentReferenceNumber: String? = null
        var hostFirstName: String? = null
        var hostLastName: String? = null
        var transactions: List<FactorTransaction>? = null
        var totalNights: Int? = null
        var canceledNightsCount: Int? = null
        var canceledNights: List<BookingDetail.Response.PriceItem>? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value, and its bit
        // stays clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    roomImageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    roomTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    personCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // Parsing is left to the Date adapter moshi supplied, so its format rules
                    // decide which strings are accepted.
                    fromDateTime = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    toDateTime = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    totalAmountWithoutMarkup = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    totalPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    totalDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    paymentReferenceNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    hostFirstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    hostLastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    // An absent list stays null rather than empty. A JSON null also yields null
                    // but still clears the bit.
                    transactions = nullableListOfFactorTransactionAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    totalNights = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    canceledNightsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    canceledNights = nullableListOfPriceItemAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
            }
        }

        reader.endObject()

        // 0xfffc0000 is -1 with the low eighteen bits cleared (-1 & ~0x3FFFF), reached only when
        // every key was seen. A payload without canceledNightsCount and canceledNights leaves bits
        // 0x10000 and 0x20000 set, so mask is 0xffff0000 and the defaults path runs. Every default
        // is null, so the result matches what the direct call would give.
        return if (mask == 0xfffc0000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            BookingFactor.Response(
                bookingId,
                roomId,
                roomImageId,
                roomTitle,
                personCount,
                fromDateTime,
                toDateTime,
                totalAmount,
                totalAmountWithoutMarkup,
                totalPaymentAmount,
                totalDiscountAmount,
                paymentReferenceNumber,
                hostFirstName,
                hostLastName,
                transactions,
                totalNights,
                canceledNightsCount,
                canceledNights
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // These are erased JVM types matching the defaults constructor's signature. Both
                // lists appear as List::class.java, and Int, Long and Double appear as boxed
                // classes. The primitive int mask and the marker class come last.
                localConstructor = BookingFactor.Response::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Date::class.java,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // A set bit in mask makes the constructor use that parameter's default, so values in
            // unread locals are ignored. The final null fills the marker slot.
            localConstructor.newInstance(
                bookingId,
                roomId,
                roomImageId,
                roomTitle,
                personCount,
                fromDateTime,
                toDateTime,
                totalAmount,
                totalAmountWithoutMarkup,
                totalPaymentAmount,
                totalDiscountAmount,
                paymentReferenceNumber,
                hostFirstName,
                hostLastName,
                transactions,
                totalNights,
                canceledNightsCount,
                canceledNights,
                mask,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookingFactor.Response?) {
        // Only non-null values are accepted here, and callers who must write null wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in declaration order under their JSON names, so output read back by
        // fromJson restores the same properties. Whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("roomImageId")
        nullableLongAdapter.toJson(writer, value.roomImageId)
        writer.name("roomTitle")
        nullableStringAdapter.toJson(writer, value.roomTitle)
        // Written as personCapacity, the key fromJson maps back to personCount.
        writer.name("personCapacity")
        nullableIntAdapter.toJson(writer, value.personCount)
        writer.name("fromDateTime")
        nullableDateAdapter.toJson(writer, value.fromDateTime)
        writer.name("toDateTime")
        nullableDateAdapter.toJson(writer, value.toDateTime)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("totalAmountWithoutMarkup")
        nullableDoubleAdapter.toJson(writer, value.totalAmountWithoutMarkup)
        writer.name("totalPaymentAmount")
        nullableDoubleAdapter.toJson(writer, value.totalPaymentAmount)
        writer.name("totalDiscountAmount")
        nullableDoubleAdapter.toJson(writer, value.totalDiscountAmount)
        writer.name("paymentReferenceNumber")
        // Written as paymentReferenceNumber, the key fromJson maps back to paymentReference.
        nullableStringAdapter.toJson(writer, value.paymentReference)
        writer.name("hostFirstName")
        nullableStringAdapter.toJson(writer, value.hostFirstName)
        writer.name("hostLastName")
        nullableStringAdapter.toJson(writer, value.hostLastName)
        // Written as bookingTransactions, the key fromJson maps back to transactions.
        writer.name("bookingTransactions")
        nullableListOfFactorTransactionAdapter.toJson(writer, value.transactions)
        writer.name("totalNights")
        nullableIntAdapter.toJson(writer, value.totalNights)
        writer.name("canceledNightsCount")
        nullableIntAdapter.toJson(writer, value.canceledNightsCount)
        writer.name("canceledNights")
        nullableListOfPriceItemAdapter.toJson(writer, value.canceledNights)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingFactor.Response)"
}
