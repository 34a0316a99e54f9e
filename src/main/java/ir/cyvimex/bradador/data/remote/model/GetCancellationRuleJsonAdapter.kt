/*
 * Converts GetCancellationRule to and from a JSON object whose only key, "cancelType", holds the
 * value of the type property. The value itself is handed to Moshi's adapter for
 * CancellationTypeEntity. Reading records in a bit mask whether the key appeared. If it did, the
 * constructor is called directly; otherwise a reflectively found defaults constructor is used, so
 * the property keeps its declared default.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.CancellationTypeEntity
import java.lang.reflect.Constructor

class GetCancellationRuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCancellationRule>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cancelType")

    private val nullableCancellationTypeEntityAdapter: JsonAdapter<CancellationTypeEntity?> = moshi.adapter(
        CancellationTypeEntity::class.java,
        emptySet(),
        "type",
    )

    @Volatile
    private var constructorRef: Constructor<GetCancellationRule>? = null

    override fun fromJson(reader: JsonReader): GetCancellationRule {
        reader.beginObject()
        var cancelType: CancellationTypeEntity? = null
        // All bits start set. Bit 0 is cleared when "cancelType" is read, even if its value is
        // JSON null, and a repeated key just overwrites cancelType.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type
                    cancelType = nullableCancellationTypeEntityAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when bit 0 was cleared, so an object without "cancelType", such as
        // {}, takes the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return GetCancellationRule(
                type = cancelType,
            )
        } else {
            val localConstructor: Constructor<GetCancellationRule> = this.constructorRef ?:
            GetCancellationRule::class.java.getDeclaredConstructor(
                CancellationTypeEntity::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // Kotlin's defaults constructor fills each parameter whose mask bit is still set with
            // its declared default, ignoring the cancelType passed here; the trailing null fills
            // the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                cancelType,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetCancellationRule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelType")
        nullableCancellationTypeEntityAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetCancellationRule").append(')')
    }
}
