/*
 * Converts between JSON objects and LinkDto for Moshi. fromJson reads the seven known keys through
 * two shared delegates and clears one mask bit per key seen. With all seven present, it calls the
 * constructor directly. Otherwise it passes the mask to a reflectively found default-arguments
 * constructor, so missing keys fall back to null. toJson writes all seven keys in options order.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkDto>() {

    /**
     * A key's list index equals its when branch and its mask bit: "count" is index 0 and bit 1,
     * "categoryTitle" is index 6 and bit 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "imageUrl",
        "link",
        "mobileImageUrl",
        "summary",
        "title",
        "categoryTitle"
    )

    /**
     * Boxed Integer, so that "count": null decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "count"
    )

    /**
     * Shared by all six String properties. "imageUrl" is only the field name used in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "imageUrl"
    )

    /**
     * Holds the defaults constructor once it has been looked up, so reflection runs only for the
     * first object that lacks a key.
     */
    @Volatile
    private var constructorRef: Constructor<LinkDto>? = null

    override fun fromJson(reader: JsonReader): LinkDto {
        var count: Int? = null
        var imageUrl: String? = null
        var link: String? = null
        var mobileImageUrl: String? = null
        var summary: String? = null
        var title: String? = null
        var categoryTitle: String? = null

        reader.beginObject()
        // All bits are set at first, and a bit still set afterwards marks a key that was absent. A
        // key given as JSON null still clears its bit and yields null, which for LinkDto is the
        // same as the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                3 -> {
                    mobileImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }
                4 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16).inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32).inv()
                }
                6 -> {
                    categoryTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64).inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 shl 7 has bits 0 to 6 clear, meaning every key was present. For {"title":"a"}, the
        // mask is -1 with only bit 32 cleared, so the reflective branch fills the other six
        // properties from their null defaults.
        return if (mask == ((-1 shl 7))) {
            LinkDto(
                count,
                imageUrl,
                link,
                mobileImageUrl,
                summary,
                title,
                categoryTitle
            )
        } else {
            // The types mirror LinkDto's seven parameters, then the Int mask and
            // DefaultConstructorMarker of Kotlin's synthetic constructor.
            val localConstructor: Constructor<LinkDto> = this.constructorRef
                ?: LinkDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                count, imageUrl, link, mobileImageUrl, summary, title, categoryTitle,
                mask, null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: LinkDto?) {
        // A null LinkDto throws here; nullSafe() handles null before delegating to this method.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("mobileImageUrl")
        nullableStringAdapter.toJson(writer, value.mobileImageUrl)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value.summary)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("categoryTitle")
        nullableStringAdapter.toJson(writer, value.categoryTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LinkDto)"
    }
}
