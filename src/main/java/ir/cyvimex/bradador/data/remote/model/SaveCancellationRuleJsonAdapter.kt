/*
 * Converts SaveCancellationRule to and from JSON. roomId goes through a Long adapter and the
 * cancelType key through the adapter Moshi supplies for CancellationTypeEntity. Neither property
 * has a default, so fromJson needs no mask and always calls the primary constructor. It fails if
 * either key is absent or null.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.CancellationTypeEntity

class SaveCancellationRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveCancellationRule>() {
    /**
     * selectName returns 0 for roomId and 1 for cancelType, matching the when branches below. Any
     * other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "cancelType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    /**
     * The name "type" is the Kotlin property name and appears only in Moshi's error messages; the
     * JSON key stays cancelType.
     */
    private val cancellationTypeEntityAdapter: JsonAdapter<CancellationTypeEntity> =
        moshi.adapter(CancellationTypeEntity::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SaveCancellationRule {
        var roomId: Long? = null
        var type: CancellationTypeEntity? = null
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
                    // Errors name both the property and the JSON key. For example, an explicit
                    // "cancelType":null reports type and cancelType.
                    type = cancellationTypeEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "cancelType", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, after the whole object has been consumed.
        return SaveCancellationRule(roomId = roomId ?: throw Util.missingProperty("roomId",
                                    "roomId", reader),
                type = type ?: throw Util.missingProperty("type", "cancelType",
                        reader))
    }

    /**
     * Emits the Kotlin property type under the JSON key cancelType, so the output reads back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: SaveCancellationRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("cancelType")
        cancellationTypeEntityAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("SaveCancellationRule").append(')') }
}
