/*
 * Reads and writes NewUserRequest.Response, whose three fields are all nullable and default to
 * null. fromJson uses a bit mask to record which keys appeared. When all three were present it
 * calls the primary constructor. Otherwise it calls the Kotlin synthetic defaults constructor
 * through reflection and caches that constructor in constructorRef. toJson always writes all three
 * keys, including null values.
 */
package ir.cyvimex.remote.model.hostroom.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewUserRequest_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewUserRequest.Response>() {

    @Volatile
    private var constructorRef: Constructor<NewUserRequest.Response>? = null

    private val options = JsonReader.Options.of("userRequestId", "userRequestType", "userRequestStatus")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "requestId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userRequestType")

    override fun fromJson(reader: JsonReader): NewUserRequest.Response {
        var requestId: Long? = null
        var userRequestType: String? = null
        var status: String? = null
        // A bit still set marks a property that was absent and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and clears the bit just as a real value
                    // would.
                    requestId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userRequestType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which means every key was present. For example,
        // seeing only userRequestId leaves the mask at -2, so the code falls through to the
        // defaults constructor.
        if (mask == -8) {
            return NewUserRequest.Response(requestId, userRequestType, status)
        }
        // The lookup matches exact parameter types: the three fields, then the Int mask, then the
        // marker.
        val constructor = constructorRef
            ?: NewUserRequest.Response::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Bits still set in the mask tell the synthetic constructor which arguments to replace
        // with their defaults. The trailing null fills the constructor-marker parameter.
        return constructor.newInstance(requestId, userRequestType, status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NewUserRequest.Response?) {
        if (value == null) {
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

    override fun toString(): String = "GeneratedJsonAdapter(NewUserRequest.Response)"
}
