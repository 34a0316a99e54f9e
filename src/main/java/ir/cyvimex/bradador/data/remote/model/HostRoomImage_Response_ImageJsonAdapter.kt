/*
 * Converts HostRoomImage.Response.Image to and from JSON with Moshi. Each of the four keys is read
 * through its own nullable adapter, which is taken from the Moshi instance when this adapter is
 * built. Each key that is seen clears one bit in mask0. Once the object ends, the mask decides
 * between the plain constructor and a cached reflective one that fills absent fields with their
 * defaults. toJson writes all four keys in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ir.cyvimex.bradador.data.remote.model.HostRoomImage.Response.Image
import java.lang.reflect.Constructor
import media.MediaType

public class HostRoomImage_Response_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Image>() {
    /**
     * The order here sets the selectName indices 0 to 3 used below. The last key is
     * mediaCategoryIds, which fills tagIds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mediaId", "order", "mediaType", "mediaCategoryIds")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mediaId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    private val nullableMediaTypeAdapter: JsonAdapter<MediaType?> =
        moshi.adapter(MediaType::class.java, emptySet(), "mediaType")

    private val nullableListOfNullableLongAdapter: JsonAdapter<List<Long?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "tagIds")

    /**
     * Holds the default-filling constructor once it has been looked up, so reflection is not
     * repeated on later parses. The field is volatile so the stored reference is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("HostRoomImage.Response.Image").append(')') }

    public override fun fromJson(reader: JsonReader): Image {
        // Bit set for each property that was not present in the JSON
        var mask0 = -1
        var mediaId: Long? = null
        var order: Int? = null
        var mediaType: MediaType? = null
        var tagIds: List<Long?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the JSON, it is read again and the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // HostRoomImage.Response.Image.mediaId
                    mediaId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // HostRoomImage.Response.Image.order
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // HostRoomImage.Response.Image.mediaType
                    mediaType = nullableMediaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // HostRoomImage.Response.Image.tagIds
                    tagIds = nullableListOfNullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys appeared. For example, JSON
        // with only mediaId and order gives -1 and ~1 and ~2 = -4, which leaves bits 2 and 3 set
        // and sends control to the else branch.
        if (mask0 == -16) {
            return Image(
                mediaId = mediaId,
                order = order,
                mediaType = mediaType,
                tagIds = tagIds,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<Image> = this.constructorRef
                ?: Image::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Int::class.javaObjectType, MediaType::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. With mask0
            // = -4, mediaType and tagIds become null whatever values are passed.
            return localConstructor.newInstance(mediaId, order, mediaType, tagIds, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaId")
        nullableLongAdapter.toJson(writer, value_.mediaId)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("mediaType")
        nullableMediaTypeAdapter.toJson(writer, value_.mediaType)
        // The key written is mediaCategoryIds, which matches the key fromJson reads for tagIds.
        writer.name("mediaCategoryIds")
        nullableListOfNullableLongAdapter.toJson(writer, value_.tagIds)
        writer.endObject()
    }
}
