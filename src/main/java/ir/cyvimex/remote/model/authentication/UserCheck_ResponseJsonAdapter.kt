/*
 * Converts UserCheck.Response to and from a JSON object with the optional keys shouldSignUp,
 * shouldSignIn and timeExpiration, using Moshi. fromJson stores each value in a local and clears
 * that key's mask bit. With all three keys present it calls the constructor directly; otherwise a
 * defaults constructor found by reflection and cached in constructorRef fills the rest. toJson
 * writes the three keys in options order. One Boolean delegate serves both flags and an Int
 * delegate serves timeExpiration.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

public class UserCheck_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCheck.Response>() {
    @Volatile
    private var constructorRef: Constructor<UserCheck.Response>? = null

    /**
     * Each name's index is the branch selectName picks and decides the mask bit it clears: index 0
     * clears 1, index 1 clears 2 and index 2 clears 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shouldSignUp", "shouldSignIn", "timeExpiration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "shouldSignUp"
    )

    /**
     * A boxed Int adapter, so a JSON null for timeExpiration reads as null instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "timeExpiration"
    )

    override fun fromJson(reader: JsonReader): UserCheck.Response {
        var shouldSignUp: Boolean? = null
        var shouldSignIn: Boolean? = null
        var timeExpiration: Int? = null
        // Each field read clears its bit; fields left set take the constructor's defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shouldSignUp = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    shouldSignIn = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timeExpiration = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped so extra fields in the body are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared. Example: {"shouldSignUp": true} leaves mask = -2,
        // so the defaults constructor below supplies shouldSignIn and timeExpiration.
        if (mask == -8) {
            return UserCheck.Response(shouldSignUp, shouldSignIn, timeExpiration)
        }
        // The signature is the three boxed property types, then the int mask and the marker type,
        // matching Kotlin's defaults constructor for this class.
        val constructor = constructorRef ?: UserCheck.Response::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(shouldSignUp, shouldSignIn, timeExpiration, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserCheck.Response?) {
        // Null top-level values are refused; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldSignUp")
        nullableBooleanAdapter.toJson(writer, value.shouldSignUp)
        writer.name("shouldSignIn")
        nullableBooleanAdapter.toJson(writer, value.shouldSignIn)
        writer.name("timeExpiration")
        nullableIntAdapter.toJson(writer, value.timeExpiration)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the length of "GeneratedJsonAdapter(UserCheck.Response)": 21 + 18 + 1 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UserCheck.Response")
                .append(')')
        }
    }
}
