/*
 * Converts RejectBookingTicket.Request to and from a JSON object with the keys bookingId, reason
 * and changingWay, where the reason key feeds the reasonId property. fromJson reads the keys in
 * any order into locals and records in mask0 whether changingWay arrived. It then builds the
 * object either directly or through a cached reflective constructor that fills in the missing
 * value. toJson writes the three keys back in a fixed order.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RejectBookingTicket_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RejectBookingTicket.Request>() {
    /**
     * Index order here is what selectName returns and must match the branches in fromJson: 0
     * bookingId, 1 reason, 2 changingWay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "reason",
            "changingWay")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "bookingId")

    /**
     * One String adapter serves both reasonId and changingWay.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reasonId")

    /**
     * Caches the defaults-taking constructor; concurrent first calls may each look it up and store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RejectBookingTicket.Request>? = null

    override fun fromJson(reader: JsonReader): RejectBookingTicket.Request {
        var bookingId: Long? = null
        var reasonId: String? = null
        var changingWay: String? = null
        // Bits start all set and only bit 2, for changingWay, is ever cleared, so -1 AND
        // 0xFFFFFFFB yields the 0xFFFFFFFB that the check after the loop expects.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key only fails after the
                    // loop through missingProperty.
                    bookingId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
                            "bookingId", reader)
                }
                1 -> {
                    reasonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonId",
                            "reason", reader)
                }
                2 -> {
                    changingWay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changingWay",
                            "changingWay", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return RejectBookingTicket.Request(bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
                    reasonId ?: throw Util.missingProperty("reasonId", "reason", reader), changingWay!!)
        } else {
            // Reached when changingWay was absent: the still-set bit 2 in mask0 tells this
            // constructor to use the declared default for it, and the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<RejectBookingTicket.Request> = this.constructorRef
                    ?: RejectBookingTicket.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
                    reasonId ?: throw Util.missingProperty("reasonId", "reason", reader), changingWay, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RejectBookingTicket.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        longAdapter.toJson(writer, value.bookingId)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reasonId)
        writer.name("changingWay")
        stringAdapter.toJson(writer, value.changingWay)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("RejectBookingTicket.Request")
            append(')')
        }
}
