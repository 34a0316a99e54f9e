/*
 * Converts UserRequests.Item to and from a JSON object keyed by userRequestId, userRequestType and
 * userRequestStatus. fromJson clears one mask bit for each key it sees, in any order and even when
 * the value is null. If all three bits end up cleared it uses the normal constructor. Otherwise a
 * reflective defaults constructor, cached in constructorRef, fills in the absent fields. toJson
 * emits every key and writes nulls explicitly.
 */
package ir.cyvimex.remote.model.hostroom.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRequests_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequests.Item>() {

    @Volatile
    private var constructorRef: Constructor<UserRequests.Item>? = null

    private val options = JsonReader.Options.of("userRequestId", "userRequestType", "userRequestStatus")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "requestId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userRequestType")

    override fun fromJson(reader: JsonReader): UserRequests.Item {
        reader.beginObject()
        var requestId: Long? = null
        var userRequestType: String? = null
        var userRequestStatus: String? = null
        // A bit still set marks a property that was absent and keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userRequestType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userRequestStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unrecognized keys and their values are consumed so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 gives -8. An object with only userRequestStatus clears just bit
        // 4, leaving -5, so defaults are needed.
        if (mask == -8) {
            return UserRequests.Item(requestId, userRequestType, userRequestStatus)
        }
        val constructor = constructorRef
            ?: UserRequests.Item::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask is passed so that still-set bits select default values, and null is the marker
        // argument.
        return constructor.newInstance(requestId, userRequestType, userRequestStatus, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserRequests.Item?) {
        if (value == null) {
            // Null items are rejected here; the message says to wrap the adapter in nullSafe to
            // write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userRequestId")
        nullableLongAdapter.toJson(writer, value.requestId)
        writer.name("userRequestType")
        nullableStringAdapter.toJson(writer, value.userRequestType)
        writer.name("userRequestStatus")
        nullableStringAdapter.toJson(writer, value.userRequestStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequests.Item)"
}
