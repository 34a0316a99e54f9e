/*
 * Moshi adapter that converts a RoomAttributeDto to and from a JSON object with four string keys.
 * fromJson records in a bit mask which keys actually appeared. If all four were seen, it builds
 * the object through the ordinary constructor. Otherwise it uses Kotlin's synthetic defaults
 * constructor, which fills each missing parameter from its declared default. That constructor is
 * looked up by reflection once and cached in constructorRef, and toJson writes all four keys in a
 * fixed order through one shared String adapter.
 */
package ir.cyvimex.new_room_registration.data.model.bathroom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class SaveBathroomAttributesDtoBody_RoomAttributeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveBathroomAttributesDtoBody.RoomAttributeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeId",
        "attributeValueId",
        "value",
        "description"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attributeId"
    )

    /**
     * Volatile, so a constructor stored by one thread is visible to other threads; if two threads
     * race, each may look it up and store it.
     */
    @Volatile
    private var constructorRef:
            Constructor<SaveBathroomAttributesDtoBody.RoomAttributeDto>? = null

    override fun fromJson(reader: JsonReader): SaveBathroomAttributesDtoBody.RoomAttributeDto {
        var attributeId: String? = null
        var attributeValueId: String? = null
        var value: String? = null
        var description: String? = null
        // Bit set for each property still missing; passed to the defaults constructor
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributeId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, because the key was
                    // present and the null is passed on as given.
                    mask = mask and 1.inv()
                }
                1 -> {
                    attributeValueId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all four low bits turns -1 into -1 and 15.inv(), which is -16, meaning every
        // property was read and no defaults are needed.
        return if (mask == -16) {
            SaveBathroomAttributesDtoBody.RoomAttributeDto(
                attributeId = attributeId,
                attributeValueId = attributeValueId,
                value = value,
                description = description
            )
        } else {
            // Example: if only attributeId and value are present, bits 0 and 2 are cleared and the
            // mask is -6; bits 1 and 3 stay set, so this constructor uses the defaults for
            // attributeValueId and description.
            val localConstructor: Constructor<SaveBathroomAttributesDtoBody.RoomAttributeDto> =
                this.constructorRef
                    ?: SaveBathroomAttributesDtoBody.RoomAttributeDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    ).also {
                        this.constructorRef = it
                    }

            // The trailing null fills the DefaultConstructorMarker parameter, which exists only to
            // give the synthetic constructor a distinct signature.
            localConstructor.newInstance(
                attributeId,
                attributeValueId,
                value,
                description,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveBathroomAttributesDtoBody.RoomAttributeDto?) {
        // A null value is rejected, and callers must wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value.attributeId)
        writer.name("attributeValueId")
        nullableStringAdapter.toJson(writer, value.attributeValueId)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SaveBathroomAttributesDtoBody.RoomAttributeDto)"
}
