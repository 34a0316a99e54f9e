/*
 * Converts HostRoomList.Response.RoomItem to and from a flat JSON object with twelve known names,
 * each handled by one of five nullable adapters shared by value type. fromJson takes names in any
 * order, keeps each value in a local and clears that field's bit in mask0. After the object ends,
 * the mask chooses between the direct constructor and the reflected defaults constructor, which is
 * cached in constructorRef. toJson writes every property back in options order, mapping
 * "roomImageId" to imageId and "isInstantBook" to hasInstant in both directions.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [HostRoomList.Response.RoomItem].
 */
class HostRoomList_Response_RoomItemJsonAdapter(moshi: Moshi) : JsonAdapter<HostRoomList.Response.RoomItem>() {

    /**
     * Each name's position is the index selectName returns and the bit cleared in mask0, and it
     * must equal the value's position in the newInstance call: "isInstantBook" is index 8, bit
     * 0x100 and the ninth argument there.
     */
    private val options = JsonReader.Options.of(
        "roomId",
        "title",
        "hostName",
        "isTodayReserved",
        "lastModifiedDate",
        "roomRate",
        "roomImageId",
        "roomStatus",
        "isInstantBook",
        "canChangeStatus",
        "roomStatusUiTitle",
        "roomStatusUiColor",
    )

    /**
     * One adapter per value type serves every field of that type, so roomId and roomImageId both
     * go through this one; javaObjectType gives the boxed class so the adapter can return null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTodayReserved")
    /**
     * Moshi has no built-in adapter for java.util.Date, so building this class fails unless the
     * Moshi instance has one registered, and the date text format is whatever that adapter
     * expects.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastModifiedDate")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "roomRate")

    @Volatile
    private var constructorRef: Constructor<HostRoomList.Response.RoomItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HostRoomList.Response.RoomItem)"
    }

    override fun fromJson(reader: JsonReader): HostRoomList.Response.RoomItem {
        // Starts with all 32 bits set; reading a known name clears its bit even when the value is
        // JSON null, and a repeated name just overwrites the local.
        var mask0 = -1
        var roomId: Long? = null
        var title: String? = null
        var hostName: String? = null
        var isTodayReserved: Boolean? = null
        var lastModifiedDate: Date? = null
        var roomRate: Float? = null
        var imageId: Long? = null
        var roomStatus: String? = null
        var isInstantBook: Boolean? = null
        var canChangeStatus: Boolean? = null
        var roomStatusUiTitle: String? = null
        var roomStatusUiColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options or -1, so the empty else branch
            // does not run for these twelve names.
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    hostName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isTodayReserved = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lastModifiedDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    roomRate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    imageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    roomStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    isInstantBook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    canChangeStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    roomStatusUiTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    roomStatusUiColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means bits 0 to 11 are all cleared, so all twelve names were present.
        // Example: input holding only roomId and title leaves mask0 at 0xfffffffc, so the else
        // branch runs and the other ten properties take the class's defaults.
        return if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HostRoomList.Response.RoomItem(
                roomId = roomId,
                title = title,
                hostName = hostName,
                isTodayReserved = isTodayReserved,
                lastModifiedDate = lastModifiedDate,
                roomRate = roomRate,
                imageId = imageId,
                roomStatus = roomStatus,
                hasInstant = isInstantBook,
                canChangeStatus = canChangeStatus,
                roomStatusUiTitle = roomStatusUiTitle,
                roomStatusUiColor = roomStatusUiColor
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: HostRoomList.Response.RoomItem::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Date::class.java,
                Float::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The reflected parameter types must list the property types in constructor order,
            // followed by the int mask and the marker class; if a property is added, removed or
            // moved, getDeclaredConstructor throws NoSuchMethodException. mask0 tells that
            // constructor which arguments to replace with defaults.
            localConstructor.newInstance(
                roomId, title, hostName, isTodayReserved, lastModifiedDate, roomRate, imageId, roomStatus, isInstantBook, canChangeStatus, roomStatusUiTitle, roomStatusUiColor,
                mask0, /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Throws rather than writing a JSON null for a null instance; otherwise each property, null or
     * not, is passed to its adapter under its JSON name.
     */
    override fun toJson(writer: JsonWriter, instance: HostRoomList.Response.RoomItem?) {
        if (instance == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, instance.roomId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, instance.title)
        writer.name("hostName")
        nullableStringAdapter.toJson(writer, instance.hostName)
        writer.name("isTodayReserved")
        nullableBooleanAdapter.toJson(writer, instance.isTodayReserved)
        writer.name("lastModifiedDate")
        nullableDateAdapter.toJson(writer, instance.lastModifiedDate)
        writer.name("roomRate")
        nullableFloatAdapter.toJson(writer, instance.roomRate)
        writer.name("roomImageId")
        nullableLongAdapter.toJson(writer, instance.imageId)
        writer.name("roomStatus")
        nullableStringAdapter.toJson(writer, instance.roomStatus)
        writer.name("isInstantBook")
        nullableBooleanAdapter.toJson(writer, instance.hasInstant)
        writer.name("canChangeStatus")
        nullableBooleanAdapter.toJson(writer, instance.canChangeStatus)
        writer.name("roomStatusUiTitle")
        nullableStringAdapter.toJson(writer, instance.roomStatusUiTitle)
        writer.name("roomStatusUiColor")
        nullableStringAdapter.toJson(writer, instance.roomStatusUiColor)
        writer.endObject()
    }
}
