/*
 * Converts HostingFactor.Response to and from a JSON object with eighteen keys through Moshi.
 * Reading walks the object once. It maps each key to a local variable by its index in options,
 * using one delegate adapter per value type, and clears a bit in mask0 for each key it sees. The
 * finished mask then picks between the primary constructor and a default-arguments constructor,
 * which is looked up by reflection and cached in constructorRef. Writing emits the same keys in
 * the same order. Some JSON keys differ from the property names they fill: personCapacity fills
 * personCount, fromDate and toDate fill fromDateTime and toDateTime, and bookingTransactions fills
 * transactions.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.velrilor.BookingDetail
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as ConstructorMarkers

class HostingFactor_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HostingFactor.Response>() {
    /**
     * selectName returns a key's position in this list. That position must match both the when
     * branch in fromJson and the bit that branch clears, so renaming or reordering a key means
     * changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "roomId", "roomImageId", "roomTitle",
            "personCapacity", "fromDate", "toDate", "totalAmount", "totalAmountWithoutMarkup",
            "totalPaymentAmount", "discountAmount", "hostShareAmount", "guestFirstName",
            "guestLastName", "bookingTransactions", "totalNights", "canceledNightsCount",
            "canceledNights")

    /**
     * One delegate per value type is shared by every property of that type; this one serves
     * bookingId, roomId and roomImageId. The trailing string is only the property label passed
     * along with the lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "roomTitle")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "personCount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "fromDateTime")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "totalAmount")

    /**
     * Handles the bookingTransactions array as a List of FactorTransaction whose element adapter
     * comes from moshi. A JSON null yields a null list rather than an empty one.
     */
    private val nullableListOfNullableFactorTransactionAdapter:
            JsonAdapter<List<FactorTransaction>?> =
            moshi.adapter<List<FactorTransaction>?>(Types.newParameterizedType(List::class.java,
            FactorTransaction::class.java), emptySet(), "transactions")

    private val nullableListOfPriceItemAdapter: JsonAdapter<List<BookingDetail.Response.PriceItem>?> =
            moshi.adapter<List<BookingDetail.Response.PriceItem>?>(Types.newParameterizedType(List::class.java,
            BookingDetail.Response.PriceItem::class.java), emptySet(), "canceledNights")

    @Volatile
    private var constructorRef: Constructor<HostingFactor.Response>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(HostingFactor.Response)")
    }

    /**
     * The reader must be positioned at the start of an object, and the whole object is consumed. A
     * bare JSON null fails in beginObject unless this adapter is wrapped with nullSafe().
     */
    override fun fromJson(reader: JsonReader): HostingFactor.Response {
        var bookingId: Long? = null
        var roomId: Long? = null
        var roomImageId: Long? = null
        var roomTitle: String? = null
        var personCapacity: Int? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var totalAmount: Double? = null
        var totalAmountWithoutMarkup: Double? = null
        var totalPaymentAmount: Double? = null
        var discountAmount: Double? = null
        var hostShareAmount: Double? = null
        var guestFirstName: String? = null
        var guestLastName: String? = null
        var bookingTransactions: List<FactorTransaction>? = null
        var totalNights: Int? = null
        var canceledNightsCount: Int? = null
        var canceledNights: List<BookingDetail.Response.PriceItem>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, so extra fields do
            // not fail the read. A repeated key overwrites the earlier value and clears the same
            // bit again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null still clears its bit. An explicit null is
                    // therefore passed through as a real argument, while an absent key leaves its
                    // bit set.
                    bookingId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    roomId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    roomImageId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    roomTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // The JSON key personCapacity fills the constructor parameter personCount. The
                    // local variable keeps the JSON name.
                    personCapacity = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    fromDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    toDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    totalAmountWithoutMarkup = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    totalPaymentAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    discountAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    hostShareAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    guestFirstName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    guestLastName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // The local bookingTransactions is later passed as the transactions argument.
                    bookingTransactions =
                            this.nullableListOfNullableFactorTransactionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    totalNights = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    canceledNightsCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    canceledNights = this.nullableListOfPriceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        // endObject consumes the closing brace before either construction path runs.
        reader.endObject()
        // All 18 properties were present, so the primary constructor can be used.
        if (mask0 == 0xfffc0000.toInt()) {
            // Worked example: with every key seen, mask0 starts at -1 and loses bits 0 through 17,
            // leaving 0xfffc0000. This direct call needs no reflection, and each JSON null arrives
            // as an explicit null argument.
            return HostingFactor.Response(
                    bookingId = bookingId,
                    roomId = roomId,
                    roomImageId = roomImageId,
                    roomTitle = roomTitle,
                    personCount = personCapacity,
                    fromDateTime = fromDate,
                    toDateTime = toDate,
                    totalAmount = totalAmount,
                    totalAmountWithoutMarkup = totalAmountWithoutMarkup,
                    totalPaymentAmount = totalPaymentAmount,
                    discountAmount = discountAmount,
                    hostShareAmount = hostShareAmount,
                    guestFirstName = guestFirstName,
                    guestLastName = guestLastName,
                    transactions = bookingTransactions,
                    totalNights = totalNights,
                    canceledNightsCount = canceledNightsCount,
                    canceledNights = canceledNights
            )
        } else {
            // Worked example: if only bookingId and roomId arrive, mask0 ends as 0xfffffffc, so
            // bits 2 through 17 stay set. The Kotlin default-arguments constructor reads each set
            // bit as "use the declared default for this parameter". Its signature is the eighteen
            // property types followed by a primitive Int mask and the marker type, so it must be
            // updated whenever a property's type or position changes.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HostingFactor.Response> = this.constructorRef ?:
                    HostingFactor.Response::class.java.getDeclaredConstructor(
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
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order. Where a parameter declares a
            // default and its bit is set, the constructor uses that default instead of the null
            // passed here. The final null fills the marker slot.
            return localConstructor.newInstance(
                    bookingId,
                    roomId,
                    roomImageId,
                    roomTitle,
                    personCapacity,
                    fromDate,
                    toDate,
                    totalAmount,
                    totalAmountWithoutMarkup,
                    totalPaymentAmount,
                    discountAmount,
                    hostShareAmount,
                    guestFirstName,
                    guestLastName,
                    bookingTransactions,
                    totalNights,
                    canceledNightsCount,
                    canceledNights,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all eighteen keys in a fixed order whatever their values. Null properties go through
     * the nullable delegates, and the writer's serializeNulls setting decides whether those keys
     * appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: HostingFactor.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        this.nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("roomId")
        this.nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("roomImageId")
        this.nullableLongAdapter.toJson(writer, value.roomImageId)
        writer.name("roomTitle")
        this.nullableStringAdapter.toJson(writer, value.roomTitle)
        // Each property is written under the JSON key that fromJson reads for it. A full write
        // therefore reads back through the direct-constructor path.
        writer.name("personCapacity")
        this.nullableIntAdapter.toJson(writer, value.personCount)
        writer.name("fromDate")
        this.nullableDateAdapter.toJson(writer, value.fromDateTime)
        writer.name("toDate")
        this.nullableDateAdapter.toJson(writer, value.toDateTime)
        writer.name("totalAmount")
        this.nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("totalAmountWithoutMarkup")
        this.nullableDoubleAdapter.toJson(writer, value.totalAmountWithoutMarkup)
        writer.name("totalPaymentAmount")
        this.nullableDoubleAdapter.toJson(writer, value.totalPaymentAmount)
        writer.name("discountAmount")
        this.nullableDoubleAdapter.toJson(writer, value.discountAmount)
        writer.name("hostShareAmount")
        this.nullableDoubleAdapter.toJson(writer, value.hostShareAmount)
        writer.name("guestFirstName")
        this.nullableStringAdapter.toJson(writer, value.guestFirstName)
        writer.name("guestLastName")
        this.nullableStringAdapter.toJson(writer, value.guestLastName)
        // transactions is written under bookingTransactions, matching the read side.
        writer.name("bookingTransactions")
        this.nullableListOfNullableFactorTransactionAdapter.toJson(writer, value.transactions)
        writer.name("totalNights")
        this.nullableIntAdapter.toJson(writer, value.totalNights)
        writer.name("canceledNightsCount")
        this.nullableIntAdapter.toJson(writer, value.canceledNightsCount)
        writer.name("canceledNights")
        this.nullableListOfPriceItemAdapter.toJson(writer, value.canceledNights)
        writer.endObject()
    }
}
