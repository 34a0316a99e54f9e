/*
 * Converts an UpdateDefaultRoomPrice to and from a JSON object with seven required keys: a Long
 * roomId and six Double prices. fromJson reads the keys in any order into nullable locals, rejects
 * a null the moment it is read and skips keys it does not know. Once the object is closed, it
 * throws for the first absent key, in constructor argument order. toJson writes all seven keys in
 * the order of the options table. Only two delegates are built, and the Double delegate is reused
 * for every price.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UpdateDefaultRoomPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDefaultRoomPrice>() {
    /**
     * The index drives the when branches: 0 is roomId, 1 is basePrice, and so on up to 6 for
     * extraPersonPrice. Adding a price key needs an entry here, a local, a branch, a constructor
     * argument and a write in toJson, or that key is silently skipped or never written.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "basePrice",
        "weekendPrice", "nowruzPrice", "summerPrice", "holidayPrice", "extraPersonPrice")

    /**
     * This uses Long::class.java, the primitive long, unlike the boxed javaObjectType lookups used
     * for optional fields in the response adapters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    /**
     * One instance serves all six prices. Its last argument does not tie it to the basePrice key,
     * so the prices cannot differ in how they are read.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "basePrice")

    public override fun fromJson(reader: JsonReader): UpdateDefaultRoomPrice? {
        var roomId: Long? = null
        // All six price locals start as null. At the end, null means "never seen", because a null
        // value read from JSON has already thrown inside the loop.
        var basePrice: Double? = null
        var weekendPrice: Double? = null
        var nowruzPrice: Double? = null
        var summerPrice: Double? = null
        var holidayPrice: Double? = null
        var extraPersonPrice: Double? = null
        reader.beginObject()
        // The order of keys in the input does not matter. For example, extraPersonPrice may come
        // before roomId, and each value still lands in its own local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomId = longAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw unexpectedNull("roomId", "roomId", reader)
                    }
                }
                1 -> {
                    // A whole-number price such as 100 is read as 100.0. A null result from the
                    // delegate is rejected with unexpectedNull, naming basePrice.
                    basePrice = doubleAdapter.fromJson(reader)
                    if (basePrice == null) {
                        throw unexpectedNull("basePrice", "basePrice", reader)
                    }
                }
                2 -> {
                    // Every price branch follows the same steps: read through the shared Double
                    // delegate, then reject null. For this type, the property name and the JSON
                    // key are identical.
                    weekendPrice = doubleAdapter.fromJson(reader)
                    if (weekendPrice == null) {
                        throw unexpectedNull("weekendPrice", "weekendPrice", reader)
                    }
                }
                3 -> {
                    nowruzPrice = doubleAdapter.fromJson(reader)
                    if (nowruzPrice == null) {
                        throw unexpectedNull("nowruzPrice", "nowruzPrice", reader)
                    }
                }
                4 -> {
                    summerPrice = doubleAdapter.fromJson(reader)
                    if (summerPrice == null) {
                        throw unexpectedNull("summerPrice", "summerPrice", reader)
                    }
                }
                5 -> {
                    holidayPrice = doubleAdapter.fromJson(reader)
                    if (holidayPrice == null) {
                        throw unexpectedNull("holidayPrice", "holidayPrice", reader)
                    }
                }
                6 -> {
                    extraPersonPrice = doubleAdapter.fromJson(reader)
                    if (extraPersonPrice == null) {
                        throw unexpectedNull("extraPersonPrice", "extraPersonPrice", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed in full, name and value, so extra fields sent by
                    // the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated top to bottom, so if several keys are missing, the error names
        // the first one in this list. {"roomId":1} fails on basePrice, and {} fails on roomId.
        return UpdateDefaultRoomPrice(
                roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
                basePrice = basePrice ?: throw missingProperty("basePrice", "basePrice", reader),
                weekendPrice = weekendPrice ?: throw missingProperty("weekendPrice",
                        "weekendPrice", reader),
                nowruzPrice = nowruzPrice ?: throw missingProperty("nowruzPrice", "nowruzPrice",
                        reader),
                summerPrice = summerPrice ?: throw missingProperty("summerPrice", "summerPrice",
                        reader),
                holidayPrice = holidayPrice ?: throw missingProperty("holidayPrice", "holidayPrice",
                        reader),
                extraPersonPrice = extraPersonPrice ?: throw missingProperty("extraPersonPrice",
                        "extraPersonPrice", reader)
        )
    }

    /**
     * This writes every field with no null handling, because all seven properties are non-null.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateDefaultRoomPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so the output always starts with roomId
        // and ends with extraPersonPrice.
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("basePrice")
        doubleAdapter.toJson(writer, value_.basePrice)
        writer.name("weekendPrice")
        doubleAdapter.toJson(writer, value_.weekendPrice)
        writer.name("nowruzPrice")
        doubleAdapter.toJson(writer, value_.nowruzPrice)
        writer.name("summerPrice")
        doubleAdapter.toJson(writer, value_.summerPrice)
        writer.name("holidayPrice")
        doubleAdapter.toJson(writer, value_.holidayPrice)
        writer.name("extraPersonPrice")
        doubleAdapter.toJson(writer, value_.extraPersonPrice)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the label length: 21 characters for the prefix, 22 for
     * UpdateDefaultRoomPrice and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateDefaultRoomPrice").append(')')
    }
}
