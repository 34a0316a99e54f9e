/*
 * Converts UpdateConfigMessage to and from JSON objects with the keys "update" and "remove",
 * handing the map and the list to adapters taken from the given Moshi. Reading notes in a bitmask
 * which keys appeared. It then builds the object through the plain constructor when both appeared,
 * or else through a reflective default-filling constructor that is looked up once and cached.
 * Writing always emits both keys.
 */
package ir.dorravo.notification.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UpdateConfigMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateConfigMessage>() {
    /**
     * Filled lazily on the first read that lacks a key. Two racing threads would at worst both
     * look it up and store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateConfigMessage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("update", "remove")
    /**
     * The map and list adapters are resolved once, when the adapter is built, and reused on every
     * read and write.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "updateValues"
        )
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(),
            "removeValues"
        )

    /**
     * Later duplicates of a key overwrite earlier ones. An explicit JSON null for either key
     * throws instead of falling back to the default.
     */
    override fun fromJson(reader: JsonReader): UpdateConfigMessage {
        var updateValues0: Map<String, String>? = null
        var removeValues1: List<String>? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updateValues0 =
                        mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateValues",
                            "update",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    removeValues1 =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "removeValues",
                            "remove",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 0 and 1 leaves -4, so this branch runs only when both
        // keys were read and neither local is null.
        if (mask0 == -4) {
            return UpdateConfigMessage(
                updateValues = updateValues0 as Map<String, String>,
                removeValues = removeValues1 as List<String>
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<UpdateConfigMessage> = this.constructorRef
                ?: UpdateConfigMessage::class.java.getDeclaredConstructor(
                    Map::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set mask bits mark the arguments to replace with defaults. For example, with only
            // "update" present the mask is -2, so the passed null for removeValues becomes an
            // empty list.
            return localConstructor.newInstance(
                updateValues0,
                removeValues1,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected because the key layout has no null form; nullSafe() is the way to
     * allow them.
     */
    override fun toJson(writer: JsonWriter, value: UpdateConfigMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update")
        mapOfStringStringAdapter.toJson(writer, value.updateValues)
        writer.name("remove")
        listOfStringAdapter.toJson(writer, value.removeValues)
        writer.endObject()
    }

    /**
     * The capacity 41 is exactly the length of the resulting
     * "GeneratedJsonAdapter(UpdateConfigMessage)".
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("UpdateConfigMessage")
                .append(')')
        }
    }
}
