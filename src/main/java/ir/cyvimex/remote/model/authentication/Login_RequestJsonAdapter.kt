/*
 * Converts Login.Request to and from a JSON object with the keys password, clientId, clientSecret
 * and userName. fromJson matches each key to its index in the options table, stores the value in a
 * local and clears a per-key bit in a mask. The mask then selects either the plain constructor or
 * a cached reflective one that applies defaults for missing keys. toJson writes all four keys in
 * the same order as the table.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class Login_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Login.Request>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("password", "clientId", "clientSecret", "userName")

    /**
     * One nullable String adapter serves all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "password")

    @Volatile
    private var constructorRef: Constructor<Login.Request>? = null

    override fun fromJson(reader: JsonReader): Login.Request {
        var password: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var userName: String? = null
        // Bit n stays set until the key at options index n is read; a duplicated key overwrites
        // the earlier value and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // selectName returns -1 for names outside the table; those names and their
                    // values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 through 3 are all cleared. Example: if only password and
        // userName are present, the mask is -1 & 0xfffffffe & 0xfffffff7 = 0xfffffff6, so bits 1
        // and 2 ask the constructor for the clientId and clientSecret defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            Login.Request(
                password = password,
                clientId = clientId,
                clientSecret = clientSecret,
                userName = userName,
            )
        } else {
            // The four String parameters, the Int mask and the DefaultConstructorMarker must match
            // the declared constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Login.Request> = this.constructorRef ?: Login.Request::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                password,
                clientId,
                clientSecret,
                userName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Login.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.name("clientSecret")
        nullableStringAdapter.toJson(writer, value.clientSecret)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Login.Request").append(')') }
}
