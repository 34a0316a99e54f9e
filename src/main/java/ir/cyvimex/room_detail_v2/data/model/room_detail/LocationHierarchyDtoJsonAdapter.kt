/*
 * Reads and writes LocationHierarchyDto as JSON, recording which of the four keys appeared so that
 * missing ones receive the data class defaults. When all four keys are seen, fromJson calls the
 * normal constructor. Otherwise it looks up Kotlin's synthetic defaults constructor once by
 * reflection, caches it and passes the presence mask to it. toJson writes all four keys in a fixed
 * order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LocationHierarchyDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationHierarchyDto>()
 {
    /**
     * Holds the cached defaults constructor. Volatile makes a value stored by one thread visible
     * to others, and two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LocationHierarchyDto>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("cityEnName", "cityName", "roomType", "stateName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cityEnName")


    public override fun toString(): String = "GeneratedJsonAdapter(LocationHierarchyDto)"

    override fun fromJson(reader: JsonReader): LocationHierarchyDto {
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        var cityEnName: String? = null
        var cityName: String? = null
        var roomType: String? = null
        var stateName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cityEnName = nullableStringAdapter.fromJson(reader)
                    // Bit value 1 stands for cityEnName. An explicit JSON null still clears the
                    // bit, so that null is kept as given rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    roomType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    stateName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the bits 1, 2, 4 and 8 cleared (binary ...11110000), meaning all four
        // keys were read. If only cityName is missing, the mask is -1 with 1, 4 and 8 cleared,
        // which is -14, and the defaults path runs.
        if (mask0 == -16) {
            // All properties present, no defaults needed
            return LocationHierarchyDto(cityEnName, cityName, roomType, stateName)
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values
            val localConstructor: Constructor<LocationHierarchyDto> = this.constructorRef
                ?: LocationHierarchyDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // In the Int mask a set bit means "use the default" for that position, for example bit
            // 2 for cityName in the -14 case. The final null fills the constructor's marker
            // parameter.
            return localConstructor.newInstance(cityEnName, cityName, roomType, stateName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationHierarchyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Absent and null fields are handled the same way on output: each key is written with
        // whatever value the object holds.
        writer.beginObject()
        writer.name("cityEnName")
        nullableStringAdapter.toJson(writer, value_.cityEnName)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("roomType")
        nullableStringAdapter.toJson(writer, value_.roomType)
        writer.name("stateName")
        nullableStringAdapter.toJson(writer, value_.stateName)
        writer.endObject()
    }
 }
