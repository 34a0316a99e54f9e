/*
 * Converts between a JSON object and MediaCategories.Item.Child, and Moshi uses it for each
 * element of an Item's children list. fromJson reads "childId" and "childName" in any order and
 * skips other keys. It builds the object through the plain constructor if both keys appeared, and
 * otherwise through the reflective defaults constructor. toJson writes both keys.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantNullableReturnType")
class MediaCategories_Item_ChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaCategories.Item.Child>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("childId", "childName")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "childId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "childName"
    )

    @Volatile
    private var constructorRef: Constructor<MediaCategories.Item.Child>? = null

    override fun fromJson(reader: JsonReader): MediaCategories.Item.Child? {
        var childId: Long? = null
        var childName: String? = null
        // childId clears bit 1 and childName clears bit 2. Keys present as JSON null still clear
        // their bits.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    childId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    childName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // Example: {"childName":"x"} clears only bit 2, so mask0 is -3 rather than 0xFFFFFFFC, and
        // the reflective constructor gives childId its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            MediaCategories.Item.Child(
                childId = childId,
                childName = childName
            )
        } else {
            // The constructor is resolved the first time it is needed and kept in constructorRef
            // for later calls.
            val localConstructor: Constructor<MediaCategories.Item.Child> =
                this.constructorRef ?:
                MediaCategories.Item.Child::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                childId, childName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaCategories.Item.Child?) {
        // Writing a null Child requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("childId")
        nullableLongAdapter.toJson(writer, value.childId)
        writer.name("childName")
        nullableStringAdapter.toJson(writer, value.childName)
        writer.endObject()
    }

    /**
     * Capacity 48 only presizes the builder; the result is
     * GeneratedJsonAdapter(MediaCategories.Item.Child).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MediaCategories.Item.Child")
        append(')')
    }
}
