/*
 * Reads and writes RoomMediaBodyDto as a JSON object with six keys. fromJson records each key seen
 * by clearing a bit in a mask. It builds the object directly when all six were present, and
 * otherwise goes through a cached default-argument constructor. toJson writes every key in the
 * same order as options.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomMediaBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMediaBodyDto>() {

    private val options = JsonReader.Options.of(
        "roomId",
        "mediaId",
        "order",
        "base64",
        "mediaType",
        "ownerType",
    )

    /**
     * Only roomId is a Long. mediaId and order share the Int adapter, and base64, mediaType and
     * ownerType share the String adapter.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "roomId",
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "mediaId",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "base64",
    )

    @Volatile
    private var constructorRef: Constructor<RoomMediaBodyDto>? = null

    override fun fromJson(reader: JsonReader): RoomMediaBodyDto? {
        var roomId: Long? = null
        var mediaId: Int? = null
        var order: Int? = null
        var base64: String? = null
        var mediaType: String? = null
        var ownerType: String? = null
        // Bits 0x1 through 0x20 stand for roomId through ownerType, in options order. A bit is
        // cleared when its key appears, even with a null value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    mediaId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    base64 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    ownerType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, meaning all six keys were read. Example:
        // JSON with only roomId and base64 gives mask 0xfffffff6, so the reflective branch runs.
        if (mask == 0xffffffc0.toInt()) {
            return RoomMediaBodyDto(
                roomId = roomId,
                mediaId = mediaId,
                order = order,
                base64 = base64,
                mediaType = mediaType,
                ownerType = ownerType,
            )
        } else {
            // The parameter types must match the declared property types exactly, followed by
            // Integer.TYPE for the mask and DefaultConstructorMarker; otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<RoomMediaBodyDto> = this.constructorRef ?: RoomMediaBodyDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // The marker argument is passed as null. Each parameter whose bit is still set
            // receives its default of null.
            return localConstructor.newInstance(
                roomId,
                mediaId,
                order,
                base64,
                mediaType,
                ownerType,
                mask,
                null
            )
        }
    }

    /**
     * A null DTO throws; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: RoomMediaBodyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("mediaId")
        nullableIntAdapter.toJson(writer, value_.mediaId)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("base64")
        nullableStringAdapter.toJson(writer, value_.base64)
        writer.name("mediaType")
        nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("ownerType")
        nullableStringAdapter.toJson(writer, value_.ownerType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomMediaBodyDto)"
}
