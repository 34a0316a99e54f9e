/*
 * Converts Login.Response to and from a JSON object keyed access_token, token_type and expires_in,
 * mapping those keys to camelCase properties. Two shared adapters handle the two value types.
 * fromJson fills locals and a presence mask, then picks the direct constructor or a cached
 * reflective one that supplies defaults for absent keys. toJson rejects a null value and writes
 * the three keys in table order.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class Login_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Login.Response>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "token_type", "expires_in")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")
    /**
     * A boxed Long adapter, so that expires_in may be JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<Login.Response>? = null

    override fun fromJson(reader: JsonReader): Login.Response {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        // Each read of key n clears bit n from the all-ones starting value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    expiresIn = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, meaning all three keys were read. Example: if only
        // access_token and expires_in are present, the mask is 0xfffffffa; bit 1 remains set, so
        // tokenType takes its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            Login.Response(
                accessToken = accessToken,
                tokenType = tokenType,
                expiresIn = expiresIn,
            )
        } else {
            // expiresIn uses the boxed Long class here to match the nullable Long parameter; the
            // cache is filled on first use.
            val localConstructor: Constructor<Login.Response> = this.constructorRef ?: Login.Response::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                accessToken,
                tokenType,
                expiresIn,
                mask0,
                null
            )
        }
    }

    /**
     * Whether null properties appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Login.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value.tokenType)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Login.Response").append(')') }
}
