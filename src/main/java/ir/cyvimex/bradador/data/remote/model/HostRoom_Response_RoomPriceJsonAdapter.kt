/*
 * Reads and writes HostRoom.Response.RoomPrice, six optional Double prices whose JSON keys match
 * the property names, with one Double adapter for every field. fromJson clears one mask bit per
 * key found. It uses the plain constructor when all six are present and otherwise a cached
 * reflective constructor that takes the mask, so absent prices fall back to their defaults. toJson
 * writes all six keys in the same order as the options table.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflection.MarkerHolder
import text.StringDecoder
import java.lang.reflect.Constructor

class HostRoom_Response_RoomPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostRoom.Response.RoomPrice>() {
    @Volatile
    private var constructorRef: Constructor<HostRoom.Response.RoomPrice>? = null

    /**
     * Index n here clears bit n in fromJson: basePrice bit 0 through nowruzPrice bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basePrice",
        "summerPrice",
        "extraPersonPrice",
        "weekendPrice",
        "holidayPrice",
        "nowruzPrice",
    )

    /**
     * Serves all six prices; the string argument names the first of them.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "basePrice")

    public override fun toString(): String =
        StringDecoder.buildString("GeneratedJsonAdapter(HostRoom.Response.RoomPrice)", 49, "toString(...)")

    /**
     * A price given as JSON null counts as present: it stays null and its bit is cleared, so null
     * rather than the default reaches the constructor. A repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): HostRoom.Response.RoomPrice {
        var nowruzPrice: Double? = null
        // Each bit still set marks a property that was absent from the JSON.
        var bitMask0 = -1
        reader.beginObject()
        var basePrice: Double? = null
        var summerPrice: Double? = null
        var extraPersonPrice: Double? = null
        var weekendPrice: Double? = null
        var holidayPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    basePrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    summerPrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    extraPersonPrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    weekendPrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    holidayPrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    nowruzPrice = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown names and their values are skipped, leaving the mask as it was.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is 0xFFFFFFC0, bits 0 to 5 cleared. Example: with only basePrice and weekendPrice
        // present, bits 0 and 3 are cleared, giving 0xFFFFFFF6 (-10), so the other four prices go
        // through the reflective path and take their defaults.
        if (bitMask0 == -64) {
            // Every property was present, so the regular constructor can be used.
            return HostRoom.Response.RoomPrice(basePrice, summerPrice, extraPersonPrice, weekendPrice, holidayPrice, nowruzPrice)
        }
        // Absent properties keep their default values through the synthetic constructor.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // Looked up once and cached in constructorRef; its parameters are six boxed Doubles, a
            // primitive Int for the mask and a last parameter typed by MarkerHolder.marker, which
            // receives null.
            val constructor = HostRoom.Response.RoomPrice::class.java.getDeclaredConstructor(
                /* p1 = */ Double::class.javaObjectType,
                /* p2 = */ Double::class.javaObjectType,
                /* p3 = */ Double::class.javaObjectType,
                /* p4 = */ Double::class.javaObjectType,
                /* p5 = */ Double::class.javaObjectType,
                /* p6 = */ Double::class.javaObjectType,
                /* p7 = */ Int::class.javaPrimitiveType,
                /* p8 = */ MarkerHolder.marker,
            ).also { constructorRef = it }
            constructor.newInstance(
                basePrice,
                summerPrice,
                extraPersonPrice,
                weekendPrice,
                holidayPrice,
                nowruzPrice,
                bitMask0,
                null,
            )
        } else {
            // Same arguments on the cached constructor, in the same order.
            localConstructorRef.newInstance(
                basePrice,
                summerPrice,
                extraPersonPrice,
                weekendPrice,
                holidayPrice,
                nowruzPrice,
                bitMask0,
                null,
            )
        }
    }

    /**
     * A null RoomPrice throws before anything is written. A null price goes through nullValue,
     * which drops its name unless the writer serializes nulls, so it reads back as absent and
     * takes the constructor default.
     */
    public override fun toJson(writer: JsonWriter, `value`: HostRoom.Response.RoomPrice?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("basePrice")
        nullableDoubleAdapter.toJson(writer, `value`.basePrice)
        writer.name("summerPrice")
        nullableDoubleAdapter.toJson(writer, `value`.summerPrice)
        writer.name("extraPersonPrice")
        nullableDoubleAdapter.toJson(writer, `value`.extraPersonPrice)
        writer.name("weekendPrice")
        nullableDoubleAdapter.toJson(writer, `value`.weekendPrice)
        writer.name("holidayPrice")
        nullableDoubleAdapter.toJson(writer, `value`.holidayPrice)
        writer.name("nowruzPrice")
        nullableDoubleAdapter.toJson(writer, `value`.nowruzPrice)
        writer.endObject()
    }
}
