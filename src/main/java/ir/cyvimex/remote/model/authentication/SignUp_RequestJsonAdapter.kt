/*
 * Converts SignUp.Request to and from a JSON object with the keys firstName, lastName, password,
 * userName and companyId, using Moshi. fromJson reads the keys in any order into locals and
 * records in a bit mask which keys appeared. When all five appeared it calls the plain
 * constructor; otherwise it calls a defaults constructor found by reflection, which is cached in
 * constructorRef after the first lookup. toJson writes the same five keys in a fixed order, and
 * both directions share delegate adapters built once from the Moshi instance.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class SignUp_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUp.Request>() {
    @Volatile
    private var constructorRef: Constructor<SignUp.Request>? = null

    /**
     * The position of each name is the index selectName returns. fromJson ties that index to a
     * mask bit and a constructor argument, so reordering names means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "lastName", "password", "userName", "companyId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet<Annotation?>(), "firstName"
    )

    /**
     * This is a primitive long adapter, so companyId never holds null and fromJson rejects a JSON
     * null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet<Annotation?>(),
        "companyId"
    )

    override fun fromJson(reader: JsonReader): SignUp.Request {
        var firstName: String? = null
        var lastName: String? = null
        var password: String? = null
        var userName: String? = null
        // Starts at 0L only so the local has a value. When companyId is absent its mask bit stays
        // set, and the defaults constructor ignores this value and uses its own default.
        var companyId =0L
        // Each field read clears its bit; fields left set take the constructor's defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    firstName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    password = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A JSON null for companyId throws here instead of being stored, because the
                    // property is a non-null Long.
                    companyId = this.longAdapter.fromJson(reader) ?: throw ConstructorMarkers.unexpectedNull("companyId", "companyId", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra fields in the body don't
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared. Example: JSON with
        // only firstName and companyId gives mask = -1 and not 1 and not 0x10 = -18, so control
        // falls through to the defaults constructor.
        if (mask == -32) {
            return SignUp.Request(
                firstName = firstName,
                lastName = lastName,
                password = password,
                userName = userName,
                companyId = companyId
            )
        }
        // Looks up Kotlin's synthetic defaults constructor: the five property types, then an int
        // mask and the marker type.
        val constructor = this.constructorRef ?: SignUp.Request::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. Each bit still set in mask makes the
        // constructor use the default for that argument.
        return constructor.newInstance(firstName, lastName, password, userName, companyId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SignUp.Request?) {
        // Null top-level values are refused; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("password")
        this.nullableStringAdapter.toJson(writer, value.password)
        writer.name("userName")
        this.nullableStringAdapter.toJson(writer, value.userName)
        writer.name("companyId")
        this.longAdapter.toJson(writer, value.companyId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("SignUp.Request").append(")")
        }
    }
}
