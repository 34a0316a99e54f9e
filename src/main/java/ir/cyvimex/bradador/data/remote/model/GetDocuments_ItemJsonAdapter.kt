/*
 * Reads and writes GetDocuments.Item as a JSON object with "mediaId" and "allowedToChange",
 * passing each value to Moshi's nullable Long and Boolean adapters. fromJson records in a bit mask
 * which keys appeared. It then calls the constructor directly, or a cached reflective defaults
 * constructor when a key is missing. toJson writes both keys in the same order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDocuments_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDocuments.Item>() {

    /**
     * Positions here are what selectName returns, so index 0 drives bit 0 and index 1 drives bit 1
     * of the mask in fromJson; reordering the names means changing the bit constants too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "allowedToChange")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "mediaId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "allowedToChange")

    @Volatile
    private var constructorRef: Constructor<GetDocuments.Item>? = null

    override fun fromJson(reader: JsonReader): GetDocuments.Item {
        reader.beginObject()
        var mediaId: Long? = null
        var allowedToChange: Boolean? = null
        // Bit 0 tracks mediaId and bit 1 tracks allowedToChange. Each bit is cleared when its key
        // is read, including an explicit JSON null, so a bit still set means the key was absent.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // mediaId
                    mediaId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // allowedToChange
                    allowedToChange = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys were present. For {"mediaId":5} the mask
        // ends as 0xfffffffe, so the reflective path runs with bit 1 still set and allowedToChange
        // gets its default of null.
        if (mask == 0xfffffffc.toInt()) {
            return GetDocuments.Item(
                mediaId = mediaId,
                allowedToChange = allowedToChange,
            )
        } else {
            // The parameter types must follow the constructor's order plus Kotlin's Int mask and
            // DefaultConstructorMarker, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<GetDocuments.Item> = this.constructorRef ?:
            GetDocuments.Item::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                mediaId,
                allowedToChange,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetDocuments.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaId")
        nullableLongAdapter.toJson(writer, value.mediaId)
        writer.name("allowedToChange")
        nullableBooleanAdapter.toJson(writer, value.allowedToChange)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetDocuments.Item").append(')')
    }
}
