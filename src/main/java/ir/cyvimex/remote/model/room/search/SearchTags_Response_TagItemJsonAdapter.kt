/*
 * Converts SearchTags.Response.TagItem to and from JSON objects with the keys tagCode, tagIcon,
 * tagId and tagName. fromJson reads the keys in any order, skips unknown ones, and clears one bit
 * in a mask for each key it sees. The mask then chooses between the plain constructor and a
 * reflective call to the constructor that fills in defaults, and that constructor is looked up
 * once and cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.search.SearchTags.Response.TagItem
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class SearchTags_Response_TagItemJsonAdapter(moshi: Moshi) : JsonAdapter<TagItem>() {
    /**
     * selectName returns a key's index in this list, so cases 0 to 3 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagCode", "tagIcon", "tagId", "tagName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "tagCode")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "tagId")
    @Volatile
    private var constructorRef: Constructor<TagItem>? = null

    override fun fromJson(reader: JsonReader): TagItem {
        reader.beginObject()
        var tagCode: String? = null
        var tagIcon: String? = null
        var tagId: Long? = null
        var tagName: String? = null
        // Each bit still set marks a property missing from the JSON, which then takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tagCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tagIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    tagId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four low bits clear means every key was seen, so no default is needed. For example,
        // JSON with only tagId and tagName gives -1 & ~4 & ~8 = 0xfffffff3, which fails this test,
        // and bits 1 and 2 stay set, so tagCode and tagIcon take their defaults.
        return if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            TagItem(tagCode, tagIcon, tagId, tagName)
        } else {
            val localConstructor: Constructor<TagItem> = this.constructorRef ?:
            SearchTags.Response.TagItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }

            // The trailing null fills the DefaultConstructorMarker slot, and the constructor reads
            // mask to decide which arguments to replace with defaults.
            localConstructor.newInstance(tagCode, tagIcon, tagId, tagName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TagItem?) {
        // A null value is refused here, and wrapping the adapter with nullSafe() handles null
        // instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tagCode")
        nullableStringAdapter.toJson(writer, value.tagCode)
        writer.name("tagIcon")
        nullableStringAdapter.toJson(writer, value.tagIcon)
        writer.name("tagId")
        nullableLongAdapter.toJson(writer, value.tagId)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SearchTags.Response.TagItem").append(')')
    }
}
