/*
 * Converts between LanbeRelRoomInOut.Response and a JSON object whose "incomingInfo" and
 * "outGoingInfo" arrays fill incomingRooms and outGoingRooms. fromJson reads the two keys through
 * one shared list adapter, skips any other key, and records in a bitmask which keys appeared. When
 * both appeared it calls the constructor directly. Otherwise it uses a cached reflective
 * constructor that takes the mask, so absent lists keep their defaults. toJson writes both keys
 * back in the same order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [LanbeRelRoomInOut.Response]
 */
internal class LanbeRelRoomInOut_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanbeRelRoomInOut.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("incomingInfo", "outGoingInfo")

    /**
     * One adapter serves both arrays, and decoding of each element is delegated to whatever
     * adapter Moshi supplies for ResponseItem.
     */
    private val nullableListOfResponseItemAdapter:
            JsonAdapter<List<LanbeRelRoomInOut.Response.ResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LanbeRelRoomInOut.Response.ResponseItem::class.java
            ),
            emptySet(), "incomingRooms")

    @Volatile
    private var constructorRef: Constructor<LanbeRelRoomInOut.Response>? = null

    override fun fromJson(reader: JsonReader): LanbeRelRoomInOut.Response {
        reader.beginObject()
        var incomingRooms: List<LanbeRelRoomInOut.Response.ResponseItem>? = null
        var outGoingRooms: List<LanbeRelRoomInOut.Response.ResponseItem>? = null
        // Starts with every bit set. Bit 0 is cleared for "incomingInfo" and bit 1 for
        // "outGoingInfo", whatever value they hold, including null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    incomingRooms = nullableListOfResponseItemAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    outGoingRooms = nullableListOfResponseItemAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys give -1 and ~1 and ~2 = -4. With only "outGoingInfo" present the mask is -3,
        // so the reflective constructor runs and incomingRooms takes its default.
        val result: LanbeRelRoomInOut.Response = if (mask == -4) {
            LanbeRelRoomInOut.Response(
                incomingRooms = incomingRooms,
                outGoingRooms = outGoingRooms
            )
        } else {
            // Looked up once and cached in constructorRef. The parameter types must match Kotlin's
            // synthetic defaults constructor for Response: the two lists, then the mask and the
            // marker.
            val localConstructor: Constructor<LanbeRelRoomInOut.Response> =
                constructorRef ?: LanbeRelRoomInOut.Response::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            localConstructor.newInstance(
                incomingRooms,
                outGoingRooms,
                mask,
                null
            )
        }
        return result
    }


    override fun toJson(
        writer: JsonWriter,
        value_: LanbeRelRoomInOut.Response?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names are written as literals rather than taken from options, so renaming a key
        // means changing both places.
        writer.name("incomingInfo")
        nullableListOfResponseItemAdapter.toJson(writer, value_.incomingRooms)
        writer.name("outGoingInfo")
        nullableListOfResponseItemAdapter.toJson(writer, value_.outGoingRooms)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("LanbeRelRoomInOut.Response").append(')')
    }
}
