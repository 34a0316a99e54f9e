/*
 * Converts ChildrenDto to and from a JSON object with eleven fixed keys, with child objects nested
 * under "children". fromJson reads the keys in any order into locals and records in a bitmask
 * which ones appeared. It then picks a constructor: the primary one when all eleven appeared,
 * otherwise Kotlin's synthetic defaults constructor, found once by reflection and cached, so
 * absent keys take the class's declared defaults. toJson writes the same keys back in a fixed
 * order, with groupName under the key "name".
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.search_v2.data.model.SearchFiltersDto.SectionDto.ChildrenDto
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SearchFiltersDto_SectionDto_ChildrenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChildrenDto>() {
    /**
     * A key's position in this list is the index selectName returns and the bit cleared in mask,
     * so reordering keys means changing both the when branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("children", "dataType", "defaultValue", "description", "fieldName", "name", "isInFilter", "title", "toolTipText", "type", "value")

    /**
     * Nested children are parsed with the adapter Moshi resolves for ChildrenDto, so trees of any
     * depth recurse.
     */
    private val nullableListOfChildrenDtoAdapter: JsonAdapter<List<ChildrenDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChildrenDto::class.java), emptySet(), "childFields")

    /**
     * Shared by all seven string-valued keys, not only dataType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dataType")

    /**
     * Shared by defaultValue and value; under Moshi's built-in handling of Any, JSON numbers
     * arrive as Double and objects as maps.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "defaultValue")

    /**
     * Boxed type, so a JSON null or an absent key can stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInFilter")

    @Volatile
    private var constructorRef: Constructor<ChildrenDto>? = null

    override fun fromJson(reader: JsonReader): ChildrenDto {
        var childFields: List<ChildrenDto>? = null
        var dataType: String? = null
        var defaultValue: Any? = null
        var description: String? = null
        var fieldName: String? = null
        var name: String? = null
        var isInFilter: Boolean? = null
        var title: String? = null
        var toolTipText: String? = null
        var type: String? = null
        var value: Any? = null
        // All bits start set, and reading option n clears bit n. Example: if only "title" (7) and
        // "value" (10) are read, -1 & ~0x80 & ~0x400 = 0xfffffb7f, and the defaults constructor
        // fills every parameter whose bit is still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key seen twice keeps its last value; an explicit null still clears the
                    // bit, so the null is kept instead of the default.
                    childFields = nullableListOfChildrenDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    dataType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    defaultValue = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    fieldName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // The JSON key "name" fills the groupName constructor parameter.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isInFilter = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    toolTipText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    value = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // All eleven fields present: call the primary constructor; otherwise use the default-arguments constructor.
        return if (mask == 0xfffff800.toInt()) {
            // 0xfffff800 is -1 with the low eleven bits cleared, which is the state after every
            // key has been read.
            ChildrenDto(childFields = childFields, dataType = dataType, defaultValue = defaultValue, description = description, fieldName = fieldName, groupName = name, isInFilter = isInFilter, title = title, toolTipText = toolTipText, type = type, value = value)
        } else {
            // The signature is the eleven properties plus the int mask and
            // DefaultConstructorMarker parameters of Kotlin's defaults constructor.
            val localConstructor = constructorRef ?:
                ChildrenDto::class.java.getDeclaredConstructor(List::class.java, String::class.java, Any::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Any::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    constructorRef = it
                }
            // The marker argument is null; only the mask decides which defaults apply.
            localConstructor.newInstance(childFields, dataType, defaultValue, description, fieldName, name, isInFilter, title, toolTipText, type, value, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChildrenDto?) {
        // Null input is rejected here; callers that need null output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written; null ones appear or are dropped depending on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("children")
        nullableListOfChildrenDtoAdapter.toJson(writer, value_.childFields)
        writer.name("dataType")
        nullableStringAdapter.toJson(writer, value_.dataType)
        writer.name("defaultValue")
        nullableAnyAdapter.toJson(writer, value_.defaultValue)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("fieldName")
        nullableStringAdapter.toJson(writer, value_.fieldName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("isInFilter")
        nullableBooleanAdapter.toJson(writer, value_.isInFilter)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("toolTipText")
        nullableStringAdapter.toJson(writer, value_.toolTipText)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableAnyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchFiltersDto.SectionDto.ChildrenDto)"
    }
}
