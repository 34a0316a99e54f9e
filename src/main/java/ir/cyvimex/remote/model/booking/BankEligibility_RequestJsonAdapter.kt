/*
 * Converts `BankEligibility.Request` to and from JSON with three tracked keys. `fromJson` clears
 * bit 0, 1 or 2 as each key is read, builds directly when all three appeared, and otherwise calls
 * the reflective default-arguments constructor cached in `constructorRef`. `toJson` writes
 * `nationalCode`, `birthdate` and `bankId` in that order.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BankEligibility_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankEligibility.Request>() {
    /**
     * `selectName` returns 0, 1 or 2 in this order, matching the `when` branches and mask bits 1,
     * 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nationalCode",
        "birthdate",
        "bankId"
    )

    /**
     * This single string adapter serves both `nationalCode` and `birthdate`; `birthdate` is read
     * as a plain string, with no date parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nationalCode")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bankId")

    @Volatile
    private var constructorRef: Constructor<BankEligibility.Request>? = null

    override fun fromJson(reader: JsonReader): BankEligibility.Request {
        var nationalCode: String? = null
        var birthdate: String? = null
        var bankId: Long? = null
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
                    nationalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    birthdate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                // Bit 2 (value 4) tracks `bankId`; `4.inv()` is -5.
                2 -> {
                    bankId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is the mask with bits 0 to 2 cleared. For example, a JSON object without `birthdate`
        // leaves -3 (bits 0 and 2 cleared), so the reflective path applies the null default for
        // it.
        return if (mask0 == -8) {
            BankEligibility.Request(
                nationalCode,
                birthdate,
                bankId
            )
        } else {
            // Missing properties are filled in by the synthetic default-arguments constructor.
            val localConstructor = constructorRef ?: BankEligibility.Request::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The parameter types in the lookup above must match this argument order: three
            // values, the int mask, then the marker passed as null.
            localConstructor.newInstance(
                nationalCode,
                birthdate,
                bankId,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null request instead of writing JSON null; nullable fields inside are written as
     * JSON null, subject to the writer's `serializeNulls` setting.
     */
    override fun toJson(writer: JsonWriter, value: BankEligibility.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nationalCode")
        nullableStringAdapter.toJson(writer, value.nationalCode)
        writer.name("birthdate")
        nullableStringAdapter.toJson(writer, value.birthdate)
        writer.name("bankId")
        nullableLongAdapter.toJson(writer, value.bankId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankEligibility.Request)"
}
