/*
 * Converts CheckVerificationCode.Request to and from a JSON object with the keys userName and
 * code. fromJson reads each key into a local and tracks in a bitmask which keys appeared. It then
 * builds the object directly, or through a cached reflective constructor that supplies defaults
 * for absent keys. toJson writes both keys in a fixed order.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CheckVerificationCode_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckVerificationCode.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userName", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userName")

    @Volatile
    private var constructorRef: Constructor<CheckVerificationCode.Request>? = null

    override fun fromJson(reader: JsonReader): CheckVerificationCode.Request {
        var userName: String? = null
        var code: String? = null
        // Starts with all bits set; reading key n clears bit n, so a set bit marks an absent key.
        // A key sent as JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys (index -1) are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -1 with bits 0 and 1 cleared only when both keys arrived. Example: if
        // only code is present, the mask is 0xfffffffd, so the reflective path fills in the
        // default for userName.
        return if (mask0 == 0xfffffffc.toInt()) {
            CheckVerificationCode.Request(
                userName = userName,
                code = code,
            )
        } else {
            // The constructor is looked up once and cached in constructorRef; the trailing null
            // fills the DefaultConstructorMarker slot.
            val localConstructor: Constructor<CheckVerificationCode.Request> = this.constructorRef ?: CheckVerificationCode.Request::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                userName,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckVerificationCode.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("CheckVerificationCode.Request").append(')') }
}
