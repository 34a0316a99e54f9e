/*
 * Reads and writes HostingAlertModel as a JSON object of six optional keys, decoding each through
 * a nullable adapter fetched once from Moshi. fromJson clears one mask bit for each key it sees.
 * It calls the plain constructor only when all six appeared, and otherwise calls the defaults
 * constructor through reflection, cached in constructorRef. Every default in the model is null, so
 * both paths give the same field values for missing keys.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

class HostingAlertModelJsonAdapter(moshi: Moshi) : JsonAdapter<HostingAlertModel>() {

    /**
     * The position here is both the selectName result and the mask bit. Keys are case-sensitive,
     * and amount is read from hostShareAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId", "roomTitle", "fromDateTime", "toDateTime", "hostShareAmount", "personCount"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomTitle")

    /**
     * The Moshi instance needs an adapter registered for Date, and the lookup happens here while
     * this adapter is built, so a missing one fails at construction. The same adapter serves both
     * fromDateTime and toDateTime.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "fromDateTime")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * Moshi's Int adapter rejects a fractional or out-of-range number with a JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "personCount")

    @Volatile
    private var constructorRef: Constructor<HostingAlertModel>? = null

    override fun fromJson(reader: JsonReader): HostingAlertModel {
        reader.beginObject()
        // Each cleared bit marks a parameter that was present in the JSON.
        var mask = -1
        var bookingId: Long? = null
        var roomTitle: String? = null
        var fromDateTime: Date? = null
        var toDateTime: Date? = null
        var amount: Double? = null
        var personCount: Int? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value. A repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    roomTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    fromDateTime = nullableDateAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    toDateTime = nullableDateAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    personCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and -33
                }
            }
        }
        reader.endObject()
        // -64 has the low six bits clear. Example: with only bookingId and roomTitle present, mask
        // is -1 and -2 and -3, which gives -4, so bits 2 to 5 are still set and the reflective
        // path runs.
        return if (mask == -64) {
            HostingAlertModel(
                bookingId = bookingId,
                roomTitle = roomTitle,
                fromDateTime = fromDateTime,
                toDateTime = toDateTime,
                amount = amount,
                personCount = personCount
            )
        } else {
            // Missing fields: use the synthetic constructor that applies the defaults.
            val localConstructor =
                constructorRef ?: HostingAlertModel::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the constructor which parameters to replace with their defaults, and
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                bookingId, roomTitle, fromDateTime, toDateTime, amount, personCount, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HostingAlertModel?) {
        // Null models are refused; wrap this adapter with nullSafe() to allow them.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("roomTitle")
        nullableStringAdapter.toJson(writer, value.roomTitle)
        writer.name("fromDateTime")
        nullableDateAdapter.toJson(writer, value.fromDateTime)
        writer.name("toDateTime")
        nullableDateAdapter.toJson(writer, value.toDateTime)
        writer.name("hostShareAmount")
        // amount is written under hostShareAmount, the same key fromJson reads, so a round trip
        // keeps the value.
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("personCount")
        nullableIntAdapter.toJson(writer, value.personCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HostingAlertModel)"
}
