/*
 * Reads and writes LanbeRelEvents.CheckInOutItem as JSON for Moshi. fromJson decodes roomId and
 * roomName, skips unknown keys and tracks the keys it has seen in a bitmask. It then builds the
 * item directly or, if a key was missing, through a cached reflective defaults constructor. toJson
 * always writes both keys.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LanbeRelEvents_CheckInOutItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanbeRelEvents.CheckInOutItem>() {

    /**
     * Position 0 maps to mask bit value 1 and position 1 to value 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId", "roomName"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(java.lang.Long::class.java, emptySet(), "roomId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomName")

    /**
     * Looked up once, on the first read that is missing a key.
     */
    @Volatile
    private var constructorRef: Constructor<LanbeRelEvents.CheckInOutItem>? = null

    override fun fromJson(reader: JsonReader): LanbeRelEvents.CheckInOutItem {
        @Suppress("UNCHECKED_CAST")
        reader.beginObject()
        // Clearing bits 1 and 2 when both keys appear gives -4.
        var mask = -1
        var roomId: Long? = null
        var roomName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null still clears the bit.
                0 -> { roomId = nullableLongAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { roomName = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every property was present in the JSON
        if (mask == -4) {
            return LanbeRelEvents.CheckInOutItem(roomId, roomName)
        }
        // Some properties were missing: go through the defaults constructor with the mask
        val ctor = constructorRef ?: LanbeRelEvents.CheckInOutItem::class.java.getDeclaredConstructor(
            java.lang.Long::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // With only roomName read, the mask is -1 & ~2 = -3, so bit 1 is still set and roomId
        // takes its default null.
        return ctor.newInstance(roomId, roomName, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LanbeRelEvents.CheckInOutItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId"); nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomName"); nullableStringAdapter.toJson(writer, value_.roomName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanbeRelEvents.CheckInOutItem)"
}
