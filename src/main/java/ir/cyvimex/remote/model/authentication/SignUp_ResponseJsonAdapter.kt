/*
 * Converts SignUp.Response to and from a JSON object of ten optional keys, using Moshi. fromJson
 * reads the keys in any order into locals and clears one mask bit for each key it sees. When all
 * ten appeared it calls the ten-argument constructor; otherwise it calls a defaults constructor
 * found by reflection and cached in constructorRef, which fills the absent properties. The JSON
 * key "id" maps to the userId property in both directions, and every other key matches its
 * property name. String, Boolean and Long delegates are built once from the Moshi instance and
 * shared by fromJson and toJson.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class SignUp_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignUp.Response>() {
    @Volatile
    private var constructorRef: Constructor<SignUp.Response>? = null

    /**
     * Index order here fixes the when branches and each key's mask bit (index n clears bit 1 shl
     * n), so it must follow the constructor's parameter order. "id" sits at index 8 and feeds
     * userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "lastName", "isHost", "password", "nationalCode", "phoneNumber", "gender", "cellphone", "id", "userName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet<Annotation?>(), "firstName"
    )

    /**
     * A boxed Boolean adapter, so a JSON null for isHost is kept as null rather than rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet<Annotation?>(),
        "isHost"
    )

    /**
     * A boxed Long adapter for the JSON key "id"; a JSON null yields a null userId instead of an
     * error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet<Annotation?>(),
        "userId"
    )

    override fun fromJson(reader: JsonReader): SignUp.Response {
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
                    isHost = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    password = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    nationalCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    phoneNumber = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    gender = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    cellphone = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // The JSON key is "id", but the value is stored in userId.
                    userId = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    userName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so unexpected fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, so every key was present. Example: a body
        // missing only gender leaves bit 0x40 set, so mask = -1024 or 0x40 = -960 and the defaults
        // constructor supplies gender.
        if (mask == -1024) {
            return SignUp.Response(
                firstName,
                lastName,
                isHost,
                password,
                nationalCode,
                phoneNumber,
                gender,
                cellphone,
                userId,
                userName
            )
        }
        // The parameter list is the ten property types in declaration order, then the int mask and
        // the marker type. If this list does not match SignUp.Response's properties,
        // getDeclaredConstructor throws NoSuchMethodException.
        val constructor = this.constructorRef ?: SignUp.Response::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The final null fills the marker slot, and mask tells the constructor which arguments to
        // replace with their defaults.
        return constructor.newInstance(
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
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUp.Response?) {
        // Null top-level values are refused; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written whether it is null or not. Whether null ones appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("isHost")
        this.nullableBooleanAdapter.toJson(writer, value.isHost)
        writer.name("password")
        this.nullableStringAdapter.toJson(writer, value.password)
        writer.name("nationalCode")
        this.nullableStringAdapter.toJson(writer, value.nationalCode)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value.gender)
        writer.name("cellphone")
        this.nullableStringAdapter.toJson(writer, value.cellphone)
        // Written back under "id", the same key fromJson reads, so a round trip keeps userId.
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.userId)
        writer.name("userName")
        this.nullableStringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("SignUp.Response").append(")")
        }
    }
}
