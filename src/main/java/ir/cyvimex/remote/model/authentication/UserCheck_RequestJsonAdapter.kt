/*
 * Converts UserCheck.Request to and from a JSON object whose only key is userName, using Moshi.
 * fromJson records in mask whether userName was present. It then picks either the direct
 * constructor or a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes userName back under the same key.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class UserCheck_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserCheck.Request>() {
    @Volatile
    private var constructorRef: Constructor<UserCheck.Request>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("userName")

    /**
     * A nullable String adapter, so "userName": null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "userName"
    )

    override fun fromJson(reader: JsonReader): UserCheck.Request {
        var userName: String? = null
        // -2 once the field was read; otherwise the constructor's default applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask = -2
                }
                -1 -> {
                    // Unknown keys are consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Taken whenever userName appeared, even with a null value. An empty object such as {}
        // keeps mask at -1 and goes to the defaults constructor.
        if (mask == -2) {
            return UserCheck.Request(userName)
        }
        // constructorRef is @Volatile, so a constructor stored by one thread is visible to later
        // calls on other threads.
        val constructor = constructorRef ?: UserCheck.Request::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(userName, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserCheck.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the length of "GeneratedJsonAdapter(UserCheck.Request)": 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("UserCheck.Request")
                .append(')')
        }
    }
}
