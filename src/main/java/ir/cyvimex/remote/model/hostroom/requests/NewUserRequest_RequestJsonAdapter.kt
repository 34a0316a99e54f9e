/*
 * Reads and writes NewUserRequest.Request as a JSON object whose only mapped keys are referenceId
 * and userRequestType. fromJson reads the keys in any order into nullable locals, then builds the
 * object or throws if a key was missing or null. toJson always writes both keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewUserRequest_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewUserRequest.Request>() {

    /**
     * selectName below returns each name's index in this list, so the list order must match the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referenceId", "userRequestType")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "roomId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userRequestType")

    override fun fromJson(reader: JsonReader): NewUserRequest.Request {
        var referenceId: Long? = null
        var userRequestType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both fields are non-null, so an explicit JSON null fails here, and the error
                // names both the property and the JSON key.
                0 -> referenceId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roomId",
                        "referenceId",
                        reader
                    )

                1 -> userRequestType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userRequestType",
                        "userRequestType",
                        reader
                    )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that throws a missing-property
        // error.
        return NewUserRequest.Request(
            roomId = referenceId ?: throw Util.missingProperty(
                "roomId",
                "referenceId",
                reader
            ),
            userRequestType = userRequestType ?: throw Util.missingProperty(
                "userRequestType",
                "userRequestType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: NewUserRequest.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referenceId")
        longAdapter.toJson(writer, value.roomId)
        writer.name("userRequestType")
        stringAdapter.toJson(writer, value.userRequestType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewUserRequest.Request)"
}
