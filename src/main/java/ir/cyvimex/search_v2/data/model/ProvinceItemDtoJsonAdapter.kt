/*
 * Reads and writes ProvinceItemDto as a JSON object, sharing one nullable String adapter for
 * "faName" and "code" and using a List adapter whose elements go through Moshi's adapter for
 * CityItemDto. While reading, a bitmask records which of the three keys appeared. When all
 * appeared, the constructor is called directly; otherwise a cached reflective constructor receives
 * the mask so absent properties take their declared defaults.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ProvinceItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProvinceItemDto>() {
    /**
     * Order must line up with fromJson's branches: 0 is "faName", 1 is "code", 2 is "children".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faName", "code", "children")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    private val nullableListOfCityItemDtoAdapter: JsonAdapter<List<ProvinceItemDto.CityItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProvinceItemDto.CityItemDto::class.java,
            ),
            emptySet(), "cities"
        )

    @Volatile
    private var constructorRef: Constructor<ProvinceItemDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProvinceItemDto)"

    override fun fromJson(reader: JsonReader): ProvinceItemDto {
        var name: String? = null
        var code: String? = null
        var cities: List<ProvinceItemDto.CityItemDto>? = null
        // Starts with every bit set; bits 1, 2 and 4 stand for name, code and cities, and each is
        // cleared when its key is read.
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
                    cities = nullableListOfCityItemDtoAdapter.fromJson(reader)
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
            return ProvinceItemDto(name = name, code = code, cities = cities)
        }
        // Example: JSON with only "faName" leaves mask -1 and ~1 = -2, so bits 2 and 4 stay set
        // and the default-argument constructor (three properties, int mask, marker) fills code and
        // cities with null.
        val localConstructor: Constructor<ProvinceItemDto> = constructorRef ?: ProvinceItemDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            Integer.TYPE,
            DefaultConstructorMarker::class.java,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            /* name = */ name,
            /* code = */ code,
            /* cities = */ cities,
            /* mask = */ mask,
            /* marker = */ null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProvinceItemDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("faName")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("children")
        this.nullableListOfCityItemDtoAdapter.toJson(writer, value.cities)
        writer.endObject()
    }

}
