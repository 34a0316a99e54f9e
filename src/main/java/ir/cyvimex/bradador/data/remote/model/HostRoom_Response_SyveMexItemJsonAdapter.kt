/*
 * Converts between a JSON object and HostRoom.Response.SyveMexItem through Moshi. fromJson
 * collects each recognised key into a local variable, using a boxed Long, String or Boolean
 * adapter taken from Moshi at construction, and tracks in a bit mask which keys appeared. It then
 * uses the plain constructor when all three keys appeared, and otherwise a reflective constructor
 * that fills absent fields with their declared defaults. toJson writes all three keys in a fixed
 * order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SyveMexItem under the JSON keys "ruleId", "text" and "value". Any other key is
 * skipped on read, so extra server fields do not fail parsing.
 */
@Suppress("unused", "UNCHECKED_CAST", "RedundantNullableReturnType")
class HostRoom_Response_SyveMexItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostRoom.Response.SyveMexItem>() {
    /**
     * selectName returns these indices (0 ruleId, 1 text, 2 value). The when branches and the mask
     * bits in fromJson depend on them, so the order here and there must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ruleId", "text", "value")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "ruleId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "has"
    )

    @Volatile
    private var constructorRef: Constructor<HostRoom.Response.SyveMexItem>? = null

    override fun fromJson(reader: JsonReader): HostRoom.Response.SyveMexItem? {
        var ruleId: Long? = null
        var text: String? = null
        var value: Boolean? = null

        // All bits start set, and reading a key clears its bit (1, 2 or 4). A key sent as JSON
        // null still clears its bit, so that field becomes null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ruleId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when the low three bits are cleared, meaning every key
        // was read. Example: if only "text" arrives, mask0 is 0xFFFFFFFD, so the reflective branch
        // runs and ruleId and value keep their defaults.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            HostRoom.Response.SyveMexItem(
                ruleId = ruleId,
                text = text,
                value = value
            )
        } else {
            // The lookup is cached in constructorRef. A concurrent first call may look it up twice
            // and store the same constructor.
            val localConstructor: Constructor<HostRoom.Response.SyveMexItem> =
                this.constructorRef ?:
                HostRoom.Response.SyveMexItem::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // In the mask passed here, set bits mark the parameters that take their defaults. The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                ruleId, text, value,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HostRoom.Response.SyveMexItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ruleId")
        nullableLongAdapter.toJson(writer, value.ruleId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("HostRoom.Response.SyveMexItem")
        append(')')
    }
}
