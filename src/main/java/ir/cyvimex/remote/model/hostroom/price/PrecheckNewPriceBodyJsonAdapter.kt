/*
 * Converts the price pre-check body between JSON and PrecheckNewPriceBody. fromJson keeps each
 * value in a nullable local while scanning, then demands all three once the object closes, so key
 * order in the input does not matter; toJson writes roomId, price and days in that order.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

/**
 * All three keys are required: an explicit JSON null throws when it is read, an absent key after
 * the object ends.
 */
public class PrecheckNewPriceBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrecheckNewPriceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "price", "days")

    /**
     * Long::class.java and Double::class.java name the primitive types, unlike the javaObjectType
     * requests of the nullable adapters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "price")

    /**
     * Types.newParameterizedType builds List<Date>, so moshi must supply a Date adapter for the
     * elements, else building this adapter throws.
     */
    private val listOfDateAdapter: JsonAdapter<List<Date>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(),
        "days")

    public override fun fromJson(reader: JsonReader): PrecheckNewPriceBody? {
        var roomId: Long? = null
        var price: Double? = null
        var days: List<Date>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull and missingProperty take the Kotlin property name and then the
                // JSON key, and return a JsonDataException that carries the reader's path.
                0 -> roomId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("roomId", "roomId", reader)
                1 -> price = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)
                2 -> days = listOfDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull("days", "days", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are checked only after endObject: e.g. {"roomId":5,"price":1.0} reaches this
        // point and throws for days.
        return PrecheckNewPriceBody(
            roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            days = days ?: throw missingProperty("days", "days", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrecheckNewPriceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("days")
        listOfDateAdapter.toJson(writer, value_.days)
        writer.endObject()
    }

    /**
     * 42 is the builder's starting size and the exact length: 21 + 20 + 1.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PrecheckNewPriceBody").append(')')
    }
}
