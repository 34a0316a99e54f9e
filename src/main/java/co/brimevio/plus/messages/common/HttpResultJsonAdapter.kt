package co.brimevio.plus.messages.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HttpResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HttpResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "message_id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Cached after the first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HttpResult>? = null

    override fun fromJson(reader: JsonReader): HttpResult {
        var status: Int? = null
        var message: String? = null
        var messageId: String? = null
        // Bit 1 (2) tracks message and bit 2 (4) tracks messageId, and a cleared bit means the
        // value was read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here, while an absent status fails after the loop as
                    // a missing property.
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Limit the mask
                    mask = mask and 2.inv()
                }
                2 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    // Limit the mask
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, so both optional fields were read.
        if (mask == -7) {
            return HttpResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                message = message,
                messageId = messageId
            )
        } else {
            // With only message present the mask is -3, so messageId takes its default. The
            // trailing null fills the marker slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HttpResult> = constructorRef ?:
            HttpResult::class.java.getDeclaredConstructor(
                java.lang.Integer.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                message,
                messageId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HttpResult?) {
        // A null value is rejected, so callers must wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("message_id")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HttpResult)"
}
