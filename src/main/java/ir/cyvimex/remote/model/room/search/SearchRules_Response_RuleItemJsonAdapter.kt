/*
 * Maps JSON objects to and from SearchRules.Response.RuleItem by matching the keys ruleId, name
 * and icon. fromJson stores each matched value in a local and clears that key's bit in mask0. When
 * every key was seen it calls the constructor directly. Otherwise it reflectively invokes Kotlin's
 * default-argument constructor with the mask, so absent keys get their defaults. toJson emits the
 * three keys in fixed order, and name and icon share one String adapter.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SearchRules_Response_RuleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRules.Response.RuleItem>() {
    /**
     * The indices 0, 1 and 2 follow this order and must stay aligned with the fromJson branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ruleId", "name", "icon")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "ruleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Stays null until the first object with a missing key is read. After that it holds the
     * looked-up constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchRules.Response.RuleItem>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("SearchRules.Response.RuleItem")
        append(')') }

    override fun fromJson(reader: JsonReader): SearchRules.Response.RuleItem {
        var ruleId: Long? = null
        var name: String? = null
        var icon: String? = null
        // Bits 0, 1 and 2 track ruleId, name and icon. Each bit is cleared when its key is read,
        // even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value wins. Unrecognised keys are skipped along
            // with their values.
            when (reader.selectName(options)) {
                0 -> {
                    ruleId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means all three low bits were cleared. For example, {"ruleId":3}
        // leaves -1 & ~1 = 0xfffffffe. Bits 1 and 2 are still set, so the reflective path runs and
        // name and icon come out as their null defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return SearchRules.Response.RuleItem(
                ruleId = ruleId,
                name = name,
                icon = icon
            )
        } else {
            // The signature is the three property types, then the int mask and the marker
            // parameter. The marker is supplied as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                SearchRules.Response.RuleItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
				        String::class.java, String::class.java, Int::class.javaPrimitiveType,
				        kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                ruleId,
                name,
                icon,
                mask0,
                null
            )
        }
    }

    /**
     * A null RuleItem is refused. Use nullSafe() when null output is wanted.
     */
    override fun toJson(writer: JsonWriter, value_: SearchRules.Response.RuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed, independent of the input order.
        writer.beginObject()
        writer.name("ruleId")
        nullableLongAdapter.toJson(writer, value_.ruleId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
