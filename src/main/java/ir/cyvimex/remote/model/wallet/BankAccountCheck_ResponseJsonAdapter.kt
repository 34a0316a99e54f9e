/*
 * Maps BankAccountCheck.Response to a JSON object with a single key, value, which fills the
 * property has. fromJson skips unknown keys and tracks whether value appeared in bit 0 of a mask.
 * That bit then chooses the plain constructor or the cached reflective constructor that applies
 * defaults.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.wallet.BankAccountCheck.Response
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class BankAccountCheck_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
    /**
     * Only the name value is matched, so selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "has")
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun fromJson(reader: JsonReader): Response {
        reader.beginObject()
        var has: Boolean? = null
        // A bit still set marks a property missing from the JSON, which then takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    has = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which means value was present, even if it held
        // null.
        return if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Response(has)
        } else {
            // The constructor is found once by its parameter types (Boolean, the int mask and the
            // marker) and then kept in constructorRef.
            val localConstructor: Constructor<Response> = this.constructorRef ?:
            BankAccountCheck.Response::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }

            // Here mask is still -1, so has takes its declared default, which is null.
            localConstructor.newInstance(has, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Response?) {
        // A null Response is refused, and the wrapper from nullSafe() handles null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value.has)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BankAccountCheck.Response").append(')')
    }
}
