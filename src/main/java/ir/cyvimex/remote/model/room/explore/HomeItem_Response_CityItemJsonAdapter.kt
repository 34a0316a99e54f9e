/*
 * Converts a HomeItem.Response.CityItem between its Kotlin form and a JSON object through Moshi.
 * One shared string adapter handles six string keys and a boxed Int adapter handles order.
 * fromJson clears one mask bit per key seen, then uses the plain constructor when all seven keys
 * appeared and a cached reflective default-argument constructor otherwise. toJson writes the seven
 * keys in options order.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.explore.HomeItem.Response.CityItem
import com.squareup.moshi.internal.Util as ConstructorMarkers
import java.lang.reflect.Constructor

class HomeItem_Response_CityItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityItem>() {
    /**
     * Looked up on the first read that lacks a key and reused after that. It is volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<CityItem>? = null

    /**
     * Position n here is the selectName result and the bit 1 shl n that fromJson clears. Adding a
     * key means changing this list, the when branches, the -128 check and the constructor
     * arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cityFaName",
        "stateEnName",
        "stateFaName",
        "cityCode",
        "imageUrl",
        "imageAlt",
        "order",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cityFaName")

    /**
     * Boxed Integer, so a JSON null for order reads as null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    /**
     * Locals start null, so a missing key and an explicit JSON null look the same in the local;
     * mask0 records which keys were present.
     */
    public override fun fromJson(reader: JsonReader): CityItem? {
        var cityFaName: String? = null
        var stateEnName: String? = null
        var stateFaName: String? = null
        var cityCode: String? = null
        var imageUrl: String? = null
        var imageAlt: String? = null
        var order: Int? = null
        // Each cleared bit marks a property present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and unmatched names are skipped
            // together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    cityFaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    stateEnName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    stateFaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cityCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    imageAlt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared (~0x7F), so every key appeared. Example: JSON
        // holding only cityCode and imageUrl gives -1 and ~0x18 = -25, which takes the else
        // branch.
        if (mask0 == -128) {
            return CityItem(
                cityFaName = cityFaName,
                stateEnName = stateEnName,
                stateFaName = stateFaName,
                cityCode = cityCode,
                imageUrl = imageUrl,
                imageAlt = imageAlt,
                order = order,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            val localConstructor: Constructor<CityItem> = this.constructorRef
                ?: CityItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 follows the seven values, and each still-set bit among the low seven makes the
            // constructor use that property's default. In the -25 example, every property except
            // cityCode and imageUrl is defaulted. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                cityFaName,
                stateEnName,
                stateFaName,
                cityCode,
                imageUrl,
                imageAlt,
                order,
                mask0,
                null,
            )
        }
    }

    /**
     * Every property is written under the name fromJson expects. Null properties still go through
     * the string or Int adapter, and the writer's serializeNulls setting decides whether they
     * appear.
     */
    public override fun toJson(writer: JsonWriter, value_: CityItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityFaName")
        nullableStringAdapter.toJson(writer, value_.cityFaName)
        writer.name("stateEnName")
        nullableStringAdapter.toJson(writer, value_.stateEnName)
        writer.name("stateFaName")
        nullableStringAdapter.toJson(writer, value_.stateFaName)
        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value_.cityCode)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageAlt")
        nullableStringAdapter.toJson(writer, value_.imageAlt)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * Names the target type when this adapter is printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(HomeItem.Response.CityItem)"
}
