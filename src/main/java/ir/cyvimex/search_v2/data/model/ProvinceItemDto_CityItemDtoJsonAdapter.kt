/*
 * Converts ProvinceItemDto.CityItemDto to and from JSON, using one nullable String adapter for
 * both "faName" and "code" and a boxed Int adapter for "roomCount". Reading clears one bit of a
 * presence mask per recognised key and skips unknown keys. If all three keys were seen the
 * constructor is called directly; otherwise a default-argument constructor, found by reflection
 * and cached, receives the mask so missing properties take their defaults.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ProvinceItemDto_CityItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProvinceItemDto.CityItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("faName", "code", "roomCount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    /**
     * Int::class.javaObjectType asks for the boxed Integer type, matching the nullable Int?
     * property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "roomCount"
    )

    @Volatile
    private var constructorRef: Constructor<ProvinceItemDto.CityItemDto>? = null
    override fun toString(): String = "GeneratedJsonAdapter(ProvinceItemDto.CityItemDto)"

    override fun fromJson(reader: JsonReader): ProvinceItemDto.CityItemDto {
        var name: String? = null
        var code: String? = null
        var roomCount: Int? = null
        // Example: all three keys present clears bits 1, 2 and 4 of -1, giving -8, which takes the
        // direct path below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    roomCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields were present, so the primary constructor can be used without defaults
        if (mask == -8) {
            return ProvinceItemDto.CityItemDto(name = name, code = code, roomCount = roomCount)
        }
        // Integer::class.java stands for the nullable roomCount parameter while Integer.TYPE, the
        // primitive int, stands for the mask, matching the JVM signature of the default-argument
        // constructor.
        val localConstructor: Constructor<ProvinceItemDto.CityItemDto> = constructorRef
            ?: ProvinceItemDto.CityItemDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }
        // The marker is passed as null; only the mask decides which parameters fall back to their
        // defaults.
        return localConstructor.newInstance(
            /* name = */ name,
            /* code = */ code,
            /* roomCount = */ roomCount,
            /* mask = */ mask,
            /* marker = */ null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProvinceItemDto.CityItemDto?) {
        // A null city is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("faName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("roomCount")
        nullableIntAdapter.toJson(writer, value.roomCount)
        writer.endObject()
    }

}
