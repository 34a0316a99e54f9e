/*
 * Converts SearchBoxCities.ProvinceItem.CityItem to and from JSON with Moshi; Moshi locates it
 * through the @JsonClass naming convention when decoding a province's children. fromJson records
 * in a three-bit mask which of faName, code and roomCount appeared. It calls the primary
 * constructor when all three appeared, and otherwise the defaults constructor cached in
 * constructorRef. toJson writes all three keys back in options order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SearchBoxCities_ProvinceItem_CityItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchBoxCities.ProvinceItem.CityItem>() {
    /**
     * Positions here fix the branch numbers and mask bits below, so reordering them would mix up
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faName", "code", "roomCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Because the type is the boxed Integer, a JSON null roomCount decodes to null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "roomCount")

    /**
     * This field stays null until the first city arrives with a key missing.
     */
    @Volatile
    private var constructorRef: Constructor<SearchBoxCities.ProvinceItem.CityItem>? = null

    override fun fromJson(reader: JsonReader): SearchBoxCities.ProvinceItem.CityItem {
        var result: SearchBoxCities.ProvinceItem.CityItem? = null
        var mask = -1
        var name: String? = null
        var code: String? = null
        var roomCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key outside options yields -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    roomCount = nullableIntAdapter.fromJson(reader)
                    // For example, a city sent with only faName and code leaves bit 2 set and mask
                    // at -4, so the defaults branch supplies roomCount's default, null.
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared: every property was present in the JSON.
        if (mask == -8) {
            result = SearchBoxCities.ProvinceItem.CityItem(
                name = name,
                code = code,
                roomCount = roomCount,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchBoxCities.ProvinceItem.CityItem> = this.constructorRef
                ?: SearchBoxCities.ProvinceItem.CityItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            result = localConstructor.newInstance(name, code, roomCount, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SearchBoxCities.ProvinceItem.CityItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written regardless of value; null entries follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("faName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("roomCount")
        nullableIntAdapter.toJson(writer, value.roomCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SearchBoxCities.ProvinceItem.CityItem").append(')')
    }
}
