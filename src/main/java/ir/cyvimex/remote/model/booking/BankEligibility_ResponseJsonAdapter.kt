/*
 * Converts BankEligibility.Response to and from a JSON object with one optional "isEligible"
 * field, using Moshi. Reading collects that field through a nullable Boolean adapter and skips
 * every other name. It then builds the response with the plain constructor when the key was
 * present. When the key was absent, it uses a reflected default-aware constructor so the declared
 * default applies. Writing always emits the key, even when its value is null, and rejects a null
 * response.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class BankEligibility_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankEligibility.Response>() {

    /**
     * selectName returns 0 for "isEligible" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEligible")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEligible")

    /**
     * Volatile so a constructor found on one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BankEligibility.Response>? = null

    override fun fromJson(reader: JsonReader): BankEligibility.Response {
        reader.beginObject()
        var isEligibleValue: Boolean? = null

        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var maskValue = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEligibleValue = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was present, even with a JSON null:
                    // {"isEligible":null} gives mask -2 and Response(null), while {} keeps -1.
                    maskValue = -2
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (maskValue == -2) {
            BankEligibility.Response(isEligibleValue)
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The synthetic constructor takes the value, a bitmask and a marker; each set bit
                // makes Kotlin use that parameter's default.
                localConstructorRef = BankEligibility.Response::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                constructorRef = localConstructorRef
            }
            // With mask -1 every bit is set, so the null isEligibleValue is ignored and the
            // default is used.
            localConstructorRef.newInstance(isEligibleValue, maskValue, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BankEligibility.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEligible")
        nullableBooleanAdapter.toJson(writer, value.isEligible)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankEligibility.Response)"
}
