/*
 * Reads and writes GalleryImageDto as a JSON object with five keys. fromJson matches each key by
 * index, decodes it with a shared nullable adapter and clears that key's bit in a mask. The mask
 * then chooses the plain constructor when every key was seen, or a reflected, cached
 * default-argument constructor otherwise. toJson writes all keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GalleryImageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryImageDto>() {

    /**
     * Each name's position is the index selectName returns, so it must match the when branches and
     * the mask bits below.
     */
    private val options = JsonReader.Options.of(
        "id",
        "mediaId",
        "fileName",
        "mediaType",
        "order",
    )

    /**
     * One Long adapter serves both id and mediaId, and the String adapter below serves both
     * fileName and mediaType.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "fileName",
    )
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "order",
    )

    @Volatile
    private var constructorRef: Constructor<GalleryImageDto>? = null

    override fun fromJson(reader: JsonReader): GalleryImageDto? {
        var id: Long? = null
        var mediaId: Long? = null
        var fileName: String? = null
        var mediaType: String? = null
        var order: Int? = null
        // Starts with all 32 bits set. Each key read clears its bit, from 0x1 for id up to 0x10
        // for order, even when its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    mediaId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Only the low five bits being cleared means every key was present. Example: JSON with
        // just id and fileName leaves mask = -1 and not 0x1 and not 0x4 = 0xfffffffa, so it takes
        // the other branch.
        if (mask == 0xffffffe0.toInt()) {
            return GalleryImageDto(
                id = id,
                mediaId = mediaId,
                fileName = fileName,
                mediaType = mediaType,
                order = order,
            )
        } else {
            // That constructor takes the five values, the mask and a marker, and uses the declared
            // default wherever a bit is still set. It is found by reflection and then kept in
            // constructorRef for later reads.
            val localConstructor: Constructor<GalleryImageDto> = this.constructorRef ?: GalleryImageDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                mediaId,
                fileName,
                mediaType,
                order,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; callers must wrap the adapter with
     * nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: GalleryImageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("mediaId")
        nullableLongAdapter.toJson(writer, value_.mediaId)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("mediaType")
        nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalleryImageDto)"
}
