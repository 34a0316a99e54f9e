/*
 * Converts UserLoginMessage to and from a JSON object with the keys login, data, login_time and
 * time. fromJson reads whichever keys are present and clears one bit in a mask for each
 * constructor argument it sees. When all three arguments were seen it calls the normal
 * constructor. Otherwise it calls the synthetic defaults constructor, found once by reflection and
 * cached in constructorRef. time is not a constructor argument, so it is set on the built message
 * afterwards. toJson always names all four keys in a fixed order.
 */
package co.brimevio.plus.messages.upstream

import codegen.AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import time.Timestamp

/**
 * POJO json serializer for UserLoginMessage using Moshi auto-gen adapter
 */
class UserLoginMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserLoginMessage>() {
    /**
     * Cached on first use. Volatile makes a constructor found on one thread visible to the others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserLoginMessage>? = null

    /**
     * The order of these names gives the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "data", "login_time", "time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "login")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "loginData")

    private val timestampAdapter: JsonAdapter<Timestamp?> = moshi.adapter<Timestamp?>(Timestamp::class.java, emptySet(), "loginTime")

    /**
     * A second Timestamp adapter, used only for the time property, which is not a constructor
     * argument.
     */
    private val timestampAdapter2: JsonAdapter<Timestamp?> = moshi.adapter<Timestamp?>(Timestamp::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): UserLoginMessage? {
        var login: Boolean? = false
        var loginData: String? = null
        var loginTime: Timestamp? = null
        var time: Timestamp? = null
        // A cleared bit marks a constructor argument that was read from the json
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    login = booleanAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("login", "login", reader)
                    // Bit 0 stands for login; bit 1 for data and bit 2 for login_time follow the
                    // same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    loginData = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    loginTime = timestampAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Leaves the mask alone because time is applied after construction, and a JSON
                // null here throws instead of being kept.
                3 -> time = timestampAdapter2.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("time", "time", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val message: UserLoginMessage
        // All three bits cleared means every argument was read. For example, JSON with only login
        // and data leaves bit 2 set, so the mask is 0xfffffffc and the defaults path fills in
        // loginTime.
        if (mask0 == 0xfffffff8.toInt()) {
            message = UserLoginMessage(
                login = login as Boolean,
                loginData = loginData,
                loginTime = loginTime
            )
        } else {
            // Some arguments are missing, let the synthetic constructor fill in their defaults
            val localConstructor: Constructor<UserLoginMessage> = this.constructorRef
                ?: UserLoginMessage::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, Timestamp::class.java,
                    Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // defaults, and the trailing null fills the marker parameter.
            message = localConstructor.newInstance(login, loginData, loginTime, mask0, null)
        }
        // If time was absent from the JSON, the value the constructor gave is kept.
        message.time = time ?: message.time
        return message
    }

    override fun toJson(writer: JsonWriter, message: UserLoginMessage?) {
        // Null messages are rejected here, so a caller that needs to write null must use the
        // nullSafe wrapper.
        if (message == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each of the four keys is written even when its value is null.
        writer.name("login")
        booleanAdapter.toJson(writer, message.login)
        writer.name("data")
        stringAdapter.toJson(writer, message.loginData)
        writer.name("login_time")
        timestampAdapter.toJson(writer, message.loginTime)
        writer.name("time")
        timestampAdapter2.toJson(writer, message.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserLoginMessage)"
    }
}
