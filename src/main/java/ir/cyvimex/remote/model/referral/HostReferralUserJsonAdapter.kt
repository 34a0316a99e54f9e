/*
 * Converts HostReferralUser objects to and from JSON objects keyed userId, userDisplayName,
 * hasRoomRegistered and hasFirstBooking, passing each value to a nullable Long, String or Boolean
 * adapter taken from Moshi at construction. Reading fills four locals and a bit mask. It then uses
 * the plain constructor when every key appeared, or else a cached reflective constructor so that
 * absent properties take their defaults. Writing emits all four keys in a fixed order.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class HostReferralUserJsonAdapter(moshi: Moshi) : JsonAdapter<HostReferralUser>() {
    /**
     * Key order here fixes the indices that selectName returns and that fromJson matches on, so 0
     * is userId and 3 is hasFirstBooking.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userDisplayName", "hasRoomRegistered", "hasFirstBooking")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userDisplayName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasRoomRegistered")


    @Volatile
    private var constructorRef: Constructor<HostReferralUser>? = null

    override fun fromJson(reader: JsonReader): HostReferralUser {
        reader.beginObject()

        var userId: Long? = null
        var userDisplayName: String? = null
        var hasRoomRegistered: Boolean? = null
        var hasFirstBooking: Boolean? = null
        // Each bit still set marks a property that was absent and must take its default value.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // the parse.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it
                    // overrides the property's default; a repeated key keeps the last value.
                    userId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv()
                }

                1 -> {
                    userDisplayName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                2 -> {
                    hasRoomRegistered = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }

                3 -> {
                    hasFirstBooking = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when every key appeared; a body with just userId and
        // hasFirstBooking leaves 0xfffffff6, so bits 2 and 4 send it down the reflective path.
        return if (mask1 == 0xfffffff0.toInt()) {
            HostReferralUser(
                userId = userId,
                userDisplayName = userDisplayName,
                hasRoomRegistered = hasRoomRegistered,
                hasFirstBooking = hasFirstBooking,
            )
        } else {
            // The trailing int and marker parameters select the Kotlin defaults constructor, which
            // substitutes the default for each property whose mask bit is set.
            val localConstructor: Constructor<HostReferralUser> = constructorRef ?: HostReferralUser::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                userId,
                userDisplayName,
                hasRoomRegistered,
                hasFirstBooking,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HostReferralUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        // Null properties are written or dropped according to the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.userId)

        writer.name("userDisplayName")
        nullableStringAdapter.toJson(writer, value_.userDisplayName)

        writer.name("hasRoomRegistered")
        nullableBooleanAdapter.toJson(writer, value_.hasRoomRegistered)

        writer.name("hasFirstBooking")
        nullableBooleanAdapter.toJson(writer, value_.hasFirstBooking)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(HostReferralUser)") }
}
