/*
 * Converts FavoriteList.Response to and from JSON through Moshi. fromJson reads the single "value"
 * key with a list adapter and skips all other keys. It uses mask to choose the direct constructor
 * when the key appeared, or a cached reflective defaults constructor otherwise. toJson always
 * writes the "value" key.
 */
package ir.cyvimex.remote.model.room.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.cyvimex.remote.model.room.Room
import ir.cyvimex.remote.model.room.favorite.FavoriteList.Response
import java.lang.reflect.Constructor

internal class FavoriteList_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "value"
    )

    /**
     * The list element type is Room, so each element is read by the adapter the Moshi instance
     * provides for Room.
     */
    private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room?>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Room::class.java
        ),
        emptySet(), "value"
    )

    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun fromJson(reader: JsonReader): Response {
        var value_: List<Room?>? = null
        // Bit 0 tracks the value parameter; it is cleared once the key is read, even when its JSON
        // value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value_ = nullableListOfNullableRoomAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe, with bit 0 cleared, means the key was present; an object without it,
        // such as {}, keeps mask at -1, and the defaults constructor supplies the default null.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Response(
                value_
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            val localConstructor = this.constructorRef ?:
            Response::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                value_,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null Response rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableRoomAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("FavoriteList.Response")
        append(')')
    }
}
