/*
 * Reads and writes `ApplyGiftCard.Response`, whose only JSON key, `resultMessage`, feeds the
 * `result` property. `fromJson` tracks presence of that one key in `mask0`, builds directly when
 * it was seen, and otherwise uses the cached default-arguments constructor. `toJson` writes the
 * single key back under its JSON name.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApplyGiftCard_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplyGiftCard.Response>() {
    /**
     * The JSON name differs from the Kotlin property `result`, so matching uses `resultMessage`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultMessage")

    /**
     * The last argument names the property `result`, not the JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<ApplyGiftCard.Response>? = null

    override fun fromJson(reader: JsonReader): ApplyGiftCard.Response {
        var resultMessage: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    resultMessage = nullableStringAdapter.fromJson(reader)
                    // Assigning `1.inv()` (-2) directly gives the same result as ANDing with -1,
                    // since no other bit is tracked.
                    mask0 = 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even if its value was null. Otherwise the mask stays -1
        // and the default is applied.
        return if (mask0 == -2) {
            ApplyGiftCard.Response(
                resultMessage
            )
        } else {
            // Missing properties are filled in by the synthetic default-arguments constructor.
            val localConstructor = constructorRef ?: ApplyGiftCard.Response::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the default-arguments constructor layout: the value, the mask of
            // properties to default, then a null marker.
            localConstructor.newInstance(
                resultMessage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApplyGiftCard.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The value of `result` is written under the key `resultMessage`, mirroring the name used
        // when reading.
        writer.name("resultMessage")
        nullableStringAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplyGiftCard.Response)"
}
