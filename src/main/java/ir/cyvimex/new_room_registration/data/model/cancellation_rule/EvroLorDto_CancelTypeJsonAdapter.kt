/*
 * Converts EvroLorDto.CancelType to and from a JSON object with the keys title, description and
 * typeDuration, reading each through one nullable string adapter. fromJson clears one mask bit per
 * key it sees. With all three keys present it calls the primary constructor; otherwise it calls a
 * cached reflective constructor that takes the mask. Since every default is null, the outcome is
 * the same either way.
 */
package ir.cyvimex.new_room_registration.data.model.cancellation_rule

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EvroLorDto_CancelTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<EvroLorDto.CancelType>() {
    /**
     * The branch indices in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("title", "description", "typeDuration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    @Volatile
    private var constructorRef: Constructor<EvroLorDto.CancelType>? = null


    override fun toString(): String =
        "GeneratedJsonAdapter(EvroLorDto.CancelType)"

    override fun fromJson(reader: JsonReader): EvroLorDto.CancelType {
        var title: String? = null
        var description: String? = null
        var typeDuration: String? = null
        // Bit 0 is title, bit 1 is description and bit 2 is typeDuration, so -8 means all three
        // keys were seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask =
                        mask and 0xfffffffe.toInt()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    typeDuration = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Every read field clears its bit; if all were present the primary constructor is used directly.
        return if (mask == -8) EvroLorDto.CancelType(
            title,
            description,
            typeDuration
        ) else {
            // Example: with only title present the mask is -2; bits 1 and 2 stay set, and
            // description and typeDuration take their null defaults.
            val localConstructor = this.constructorRef ?: (
                    EvroLorDto.CancelType::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                    ))
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                title,
                description,
                typeDuration,
                mask,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    /**
     * Writing requires a non-null value; nullSafe() wraps this adapter so that it can write null
     * values.
     */
    override fun toJson(writer: JsonWriter, value: EvroLorDto.CancelType?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("typeDuration")
        nullableStringAdapter.toJson(writer, value.typeDuration)
        writer.endObject()
    }

}
