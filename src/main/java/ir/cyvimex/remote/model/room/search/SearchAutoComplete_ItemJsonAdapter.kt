/*
 * Converts SearchAutoComplete.Item to and from a JSON object with Moshi. fromJson walks the
 * object's keys and hands each known value to a shared per-type delegate adapter, recording in a
 * bitmask which of the twelve keys appeared. When all twelve appeared, the primary constructor is
 * called directly. Otherwise Kotlin's defaults constructor, looked up once by reflection and
 * cached in constructorRef, receives the same values plus the mask, so absent properties take
 * their declared defaults. toJson writes all twelve keys back in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SearchAutoComplete_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchAutoComplete.Item>() {
    /**
     * The order of these names fixes the indices selectName returns, and the when branches and
     * mask bits in fromJson rely on those indices; reordering one without the other sends values
     * into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("typeCode", "count", "name",
        "imageUrl", "roomId", "siteCode", "stateCode", "cityCode", "city", "state", "boxCode",
        "personCapacity")

    /**
     * This one delegate serves all nine String properties, not only typeCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "typeCode")

    /**
     * The boxed Integer type lets a JSON null decode to null; count and personCapacity share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "roomId")

    @Volatile
    private var constructorRef: Constructor<SearchAutoComplete.Item>? = null

    override fun fromJson(reader: JsonReader): SearchAutoComplete.Item {
        var result: SearchAutoComplete.Item? = null
        // Bit i of mask stands for the property at options index i; starting at -1 sets every bit,
        // meaning absent until seen.
        var mask = -1
        var typeCode: String? = null
        var count: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var roomId: Long? = null
        var siteCode: String? = null
        var stateCode: String? = null
        var cityCode: String? = null
        var city: String? = null
        var state: String? = null
        var boxCode: String? = null
        var personCapacity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any other key. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null: the mask tracks
                    // presence of the key, not a non-null value.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    siteCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    stateCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    cityCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    boxCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    personCapacity = nullableIntAdapter.fromJson(reader)
                    // Bit 11 is the highest in use, so once all twelve keys are seen the mask is
                    // 0xFFFFF000, which is -4096 as an Int.
                    mask = mask and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // All twelve bits cleared: every property was present in the JSON.
        if (mask == -4096) {
            result = SearchAutoComplete.Item(
                typeCode = typeCode,
                count = count,
                name = name,
                imageUrl = imageUrl,
                roomId = roomId,
                siteCode = siteCode,
                stateCode = stateCode,
                cityCode = cityCode,
                cityName = city,
                stateName = state,
                boxCode = boxCode,
                personCapacity = personCapacity,
            )
        } else {
            // For example, an object without count leaves bit 1 set, so mask ends as -4094; this
            // branch then runs, and the defaults constructor gives count its declared default of
            // null. The parameter list is the twelve property types, then the Int mask, then the
            // marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchAutoComplete.Item> = this.constructorRef ?:
                SearchAutoComplete.Item::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Every slot receives its local value, including absent ones; the set mask bits, not
            // these nulls, decide which slots take defaults. The trailing null fills the marker
            // parameter.
            result = localConstructor.newInstance(typeCode,
                count,
                name,
                imageUrl,
                roomId,
                siteCode,
                stateCode,
                cityCode,
                city,
                state,
                boxCode,
                personCapacity,
                mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SearchAutoComplete.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, nulls included; whether a null pair actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("typeCode")
        nullableStringAdapter.toJson(writer, value.typeCode)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("siteCode")
        nullableStringAdapter.toJson(writer, value.siteCode)
        writer.name("stateCode")
        nullableStringAdapter.toJson(writer, value.stateCode)
        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value.cityCode)
        // cityName and stateName go out under city and state, mirroring fromJson so that a round
        // trip keeps the values.
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.stateName)
        writer.name("boxCode")
        nullableStringAdapter.toJson(writer, value.boxCode)
        writer.name("personCapacity")
        nullableIntAdapter.toJson(writer, value.personCapacity)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SearchAutoComplete.Item").append(')')
    }
}
