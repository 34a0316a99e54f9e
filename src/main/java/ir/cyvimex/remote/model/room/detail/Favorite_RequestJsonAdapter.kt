/*
 * Maps Favorite.Request to and from a JSON object with a single "roomId" key. fromJson reads that
 * key through a nullable Long adapter, skips any other key and records in mask0 whether it
 * appeared. toJson writes it back. A missing key sends construction through a defaults constructor
 * found by reflection and cached in constructorRef.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Favorite_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Favorite.Request>() {
    private val options: Options = Options.of("roomId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "roomId")

    @Volatile
    private var constructorRef: Constructor<Favorite.Request>? = null

    override fun fromJson(reader: JsonReader): Favorite.Request {
        val result: Favorite.Request
        reader.beginObject()
        var roomId: Long? = null
        // Bit 0 starts set and is cleared once "roomId" is read, even when its value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present. For {} the mask stays -1 and the else branch passes it on,
        // so Request's null default is used; the result equals the one for {"roomId": null}.
        if (mask0 == 0xfffffffe.toInt()) {
            result = Favorite.Request(
                    roomId = roomId)
        } else {
            val localConstructor: Constructor<Favorite.Request>? = this.constructorRef
            // Parameter types: the Long field, the Int mask, then the marker type; the first
            // lookup is stored and reused by later calls.
            val constructor = localConstructor ?: Favorite.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            result = constructor.newInstance(
                    roomId,
                    mask0,
                    null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Favorite.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Favorite.Request").append(')')
    }
}
