/*
 * Converts between a JSON object and MediaCategories.Item. fromJson reads "parentId", "parentName"
 * and "categoriesChildren" in any order and hands the list to a Moshi adapter for List<Child>,
 * which parses each element as a Child. A mask of the keys seen decides between the plain
 * constructor and the reflective defaults constructor. toJson writes the same three keys, so the
 * property children round-trips under the JSON name categoriesChildren.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantNullableReturnType")
class MediaCategories_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaCategories.Item>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("parentId", "parentName", "categoriesChildren")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "parentId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parentName"
    )

    /**
     * The List<Child> type is built at runtime with Types.newParameterizedType, because a generic
     * class literal cannot carry its element type.
     */
    private val nullableListOfNullableChildAdapter: JsonAdapter<List<MediaCategories.Item.Child?>?>
            = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            MediaCategories.Item.Child::class.java),
        emptySet(),
        "children"
    )

    @Volatile
    private var constructorRef: Constructor<MediaCategories.Item>? = null

    override fun fromJson(reader: JsonReader): MediaCategories.Item? {
        var parentId: Long? = null
        var parentName: String? = null
        var children: List<MediaCategories.Item.Child?>? = null

        // Bits 1, 2 and 4 clear as parentId, parentName and categoriesChildren are read. An empty
        // array still clears bit 4 and yields an empty list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    parentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    parentName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    children = nullableListOfNullableChildAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three bits are cleared. Example: a payload with parentId and
        // categoriesChildren but no parentName gives mask0 = 0xFFFFFFFA, so parentName gets its
        // default through the reflective path.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            MediaCategories.Item(
                parentId = parentId,
                parentName = parentName,
                children = children
            )
        } else {
            // The List parameter is looked up by its raw class, because reflection sees erased
            // types.
            val localConstructor: Constructor<MediaCategories.Item> =
                this.constructorRef ?:
                MediaCategories.Item::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                parentId, parentName, children,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaCategories.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentId")
        nullableLongAdapter.toJson(writer, value.parentId)
        writer.name("parentName")
        nullableStringAdapter.toJson(writer, value.parentName)
        writer.name("categoriesChildren")
        nullableListOfNullableChildAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MediaCategories.Item")
        append(')')
    }
}
