/*
 * Converts SignUpDto to and from JSON with Moshi. fromJson reads each known key into a local,
 * clears that key's bit in mask0 and accepts explicit nulls. When all ten keys were seen it calls
 * the constructor directly; otherwise it calls a cached reflective constructor with the mask, so
 * absent properties take their declared defaults. toJson writes all ten keys in constructor order.
 */
package ir.cyvimex.auth_v2.data.model.sign_up

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpDto>() {

    @Volatile
    private var constructorRef: Constructor<SignUpDto>? = null

    /**
     * Index order must match the when branches and the bit order of mask0; the key id feeds
     * userId.
     */
    private val options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "isHost",
        "password",
        "nationalCode",
        "phoneNumber",
        "gender",
        "cellphone",
        "id",
        "userName"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")
    /**
     * Boxed types are requested for isHost and userId so a JSON null can be returned as null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isHost")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): SignUpDto {
        var firstName: String? = null
        var lastName: String? = null
        var isHost: Boolean? = null
        var password: String? = null
        var nationalCode: String? = null
        var phoneNumber: String? = null
        var gender: String? = null
        var cellphone: String? = null
        var userId: Long? = null
        var userName: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch clears bit 1 shl index, matching the property's position in the
            // constructor; a repeated key overwrites the earlier value and clears the same bit
            // again.
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike SignUpBody, a JSON null is stored as is and still counts as present.
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isHost = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    nationalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    cellphone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                else -> {
                    // Unknown keys are skipped with their values and leave mask0 unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with its low ten bits cleared, which happens only when all ten keys
        // appeared. Example: JSON with just firstName and id gives -1 & ~0x1 & ~0x100 = -258, so
        // the reflective path runs.
        if (mask0 == -1024) {
            return SignUpDto(
                firstName = firstName,
                lastName = lastName,
                isHost = isHost,
                password = password,
                nationalCode = nationalCode,
                phoneNumber = phoneNumber,
                gender = gender,
                cellphone = cellphone,
                userId = userId,
                userName = userName
            )
        } else {
            // Some properties were missing: let the synthetic defaults constructor fill them in
            val localConstructor: Constructor<SignUpDto> = this.constructorRef
                ?: SignUpDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults;
            // since every default here is null, as is each unread local, both paths give equal
            // objects. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                isHost,
                password,
                nationalCode,
                phoneNumber,
                gender,
                cellphone,
                userId,
                userName,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null. Null properties go through the
     * adapters' null handling, so whether their keys appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName"); nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName"); nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("isHost"); nullableBooleanAdapter.toJson(writer, value_.isHost)
        writer.name("password"); nullableStringAdapter.toJson(writer, value_.password)
        writer.name("nationalCode"); nullableStringAdapter.toJson(writer, value_.nationalCode)
        writer.name("phoneNumber"); nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("gender"); nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("cellphone"); nullableStringAdapter.toJson(writer, value_.cellphone)
        // userId is written back under the key id, mirroring fromJson.
        writer.name("id"); nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("userName"); nullableStringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignUpDto)"
}
