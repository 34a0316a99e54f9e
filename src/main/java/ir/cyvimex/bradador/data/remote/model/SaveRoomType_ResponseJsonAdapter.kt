/*
 * Converts SaveRoomType.Response to and from JSON. roomId is required. roomTypeId and rentType are
 * optional and tracked in a bit mask. If both optional keys arrive, the constructor is called
 * directly. Otherwise the cached default-arguments constructor is called through reflection with
 * the mask, so absent properties default to null. A missing roomId fails in either branch before
 * any object is built.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SaveRoomType_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveRoomType.Response>() {

    @Volatile
    private var constructorRef: Constructor<SaveRoomType.Response>? = null

    /**
     * Index i here corresponds to mask bit 1 shl i; roomId's bit 0 is never cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "roomTypeId",
        "roomRentType"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "roomId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomTypeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rentType")

    override fun fromJson(reader: JsonReader): SaveRoomType.Response {
        reader.beginObject()

        var roomId: Long? = null
        var roomTypeId: Long? = null
        var rentType: String? = null
        // A cleared bit marks an optional property that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for roomId fails immediately; an absent roomId is caught
                // after the loop.
                0 -> roomId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomId", "roomId", reader)

                1 -> {
                    roomTypeId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    rentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // Starting from -1, clearing bits 1 and 2 gives -7, so this branch means both optional
        // keys were present. Bit 0 stays set, but roomId has no default, so the constructor
        // ignores it.
        if (mask == -7) {
            val finalRoomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader)

            return SaveRoomType.Response(
                roomId = finalRoomId,
                roomTypeId = roomTypeId,
                rentType = rentType,
            )
        } else {
            // Absent properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<SaveRoomType.Response> = this.constructorRef
                ?: SaveRoomType.Response::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // roomId is checked before the reflective call, so a missing key gives Moshi's
            // missingProperty error instead of a reflection failure from passing null into a
            // primitive long parameter.
            val finalRoomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader)
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(
                finalRoomId,
                roomTypeId,
                rentType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveRoomType.Response?) {
        // A null top-level value is rejected; callers needing null output wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All three keys are always written; null optional values appear only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value.roomId)
        writer.name("roomTypeId")
        nullableLongAdapter.toJson(writer, value.roomTypeId)
        writer.name("roomRentType")
        nullableStringAdapter.toJson(writer, value.rentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRoomType.Response)"
}
