/*
 * Converts UserAvatar.Response to and from a JSON object with one optional key, mediaId, using
 * Moshi. fromJson records whether mediaId appeared. If it did, fromJson calls the one-argument
 * constructor; otherwise a cached reflective defaults constructor lets the class supply its
 * default. toJson always writes mediaId.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

public class UserAvatar_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserAvatar.Response>() {
    @Volatile
    private var constructorRef: Constructor<UserAvatar.Response>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("mediaId")

    /**
     * A boxed Long adapter, so "mediaId": null reads as null rather than failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(), "mediaId"
    )

    override fun fromJson(reader: JsonReader): UserAvatar.Response {
        var mediaId: Long? = null
        // -2 once the field was read; otherwise the constructor's default applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediaId = nullableLongAdapter.fromJson(reader)
                    mask = -2
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return UserAvatar.Response(mediaId)
        }
        // Reached only for an object without mediaId, such as {}. In that case mask is still -1,
        // which marks the only argument for its default.
        val constructor = constructorRef ?: UserAvatar.Response::class.java.getDeclaredConstructor(
            Long::class.javaObjectType, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(mediaId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserAvatar.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaId")
        nullableLongAdapter.toJson(writer, value.mediaId)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(UserAvatar.Response)": 21 + 19 + 1
        // characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("UserAvatar.Response")
                .append(')')
        }
    }
}
