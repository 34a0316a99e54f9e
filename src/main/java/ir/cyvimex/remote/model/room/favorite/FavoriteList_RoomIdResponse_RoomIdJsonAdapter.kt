/*
 * Converts FavoriteList.RoomIdResponse.RoomId to and from JSON through Moshi. fromJson reads only
 * the "roomId" key as a nullable long and ignores other keys. It tracks that key's presence in bit
 * 0 of mask to choose between the direct constructor and a cached reflective defaults constructor.
 * toJson always writes roomId, passing null through the long adapter.
 */
package ir.cyvimex.remote.model.room.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.cyvimex.remote.model.room.favorite.FavoriteList.RoomIdResponse
import java.lang.reflect.Constructor

internal class FavoriteList_RoomIdResponse_RoomIdJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomIdResponse.RoomId>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId"
    )

    /**
     * The boxed Long class is requested so the adapter can carry null, matching the nullable
     * roomId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "roomId"
    )

    @Volatile
    private var constructorRef: Constructor<RoomIdResponse.RoomId>? = null

    override fun fromJson(reader: JsonReader): RoomIdResponse.RoomId {
        var roomId: Long? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null and an absent key both leave roomId null, but only this branch
                    // clears bit 0.
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RoomIdResponse.RoomId(
                roomId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            val localConstructor = this.constructorRef ?:
            RoomIdResponse.RoomId::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The lookup names the boxed Long type plus the int mask and marker parameters to
            // match the defaults constructor's signature; a mask of -1 here makes roomId take its
            // default.
            return localConstructor.newInstance(
                roomId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomIdResponse.RoomId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("FavoriteList.RoomIdResponse.RoomId")
        append(')')
    }
}
