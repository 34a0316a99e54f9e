/*
 * Converts FavoriteList.RoomIdResponse to and from JSON through Moshi. fromJson reads only the
 * "value" key into a list of RoomId entries and skips all others. It then builds the result
 * directly if the key was present, or through a cached reflective defaults constructor if not.
 * toJson writes the list back under "value".
 */
package ir.cyvimex.remote.model.room.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.cyvimex.remote.model.room.favorite.FavoriteList.RoomIdResponse
import java.lang.reflect.Constructor

internal class FavoriteList_RoomIdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomIdResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "value"
    )

    /**
     * Each element is parsed by the adapter Moshi provides for RoomIdResponse.RoomId.
     */
    private val nullableListOfRoomIdAdapter: JsonAdapter<List<RoomIdResponse.RoomId>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoomIdResponse.RoomId::class.java),
            emptySet(), "value"
        )

    /**
     * Filled on first use of the defaults path; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoomIdResponse>? = null

    override fun fromJson(reader: JsonReader): RoomIdResponse {
        var value: List<RoomIdResponse.RoomId>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value = nullableListOfRoomIdAdapter.fromJson(reader)
                    // Clearing bit 0 records that value was given, so the constructor default must
                    // not replace it, even if it is null.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} skips the unknown key and mask stays -1, so the reflective
        // branch passes that mask and value falls back to its default.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RoomIdResponse(
                value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            val localConstructor = this.constructorRef ?:
            RoomIdResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                value,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfRoomIdAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("FavoriteList.RoomIdResponse")
        append(')')
    }
}
