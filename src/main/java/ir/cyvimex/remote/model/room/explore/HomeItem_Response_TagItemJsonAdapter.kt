/*
 * Converts a HomeItem.Response.TagItem between its Kotlin form and a JSON object through Moshi. It
 * uses a shared string adapter for six keys, a boxed Int for order and a boxed Long for tagId.
 * fromJson clears one mask bit per key seen, then uses the plain constructor when all eight keys
 * appeared or a cached reflective default-argument constructor otherwise. toJson writes the eight
 * keys in options order.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.explore.HomeItem.Response.TagItem
import com.squareup.moshi.internal.Util as ConstructorMarkers
import java.lang.reflect.Constructor

class HomeItem_Response_TagItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagItem>() {
    /**
     * Set on the first read that lacks a key and reused after that. It is volatile so the stored
     * constructor is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TagItem>? = null

    /**
     * Entry n is both the selectName result and the mask bit 1 shl n. Its order is tied to the
     * when branches, the -256 check and the constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "order",
        "tagCode",
        "tagDescription",
        "tagHeadLine",
        "tagIcon",
        "tagId",
        "tagName",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Boxed Integer lets a JSON null for order read as null; the Long adapter for tagId below does
     * the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "tagId")

    /**
     * Locals start null, so absence and an explicit JSON null give the same value and differ only
     * in mask0.
     */
    public override fun fromJson(reader: JsonReader): TagItem? {
        var imageUrl: String? = null
        var order: Int? = null
        var tagCode: String? = null
        var tagDescription: String? = null
        var tagHeadLine: String? = null
        var tagIcon: String? = null
        var tagId: Long? = null
        var tagName: String? = null
        // Each cleared bit marks a property present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped with their values, and a duplicate key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tagCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    tagDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    tagHeadLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tagIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tagId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared (~0xFF), meaning all eight keys appeared.
        // Example: JSON with only tagId and tagName gives -1 and ~0xC0 = -193, so the else branch
        // runs.
        if (mask0 == -256) {
            return TagItem(
                imageUrl = imageUrl,
                order = order,
                tagCode = tagCode,
                tagDescription = tagDescription,
                tagHeadLine = tagHeadLine,
                tagIcon = tagIcon,
                tagId = tagId,
                tagName = tagName,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            val localConstructor: Constructor<TagItem> = this.constructorRef
                ?: TagItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 follows the eight values, and bits still set in it make the constructor fall
            // back to defaults. In the -193 example, imageUrl through tagIcon are defaulted. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                imageUrl,
                order,
                tagCode,
                tagDescription,
                tagHeadLine,
                tagIcon,
                tagId,
                tagName,
                mask0,
                null,
            )
        }
    }

    /**
     * Output keys match the names fromJson reads, so a written object round-trips when nulls are
     * serialized. With serializeNulls off, null properties are dropped and read back as defaults.
     */
    public override fun toJson(writer: JsonWriter, value_: TagItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("tagCode")
        nullableStringAdapter.toJson(writer, value_.tagCode)
        writer.name("tagDescription")
        nullableStringAdapter.toJson(writer, value_.tagDescription)
        writer.name("tagHeadLine")
        nullableStringAdapter.toJson(writer, value_.tagHeadLine)
        writer.name("tagIcon")
        nullableStringAdapter.toJson(writer, value_.tagIcon)
        writer.name("tagId")
        nullableLongAdapter.toJson(writer, value_.tagId)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    /**
     * Names the target type when this adapter is printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(HomeItem.Response.TagItem)"
}
