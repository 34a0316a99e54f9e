/*
 * Converts IntentAction to and from a JSON object whose five keys are all optional and nullable.
 * fromJson reads each value into a local and clears that parameter's bit in bitMask. It builds the
 * object directly when every key appeared, and otherwise through a cached synthetic constructor
 * that supplies defaults for the rest. No key is required, so an empty object parses without
 * error. toJson writes all five keys.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import m7.MoshiUtil
import java.lang.reflect.Constructor

internal class IntentActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntentAction>() {

    @Volatile
    private var constructorRef: Constructor<IntentAction>? = null

    private val options = JsonReader.Options.of(
        "uri",
        "action",
        "category",
        "market_package_name",
        "resolvers"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "data")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "categories"
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("IntentAction").append(')')
    }

    override fun fromJson(reader: JsonReader): IntentAction {
        var data: String? = null
        var action: String? = null
        var categories: List<String>? = null
        var marketPackageName: String? = null
        var resolvers: List<String>? = null

        // Bits 0 to 4 match the five constructor parameters in order. A set bit tells the
        // synthetic constructor to use that parameter's default.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // A JSON null is stored as null and still clears the bit, so an explicit null
                // overrides any default while an absent key does not.
                data = nullableStringAdapter.fromJson(reader)
                bitMask = bitMask and (1.inv())
            }

            1 -> {
                action = nullableStringAdapter.fromJson(reader)
                bitMask = bitMask and (2.inv())
            }

            2 -> {
                categories = nullableListOfStringAdapter.fromJson(reader)
                bitMask = bitMask and (4.inv())
            }

            3 -> {
                marketPackageName = nullableStringAdapter.fromJson(reader)
                bitMask = bitMask and (8.inv())
            }

            4 -> {
                resolvers = nullableListOfStringAdapter.fromJson(reader)
                bitMask = bitMask and (16.inv())
            }

            -1 -> {
                // selectName leaves an unknown name unconsumed, so skipName and skipValue both run
                // to move past the whole member.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // -32 is -1 with bits 0 to 4 cleared (-1 - 31), which is reached only when all five keys
        // were seen.
        return if (bitMask == -32) {
            IntentAction(
                data = data,
                action = action,
                categories = categories,
                marketPackageName = marketPackageName,
                resolvers = resolvers
            )
        } else {
            // Some fields were absent, so the synthetic defaults constructor fills them in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IntentAction> =
                this.constructorRef ?: IntentAction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For an object holding only action, the mask is -1 with bit 1 cleared, which is -3.
            // Only action then takes the parsed value, and the other four parameters use their
            // defaults. Null fills the marker parameter.
            localConstructor.newInstance(
                data,
                action,
                categories,
                marketPackageName,
                resolvers,
                bitMask,
                null
            )
        }
    }

    /**
     * Output key names and their order mirror the options list. Null entries follow the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: IntentAction?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("uri")
        nullableStringAdapter.toJson(this, value.data)

        name("action")
        nullableStringAdapter.toJson(this, value.action)

        name("category")
        nullableListOfStringAdapter.toJson(this, value.categories)

        name("market_package_name")
        nullableStringAdapter.toJson(this, value.marketPackageName)

        name("resolvers")
        nullableListOfStringAdapter.toJson(this, value.resolvers)

        endObject()
    }
}
