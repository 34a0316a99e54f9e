/*
 * Reads and writes SearchRules.Response as a JSON object whose single recognised key, "value",
 * carries the rule array. Each element is delegated to a List adapter that Moshi resolves once, at
 * construction, for RuleItem. fromJson notes in mask0 whether "value" was present. A missing key
 * sends construction through the cached reflective default-argument constructor instead of the
 * direct call.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SearchRules_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRules.Response>() {
    /**
     * Index 0 of these options corresponds to the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableListOfNullableRuleItemAdapter: JsonAdapter<List<SearchRules.Response.RuleItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchRules.Response.RuleItem::class.java), emptySet(),
            "rules")

    /**
     * Caches the reflective constructor across calls. Because it is volatile, concurrent first
     * calls at worst each perform the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<SearchRules.Response>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("SearchRules.Response")
        append(')') }

    override fun fromJson(reader: JsonReader): SearchRules.Response {
        var rules: List<SearchRules.Response.RuleItem?>? = null
        // Starts with every bit set. Reading "value" clears bit 0, whether its content is an array
        // or null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rules = nullableListOfNullableRuleItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -2 means the key was present, so the direct constructor is used. For input
        // like {"other":1}, the unknown key is skipped and mask0 stays -1. Construction then goes
        // reflective, and Kotlin supplies the default null for rules.
        if (mask0 == 0xfffffffe.toInt()) {
            return SearchRules.Response(
                rules = rules
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SearchRules.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                rules,
                mask0,
                null
            )
        }
    }

    /**
     * Passing a null Response throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchRules.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableRuleItemAdapter.toJson(writer, value_.rules)
        writer.endObject()
    }
}
