/*
 * Reads and writes Balance.Response as a JSON object with the keys gift, total, blocked and
 * balance. fromJson clears one mask bit per key found and skips unknown keys. If all four keys
 * were present, it calls the constructor directly. Otherwise it calls the defaults-aware
 * constructor through reflection and caches it in constructorRef.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.wallet.Balance.Response
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class Balance_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
    /**
     * Case numbers 0 to 3 in fromJson are the indexes of these names, so the two must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gift", "total", "blocked",
        "balance")
    /**
     * One boxed Double adapter serves all four fields, and the boxed type lets a JSON null come
     * back as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "gift")
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun fromJson(reader: JsonReader): Response {
        reader.beginObject()
        var gift: Double? = null
        var total: Double? = null
        var blocked: Double? = null
        var balance: Double? = null
        // Each bit still set marks a property missing from the JSON, which then takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gift = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    blocked = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // For example, a reply holding only total clears just bit 1, which leaves 0xfffffffd. That
        // value is not 0xfffffff0, so the reflective branch runs. Every default here is null, so
        // the missing keys end up null either way.
        return if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Response(gift, total, blocked, balance)
        } else {
            // The lookup happens only while constructorRef is still null, and later calls reuse
            // the stored reference.
            val localConstructor: Constructor<Response> = this.constructorRef ?:
            Balance.Response::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }

            // mask tells the constructor which of the four arguments to replace with defaults, and
            // the null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(gift, total, blocked, balance, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Response?) {
        // Null is rejected rather than written, and callers that need null use nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gift")
        nullableDoubleAdapter.toJson(writer, value.gift)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)
        writer.name("blocked")
        nullableDoubleAdapter.toJson(writer, value.blocked)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value.balance)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Balance.Response").append(')')
    }
}
