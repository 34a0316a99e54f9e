/*
 * Converts SavePrices.Request to and from a JSON object. fromJson maps each key to an index
 * through the options table, keeps the last value seen for each key and skips unknown keys. After
 * the object closes it requires roomId and the three prices, while extraPersonPrice stays null
 * when it is absent or null. toJson writes all five keys in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavePrices_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavePrices.Request>() {

    /**
     * These positions match the branches in fromJson, from 0 for roomId to 4 for extraPersonPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "basePrice",
        "weekendPrice",
        "holidayPrice",
        "extraPersonPrice"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "roomId"
    )

    /**
     * Shared by basePrice, weekendPrice and holidayPrice, which are all non-null Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(), "basePrice"
    )

    /**
     * Uses the boxed Double type so that extraPersonPrice can be read and written as a JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "extraPersonPrice"
    )

    override fun fromJson(reader: JsonReader): SavePrices.Request {
        reader.beginObject()
        var roomId: Long? = null
        var basePrice: Double? = null
        var weekendPrice: Double? = null
        var holidayPrice: Double? = null
        var extraPersonPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null result here raises unexpectedNull naming the property, an error distinct
                // from the missingProperty raised for an absent key.
                0 -> roomId = longAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("roomId", "roomId", reader)
                1 -> basePrice = doubleAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("basePrice", "basePrice", reader)
                2 -> weekendPrice = doubleAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("weekendPrice", "weekendPrice", reader)
                3 -> holidayPrice = doubleAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("holidayPrice", "holidayPrice", reader)
                // There is no null check here, so {"extraPersonPrice": null} gives the same result
                // as leaving the key out.
                4 -> extraPersonPrice = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"roomId":7,"basePrice":100.0,"weekendPrice":120.0} passes the first three
        // checks and then fails here with missingProperty for holidayPrice.
        return SavePrices.Request(
            roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
            basePrice = basePrice ?: throw Util.missingProperty("basePrice", "basePrice", reader),
            weekendPrice = weekendPrice ?: throw Util.missingProperty("weekendPrice", "weekendPrice", reader),
            holidayPrice = holidayPrice ?: throw Util.missingProperty("holidayPrice", "holidayPrice", reader),
            extraPersonPrice = extraPersonPrice
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavePrices.Request?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("basePrice")
        doubleAdapter.toJson(writer, value_.basePrice)
        writer.name("weekendPrice")
        doubleAdapter.toJson(writer, value_.weekendPrice)
        writer.name("holidayPrice")
        doubleAdapter.toJson(writer, value_.holidayPrice)
        // The writer's serializeNulls setting decides whether a null extraPersonPrice is written
        // as null or its key is dropped.
        writer.name("extraPersonPrice")
        nullableDoubleAdapter.toJson(writer, value_.extraPersonPrice)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(SavePrices.Request)") }
}
