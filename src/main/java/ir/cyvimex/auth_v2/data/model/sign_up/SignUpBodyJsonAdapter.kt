/*
 * Converts SignUpBody to and from JSON with Moshi. fromJson reads keys in any order into locals
 * and uses a bit mask to record whether companyId appeared. It then builds the object through the
 * normal constructor, or, when companyId is absent, through a cached reflective constructor that
 * applies the default. toJson writes all five keys in a fixed order.
 */
package ir.cyvimex.auth_v2.data.model.sign_up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpBody>() {

    @Volatile
    private var constructorRef: Constructor<SignUpBody>? = null

    /**
     * selectName returns the index in this list, so its order must match the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "password",
        "userName",
        "companyId"
    )

    /**
     * Non-null String adapter: a JSON null comes back as null and is turned into an exception
     * below.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstName")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "companyId")

    override fun fromJson(reader: JsonReader): SignUpBody {
        var firstName: String? = null
        var lastName: String? = null
        var password: String? = null
        var userName: String? = null
        // The placeholder 0L is ignored when companyId is absent, because the constructor then
        // uses its default of 1.
        var companyId: Long = 0L
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                3 -> userName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userName", "userName", reader)
                4 -> {
                    companyId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyId", "companyId", reader)
                    // Clears bit 0x10, the bit for companyId, which is the fifth constructor
                    // parameter.
                    mask0 = mask0 and 0x10.inv()
                }
                else -> {
                    // Unknown keys are skipped along with their values rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when companyId was present. For example, JSON without companyId leaves mask0
        // at -1, not -17, and takes the else branch. Missing strings throw only here, after the
        // whole object has been read.
        if (mask0 == 0x10.inv()) {
            return SignUpBody(
                firstName = firstName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "firstName", "firstName", reader
                ),
                lastName = lastName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "lastName", "lastName", reader
                ),
                password = password ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "password", "password", reader
                ),
                userName = userName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "userName", "userName", reader
                ),
                companyId = companyId
            )
        } else {
            // Missing companyId: let the synthetic defaults constructor fill it in
            val localConstructor: Constructor<SignUpBody> = this.constructorRef
                ?: SignUpBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask0 = -1, the set bit 0x10 makes the constructor use the default companyId of
            // 1; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                userName ?: throw Util.missingProperty("userName", "userName", reader),
                companyId,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; companyId is always written, even when it
     * holds the default.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName"); stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName"); stringAdapter.toJson(writer, value_.lastName)
        writer.name("password"); stringAdapter.toJson(writer, value_.password)
        writer.name("userName"); stringAdapter.toJson(writer, value_.userName)
        writer.name("companyId"); longAdapter.toJson(writer, value_.companyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignUpBody)"
}
