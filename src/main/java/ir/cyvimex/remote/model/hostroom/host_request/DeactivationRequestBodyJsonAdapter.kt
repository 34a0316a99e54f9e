/*
 * Reads and writes DeactivationRequestBody as a JSON object with the keys referenceId,
 * userRequestType and note. fromJson walks the object and stores each matched value in a local
 * nullable variable. Once the object is closed, it constructs the body or throws for the first
 * required value that never arrived. toJson emits the same three keys in order and refuses a null
 * body.
 */
package ir.cyvimex.remote.model.hostroom.host_request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeactivationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeactivationRequestBody>() {
    /**
     * Index positions here drive the when branches below: referenceId is 0, userRequestType is 1
     * and note is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "referenceId", "userRequestType",
        "note"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "requestId"
    )

    /**
     * userRequestType and note share this string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "userRequestType"
    )

    override fun fromJson(reader: JsonReader): DeactivationRequestBody {
        var requestId: Long? = null
        var requestType: String? = null
        var note: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once rather than being left for the missing
                // check, so null and absent give different errors.
                0 -> requestId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("requestId", "referenceId", reader)

                1 -> requestType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "userRequestType",
                        "userRequestType", reader
                    )

                2 -> note = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("note", "note", reader)

                -1 -> {
                    // A -1 result means the key is unrecognised. Its name is still pending, so
                    // skipName and then skipValue drop the whole entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis checks run in argument order, so when several keys are missing, the error
        // reports referenceId first.
        return DeactivationRequestBody(
            requestId = requestId ?: throw missingProperty("requestId", "referenceId", reader),
            userRequestType = requestType
                ?: throw missingProperty("userRequestType", "userRequestType", reader),
            note = note ?: throw missingProperty("note", "note", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeactivationRequestBody?) {
        // A null body cannot be written directly. Callers needing null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("referenceId")
        longAdapter.toJson(writer, value_.requestId)
        writer.name("userRequestType")
        stringAdapter.toJson(writer, value_.userRequestType)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    /**
     * 45 is the exact label length: 21 characters of prefix, 23 of class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeactivationRequestBody").append(')')
    }
}
