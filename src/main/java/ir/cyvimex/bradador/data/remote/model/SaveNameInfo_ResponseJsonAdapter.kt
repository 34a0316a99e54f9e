/*
 * Converts SaveNameInfo.Response to and from JSON, where roomName and roomDescription may each be
 * absent or null. fromJson records which keys it saw in a bit mask. When both keys are present it
 * calls the normal constructor. Otherwise it passes the mask to Kotlin's synthetic defaults
 * constructor, which is found by reflection once and cached in constructorRef, so that missing
 * properties take their declared defaults. toJson writes both keys every time.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SaveNameInfo_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveNameInfo.Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("roomName", "roomDescription")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "roomName"
    )

    /**
     * Volatile so that a constructor stored by one thread is visible to others; concurrent first
     * calls may each look it up and store an equal one.
     */
    @Volatile
    private var constructorRef: Constructor<SaveNameInfo.Response>? = null

    override fun fromJson(reader: JsonReader): SaveNameInfo.Response {
        reader.beginObject()
        var roomName: String? = null
        var roomDescription: String? = null
        // Bit n stays set while property n has not been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the null is kept rather than
                    // replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    roomDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
        if (mask0 == -4) {
            return SaveNameInfo.Response(
                roomName = roomName,
                roomDescription = roomDescription
            )
        }
        // Some properties were missing: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<SaveNameInfo.Response> = this.constructorRef
            ?: SaveNameInfo.Response::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With only roomName in the JSON, mask0 is -2 and bit 1 is still set, so the constructor
        // uses the default for roomDescription; the trailing null fills the marker parameter.
        return localConstructor.newInstance(roomName, roomDescription, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SaveNameInfo.Response?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("roomDescription")
        nullableStringAdapter.toJson(writer, value_.roomDescription)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(SaveNameInfo.Response)") }
}
