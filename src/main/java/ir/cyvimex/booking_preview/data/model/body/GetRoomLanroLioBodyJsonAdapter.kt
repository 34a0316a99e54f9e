/*
 * Converts GetRoomLanroLioBody to and from a JSON object with one key, "roomId". Reading matches
 * names against a fixed option table and records in a bitmask whether the key appeared. It then
 * calls the primary constructor directly, or, if the key was absent, calls Kotlin's
 * default-argument constructor, which it finds by reflection and caches. Writing emits the single
 * key through the same Long adapter that reading uses.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as AdapterUtils
import java.lang.reflect.Constructor

/**
 * Reads and writes GetRoomLanroLioBody, whose only JSON key is "roomId".
 */
class GetRoomLanroLioBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetRoomLanroLioBody>() {
    /**
     * Filled on first use. It is volatile so other threads see the cached constructor; a race only
     * repeats the lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetRoomLanroLioBody>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("roomId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    override fun fromJson(reader: JsonReader): GetRoomLanroLioBody {
        var roomId: Long? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, so "roomId" was read, even if its value was JSON null.
        // Every parameter therefore has a value and no defaults are needed.
        if (mask0 == -2) {
            return GetRoomLanroLioBody(
                roomId = roomId,
            )
        } else {
            // Missing fields fall back to the constructor's default values.
            val localConstructor: Constructor<GetRoomLanroLioBody> = this.constructorRef
                ?: GetRoomLanroLioBody::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in mask0 tell the default constructor which parameters to replace
            // with their defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(roomId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetRoomLanroLioBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetRoomLanroLioBody)"
}
