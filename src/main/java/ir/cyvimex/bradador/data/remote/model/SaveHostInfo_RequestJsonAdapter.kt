/*
 * Converts SaveHostInfo.Request to and from JSON; all three of its properties are required.
 * fromJson reads roomId through a Long adapter and both string fields through one shared String
 * adapter, then builds the request with the primary constructor. toJson writes the same three keys
 * in the same order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveHostInfo_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveHostInfo.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "nationalCode",
        "emergencyPhoneNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    /**
     * One non-null String adapter serves both nationalCode and emergencyPhoneNumber. The name
     * passed here only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nationalCode")

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. No property has a default,
     * so there is no mask and no reflective constructor.
     */
    override fun fromJson(reader: JsonReader): SaveHostInfo.Request {
        var roomId: Long? = null
        var nationalCode: String? = null
        var emergencyPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("roomId", "roomId", reader)
                }
                1 -> {
                    // A JSON null, as in "nationalCode":null, throws at once. A missing key throws
                    // only after the object is closed.
                    nationalCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("nationalCode", "nationalCode", reader)
                }
                2 -> {
                    emergencyPhoneNumber = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("emergencyPhoneNumber", "emergencyPhoneNumber",
                                    reader)
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when both roomId and nationalCode are missing, the
        // error reports roomId.
        return SaveHostInfo.Request(roomId = roomId ?: throw Util.missingProperty("roomId",
                                    "roomId", reader),
                nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode",
                        "nationalCode", reader),
                emergencyPhoneNumber = emergencyPhoneNumber ?: throw
                        Util.missingProperty("emergencyPhoneNumber", "emergencyPhoneNumber", reader))
    }

    /**
     * Writes roomId, nationalCode and emergencyPhoneNumber, the same keys fromJson expects, so the
     * output reads back unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: SaveHostInfo.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("nationalCode")
        stringAdapter.toJson(writer, value_.nationalCode)
        writer.name("emergencyPhoneNumber")
        stringAdapter.toJson(writer, value_.emergencyPhoneNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SaveHostInfo.Request").append(')') }
}
