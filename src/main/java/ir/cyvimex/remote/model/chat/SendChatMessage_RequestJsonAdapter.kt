/*
 * Reads and writes SendChatMessage.Request as a JSON object with the keys bookingId and message.
 * Neither property is nullable or has a default. So fromJson rejects an explicit JSON null as soon
 * as it is read, and rejects a missing key after the object closes. Both failures raise a
 * JsonDataException naming the property and the reader path. toJson writes both keys in order.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.chat.SendChatMessage.Request
import com.squareup.moshi.internal.Util as ConstructorMarkers

class SendChatMessage_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Request>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId",
        "message"
    )

    /**
     * In Kotlin, Long::class.java is the primitive long type, which matches the non-null
     * bookingId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "bookingId"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message"
        )

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(SendChatMessage.Request)") }

    override fun fromJson(reader: JsonReader): Request {
        reader.beginObject()
        // The locals start as null so that a key that never appeared can be told apart from a
        // value that was read, until the final checks.
        var bookingId: Long? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Example: {"bookingId": null} fails right here through unexpectedNull. By
                    // contrast, {} only fails at the missingProperty check after endObject.
                    bookingId = longAdapter.fromJson(reader) ?: throw ConstructorMarkers.unexpectedNull(
                        "bookingId",
                        "bookingId",
                        reader
                    )
                }

                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw ConstructorMarkers.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }

            }
        }
        reader.endObject()
        // Unknown keys were skipped, so {"bookingId":5,"message":"hi","x":1} still yields
        // Request(5, "hi").
        return Request(
            bookingId ?: throw ConstructorMarkers.missingProperty("bookingId", "bookingId", reader),
            message ?: throw ConstructorMarkers.missingProperty("message", "message", reader)
        )
    }

    /**
     * Only a non-null Request can be written. Both fields are non-null, so both keys always carry
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: Request?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bookingId")
        longAdapter.toJson(writer, value_.bookingId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
