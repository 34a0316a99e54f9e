/*
 * Converts between one room-movement item and a JSON object holding a booking id, room id, room
 * name, image id and guest name. fromJson matches each name against a fixed option list and clears
 * a mask bit for each key it sees. Numbers go through one shared nullable Long adapter and text
 * through one nullable String adapter. A fully populated object uses the ordinary constructor,
 * while a partial one goes through a cached reflective constructor that receives the mask so
 * absent properties get their defaults. toJson writes all five keys in declaration order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [LanbeRelRoomInOut.Response.ResponseItem]
 */
internal class LanbeRelRoomInOut_Response_ResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanbeRelRoomInOut.Response.ResponseItem>() {
    /**
     * Indices 0 to 4 follow this order and map to mask bits 1, 2, 4, 8 and 16 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "roomId", "roomName", "imageId",
        "guestName")

    /**
     * javaObjectType requests the boxed Long, whose Moshi adapter decodes a JSON null as null
     * instead of throwing as the primitive adapter does.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "roomName")

    /**
     * Shared by all reads on this adapter instance and written on the first partial object that is
     * decoded.
     */
    @Volatile
    private var constructorRef: Constructor<LanbeRelRoomInOut.Response.ResponseItem>? = null

    override fun fromJson(reader: JsonReader): LanbeRelRoomInOut.Response.ResponseItem {
        reader.beginObject()
        var bookingId: Long? = null
        var roomId: Long? = null
        var roomName: String? = null
        var imageId: Long? = null
        var guestName: String? = null
        // With all five keys present, the mask drops to -32, which is the value checked after the
        // loop.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown names are skipped together with their whole value, nested or not, so
                    // extra fields do not stop decoding.
                    reader.skipValue()
                }

                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    imageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    guestName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"roomId":5,"guestName":"A"} clears bits 2 and 16, leaving -19. The reflective
        // branch then runs, and bookingId, roomName and imageId take their defaults.
        val result: LanbeRelRoomInOut.Response.ResponseItem = if (mask == -32) {
            LanbeRelRoomInOut.Response.ResponseItem(
                bookingId = bookingId,
                roomId = roomId,
                roomName = roomName,
                imageId = imageId,
                guestName = guestName
            )
        } else {
            // The parameter types must list the five properties in constructor order, boxed Long
            // for the Long? ones, then the mask int and the marker. Otherwise
            // getDeclaredConstructor fails.
            val localConstructor: Constructor<LanbeRelRoomInOut.Response.ResponseItem> =
                constructorRef ?: LanbeRelRoomInOut.Response.ResponseItem::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // The trailing null fills the marker slot, which exists only to give the synthetic
            // constructor a distinct signature.
            localConstructor.newInstance(
                bookingId,
                roomId,
                roomName,
                imageId,
                guestName,
                mask,
                null
            )
        }
        return result
    }


    override fun toJson(
        writer: JsonWriter,
        value_: LanbeRelRoomInOut.Response.ResponseItem?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether those null pairs appear in the output.
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value_.bookingId)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("imageId")
        nullableLongAdapter.toJson(writer, value_.imageId)
        writer.name("guestName")
        nullableStringAdapter.toJson(writer, value_.guestName)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("LanbeRelRoomInOut.Response.ResponseItem").append(')')
    }
}
