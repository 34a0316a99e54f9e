/*
 * Reads and writes RoomItemDto as a JSON object with twelve known names, routing each value
 * through one of five nullable adapters shared by type. fromJson loops over the names, keeps each
 * value in a local and clears that field's bit in mask0. When the low 12 bits are all cleared it
 * calls the constructor directly; if any name was missing it goes through Kotlin's defaults
 * constructor, looked up once and kept in constructorRef. toJson writes all twelve properties in
 * options order, and Moshi uses this adapter for each element of GarviFenDto's list.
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
 * [JsonAdapter] for [RoomItemDto].
 */
class RoomItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomItemDto>() {

    /**
     * Names follow RoomItemDto's constructor order, so index i from selectName is also bit i of
     * mask0 and argument i of the defaults constructor; moving a name without moving its bit and
     * argument would default the wrong property.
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
        "roomStatusUiTitle",
        "roomStatusUiColor",
        "isInstantBook",
        "canChangeStatus",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTodayReserved")
    /**
     * java.util.Date has no built-in Moshi adapter, so this lookup throws when the adapter is
     * created unless one was registered on the Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastModifiedDate")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "roomRate")

    @Volatile
    private var constructorRef: Constructor<RoomItemDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoomItemDto)"
    }

    override fun fromJson(reader: JsonReader): RoomItemDto {
        // All bits start set; each known name read clears its bit, explicit JSON null included, so
        // a null value counts as present.
        var mask0 = -1
        var roomId: Long? = null
        var title: String? = null
        var hostName: String? = null
        var isTodayReserved: Boolean? = null
        var lastModifiedDate: Date? = null
        var roomRate: Float? = null
        var roomImageId: Long? = null
        var roomStatus: String? = null
        var roomStatusUiTitle: String? = null
        var roomStatusUiColor: String? = null
        var isInstantBook: Boolean? = null
        var canChangeStatus: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names are matched exactly, so any other spelling gives -1 and is skipped; a name
            // repeated in the input is read again, and the last value wins.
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
                    roomImageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    roomStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    roomStatusUiTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    roomStatusUiColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    isInstantBook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    canChangeStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // Example: input with every name except "roomRate" and "canChangeStatus" keeps bits 5 and
        // 11 set, giving mask0 0xfffff820, so the else branch runs and those two properties get
        // their null defaults.
        return if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RoomItemDto(
                roomId = roomId,
                title = title,
                hostName = hostName,
                isTodayReserved = isTodayReserved,
                lastModifiedDate = lastModifiedDate,
                roomRate = roomRate,
                imageId = roomImageId,
                roomStatus = roomStatus,
                roomStatusUiTitle = roomStatusUiTitle,
                roomStatusUiColor = roomStatusUiColor,
                hasInstant = isInstantBook,
                canChangeStatus = canChangeStatus
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RoomItemDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Date::class.java,
                Float::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The reflected parameter list above must match RoomItemDto's property types in order,
            // plus the int mask and marker, or getDeclaredConstructor throws
            // NoSuchMethodException; the marker argument is passed as null.
            localConstructor.newInstance(
                roomId, title, hostName, isTodayReserved, lastModifiedDate, roomRate, roomImageId, roomStatus, roomStatusUiTitle, roomStatusUiColor, isInstantBook, canChangeStatus,
                mask0, /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null dto throws instead of producing JSON null; otherwise all twelve properties go to
     * their adapters, null ones included, in the same name order that options uses.
     */
    override fun toJson(writer: JsonWriter, dto: RoomItemDto?) {
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, dto.roomId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, dto.title)
        writer.name("hostName")
        nullableStringAdapter.toJson(writer, dto.hostName)
        writer.name("isTodayReserved")
        nullableBooleanAdapter.toJson(writer, dto.isTodayReserved)
        writer.name("lastModifiedDate")
        nullableDateAdapter.toJson(writer, dto.lastModifiedDate)
        writer.name("roomRate")
        nullableFloatAdapter.toJson(writer, dto.roomRate)
        writer.name("roomImageId")
        nullableLongAdapter.toJson(writer, dto.imageId)
        writer.name("roomStatus")
        nullableStringAdapter.toJson(writer, dto.roomStatus)
        writer.name("roomStatusUiTitle")
        nullableStringAdapter.toJson(writer, dto.roomStatusUiTitle)
        writer.name("roomStatusUiColor")
        nullableStringAdapter.toJson(writer, dto.roomStatusUiColor)
        writer.name("isInstantBook")
        nullableBooleanAdapter.toJson(writer, dto.hasInstant)
        writer.name("canChangeStatus")
        nullableBooleanAdapter.toJson(writer, dto.canChangeStatus)
        writer.endObject()
    }
}
