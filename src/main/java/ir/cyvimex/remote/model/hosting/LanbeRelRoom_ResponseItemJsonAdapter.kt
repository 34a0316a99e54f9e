/*
 * Converts LanbeRelRoom.ResponseItem to and from a JSON object with six optional keys: three Long
 * values and three String values, each type read and written through one shared nullable adapter.
 * fromJson records in a bit mask which keys appeared, one bit per position in options. If all six
 * appeared, the item is built directly; otherwise the reflected defaulting constructor, cached in
 * constructorRef, receives the values plus the mask, so missing properties take their declared
 * defaults. toJson writes all six names in options order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LanbeRelRoom_ResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanbeRelRoom.ResponseItem>() {
    /**
     * A key's position in this list is the bit number used in fromJson: bookingId is bit 0 (value
     * 1) and roomBlockType is bit 5 (value 32).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId",
        "roomId",
        "roomName",
        "roomImageId",
        "roomStatus",
        "roomBlockType"
    )
    /**
     * Shared by bookingId, roomId and roomImageId; the name passed is just the first property that
     * uses it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomName")
    @Volatile
    private var constructorRef: Constructor<LanbeRelRoom.ResponseItem>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(LanbeRelRoom.ResponseItem)")
    }

    override fun fromJson(reader: JsonReader): LanbeRelRoom.ResponseItem {
        var bookingId: Long? = null
        var roomId: Long? = null
        var roomName: String? = null
        var roomImageId: Long? = null
        var roomStatus: String? = null
        var roomBlockType: String? = null
        // Bits still set mark properties absent from the JSON, left to the defaulting constructor
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so a null value overrides
                    // whatever default the class declares.
                    bookingId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    roomId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    roomName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    roomImageId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    roomStatus = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    roomBlockType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was read. Example: JSON with
        // only bookingId and roomName gives -1 & ~1 & ~4 = -6, so the bits for roomId,
        // roomImageId, roomStatus and roomBlockType remain set and the reflection path defaults
        // those four.
        if (mask0 == (-64)) {
            return LanbeRelRoom.ResponseItem(
                bookingId,
                roomId,
                roomName,
                roomImageId,
                roomStatus,
                roomBlockType
            )
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The parameter list must match the class's defaulting constructor: the six property
            // types, then an Int mask, then the marker type. Any change to ResponseItem's
            // properties needs the same change here.
            localConstructor = LanbeRelRoom.ResponseItem::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            bookingId,
            roomId,
            roomName,
            roomImageId,
            roomStatus,
            roomBlockType,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanbeRelRoom.ResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        this.nullableLongAdapter.toJson(writer, value_.bookingId)
        writer.name("roomId")
        this.nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        this.nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("roomImageId")
        this.nullableLongAdapter.toJson(writer, value_.roomImageId)
        writer.name("roomStatus")
        this.nullableStringAdapter.toJson(writer, value_.roomStatus)
        writer.name("roomBlockType")
        this.nullableStringAdapter.toJson(writer, value_.roomBlockType)
        writer.endObject()
    }
}
