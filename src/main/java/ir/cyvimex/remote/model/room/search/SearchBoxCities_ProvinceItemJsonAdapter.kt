/*
 * Converts SearchBoxCities.ProvinceItem to and from JSON with Moshi. fromJson reads faName, code
 * and children, tracking which of them appeared in a three-bit mask. A complete object goes
 * through the primary constructor; an incomplete one goes through the defaults constructor, cached
 * in constructorRef after its first reflective lookup. Children are decoded as a list whose
 * elements Moshi hands to the adapter it resolves for ProvinceItem.CityItem.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SearchBoxCities_ProvinceItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchBoxCities.ProvinceItem>() {
    /**
     * These indices 0 to 2 match the when branches and mask bits in fromJson, so the three must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faName", "code", "children")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * A JSON null here gives a null list, while an empty array gives an empty list.
     */
    private val nullableListOfNullableCityItemAdapter: JsonAdapter<List<SearchBoxCities.ProvinceItem.CityItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchBoxCities.ProvinceItem.CityItem::class.java), emptySet(), "cities")

    /**
     * The constructor is filled lazily on the first incomplete object; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchBoxCities.ProvinceItem>? = null

    override fun fromJson(reader: JsonReader): SearchBoxCities.ProvinceItem {
        var result: SearchBoxCities.ProvinceItem? = null
        var mask = -1
        var name: String? = null
        var code: String? = null
        var cities: List<SearchBoxCities.ProvinceItem.CityItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options are skipped along with their values.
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
                    cities = nullableListOfNullableCityItemAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared: every property was present in the JSON.
        if (mask == -8) {
            result = SearchBoxCities.ProvinceItem(
                name = name,
                code = code,
                cities = cities,
            )
        } else {
            // For example, {"faName":"a","code":"b"} clears bits 0 and 1 only, so mask is -4 and
            // cities falls back to its default, null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchBoxCities.ProvinceItem> = this.constructorRef ?:
                SearchBoxCities.ProvinceItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared property order, then the mask deciding which defaults
            // apply, then null for the marker parameter.
            result = localConstructor.newInstance(name, code, cities, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SearchBoxCities.ProvinceItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always emitted; null values are subject to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("faName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        // The cities property is written under children, matching the key fromJson reads.
        writer.name("children")
        nullableListOfNullableCityItemAdapter.toJson(writer, value.cities)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SearchBoxCities.ProvinceItem").append(')')
    }
}
