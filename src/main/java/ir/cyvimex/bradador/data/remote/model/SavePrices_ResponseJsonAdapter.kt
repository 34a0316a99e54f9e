/*
 * Converts SavePrices.Response to and from JSON, where all five properties are optional and
 * nullable. fromJson tracks in mask0 which keys were read. If all five were read, it calls the
 * constructor directly. Otherwise it passes the mask to the synthetic defaults constructor, which
 * is found by reflection on first need and cached in constructorRef, so unread properties take
 * their declared defaults. toJson writes every key in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SavePrices_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavePrices.Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "basePrice",
        "weekendPrice",
        "holidayPrice",
        "extraPersonPrice",
        "extraPersonCapacity"
    )

    /**
     * Shared by all four price fields; the boxed type lets null through.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "basePrice"
    )

    /**
     * extraPersonCapacity is the only Int property.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "extraPersonCapacity"
    )

    @Volatile
    private var constructorRef: Constructor<SavePrices.Response>? = null

    override fun fromJson(reader: JsonReader): SavePrices.Response {
        reader.beginObject()
        var basePrice: Double? = null
        var weekendPrice: Double? = null
        var holidayPrice: Double? = null
        var extraPersonPrice: Double? = null
        var extraPersonCapacity: Int? = null
        // Bit n stays set while property n has not been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    basePrice = nullableDoubleAdapter.fromJson(reader)
                    // mask0 starts at -1 with every bit set, and branches 0 to 4 clear 1, 2, 4, 8
                    // and 0x10 in turn.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    weekendPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    holidayPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    extraPersonPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    extraPersonCapacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Skipped keys leave mask0 untouched.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, so every key was read, even if some were read
        // as null.
        if (mask0 == -32) {
            return SavePrices.Response(
                basePrice = basePrice,
                weekendPrice = weekendPrice,
                holidayPrice = holidayPrice,
                extraPersonPrice = extraPersonPrice,
                extraPersonCapacity = extraPersonCapacity
            )
        }
        // Some properties were missing: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<SavePrices.Response> = this.constructorRef
            ?: SavePrices.Response::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup types must match the defaults constructor exactly: five boxed values, the Int
        // mask, then the marker. Example: JSON holding only basePrice and extraPersonCapacity
        // gives mask0 = -1 and not 1 and not 0x10 = -18. That leaves bits 1, 2 and 3 set, so
        // weekendPrice, holidayPrice and extraPersonPrice take their defaults.
        return localConstructor.newInstance(
            basePrice, weekendPrice, holidayPrice, extraPersonPrice, extraPersonCapacity, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavePrices.Response?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("basePrice")
        nullableDoubleAdapter.toJson(writer, value_.basePrice)
        writer.name("weekendPrice")
        nullableDoubleAdapter.toJson(writer, value_.weekendPrice)
        writer.name("holidayPrice")
        nullableDoubleAdapter.toJson(writer, value_.holidayPrice)
        writer.name("extraPersonPrice")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonPrice)
        writer.name("extraPersonCapacity")
        nullableIntAdapter.toJson(writer, value_.extraPersonCapacity)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the length of the returned text.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(SavePrices.Response)") }
}
