/*
 * Reads and writes HostRoom.Response.RoomAttributeItem as a four-key JSON object using Moshi.
 * fromJson matches keys by index in options and records each one found by clearing its bit in a
 * mask. It then builds the item either with the plain constructor, when all four keys were
 * present, or with a cached reflective constructor that receives the mask. Two keys differ from
 * their properties: text fills count and value fills has, and toJson writes them back under the
 * same names so the mapping survives a round trip.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflection.MarkerHolder
import text.StringDecoder
import java.lang.reflect.Constructor

class HostRoom_Response_RoomAttributeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostRoom.Response.RoomAttributeItem>() {
    /**
     * Cached reflective constructor, filled the first time an object arrives with a key missing.
     */
    @Volatile
    private var constructorRef: Constructor<HostRoom.Response.RoomAttributeItem>? = null

    /**
     * Index n here clears bit n in fromJson, attributeId bit 0 through description bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeId",
        "text",
        "value",
        "description",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "attributeId")

    /**
     * Shared by count, read from the text key, and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "count")

    /**
     * Reads and writes has under the value key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has")

    public override fun toString(): String =
        StringDecoder.buildString("GeneratedJsonAdapter(HostRoom.Response.RoomAttributeItem)", 57, "toString(...)")

    public override fun fromJson(reader: JsonReader): HostRoom.Response.RoomAttributeItem {
        var has: Boolean? = null
        var description: String? = null
        // Each bit still set marks a property that was absent from the JSON.
        var bitMask0 = -1
        reader.beginObject()
        var attributeId: Long? = null
        var count: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributeId = nullableLongAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    has = nullableBooleanAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown names and their whole values are skipped without touching the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, bits 0 to 3 cleared. Example: with only attributeId and text present
        // the mask is 0xFFFFFFFC (-4), so has and description are left to the constructor
        // defaults.
        if (bitMask0 == -16) {
            // Every property was present, so the regular constructor can be used.
            return HostRoom.Response.RoomAttributeItem(attributeId, count, has, description)
        }
        // Absent properties keep their default values through the synthetic constructor.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // Parameters are the four property types, a primitive Int for the mask and a last
            // parameter typed by MarkerHolder.marker, which both calls fill with null.
            val constructor = HostRoom.Response.RoomAttributeItem::class.java.getDeclaredConstructor(
                /* p1 = */ Long::class.javaObjectType,
                /* p2 = */ String::class.java,
                /* p3 = */ Boolean::class.javaObjectType,
                /* p4 = */ String::class.java,
                /* p5 = */ Int::class.javaPrimitiveType,
                /* p6 = */ MarkerHolder.marker,
            ).also { constructorRef = it }
            constructor.newInstance(
                attributeId,
                count,
                has,
                description,
                bitMask0,
                null,
            )
        } else {
            localConstructorRef.newInstance(
                attributeId,
                count,
                has,
                description,
                bitMask0,
                null,
            )
        }
    }

    /**
     * A null item throws before anything is written; with serializeNulls off, a null property's
     * name is dropped by the built-in adapters, so that key reads back as absent.
     */
    public override fun toJson(writer: JsonWriter, `value`: HostRoom.Response.RoomAttributeItem?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("attributeId")
        nullableLongAdapter.toJson(writer, `value`.attributeId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, `value`.count)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, `value`.has)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value`.description)
        writer.endObject()
    }
}
