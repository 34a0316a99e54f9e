/*
 * Converts SaveRoomType.Request to and from JSON. Request declares no defaults, so there is no
 * mask and no cached reflective constructor. Required properties are checked twice: once as each
 * value is read and once after the object closes. An explicit null therefore fails differently
 * from a missing key.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveRoomType_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveRoomType.Request>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "roomRentType",
        "roomTypeId"
    )

    /**
     * The only nullable field: a roomId key that is absent or holds null both leave existingRoomId
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "existingRoomId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rentType")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "roomTypeId")

    override fun fromJson(reader: JsonReader): SaveRoomType.Request {
        reader.beginObject()

        var roomId: Long? = null
        var rentType: String? = null
        var roomTypeId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> roomId = nullableLongAdapter.fromJson(reader)
                // A roomRentType key holding JSON null fails immediately with unexpectedNull,
                // naming both the property and the JSON key.
                1 -> rentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rentType", "roomRentType", reader)
                // The Elvis check is needed because a JsonAdapter's fromJson can still return null
                // at runtime despite the non-null type.
                2 -> roomTypeId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomTypeId", "roomTypeId", reader)
            }
        }
        reader.endObject()

        // Runs after endObject, so a required key absent from the whole object is reported as a
        // missing property rather than an unexpected null.
        val finalRentType = rentType ?: throw Util.missingProperty("rentType", "roomRentType", reader)
        val finalRoomTypeId = roomTypeId ?: throw Util.missingProperty("roomTypeId", "roomTypeId", reader)

        return SaveRoomType.Request(
            existingRoomId = roomId,
            rentType = finalRentType,
            roomTypeId = finalRoomTypeId,
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveRoomType.Request?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All three keys are always written in this order; a null existingRoomId is handled
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.existingRoomId)
        writer.name("roomRentType")
        stringAdapter.toJson(writer, value.rentType)
        writer.name("roomTypeId")
        longAdapter.toJson(writer, value.roomTypeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRoomType.Request)"
}
