/*
 * Converts UpdateDiscount.Request to and from JSON with Moshi, mapping the wire keys
 * effectiveFromDateTime, effectiveToDateTime and effectiveDays onto startDate, endDate and days.
 * fromJson matches each key against the options table and hands the value to a per-type adapter.
 * It records in a bitmask which defaulted properties were present, then builds the object through
 * either the plain constructor or a reflective defaults constructor cached across calls. toJson
 * writes the same five keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.discount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UpdateDiscount_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateDiscount.Request>() {

    /**
     * The index of each name here is what selectName returns, so the order must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountId", "discountPercent",
        "effectiveFromDateTime", "effectiveToDateTime", "effectiveDays")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "discountId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "discountPercent")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "startDate")

    private val listOfDateAdapter: JsonAdapter<List<Date>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Date::class.java), emptySet(), "days")

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateDiscount.Request>? = null

    override fun fromJson(reader: JsonReader): UpdateDiscount.Request {
        var discountId: Long? = null
        var discountPercent: Int? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var days: List<Date>? = null
        // A bit is cleared for each property with a default value that was read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // discountId and discountPercent have no default, so they get no mask bit; an
                // explicit null fails here, and a missing key fails when the object is built.
                0 -> discountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountId",
                    "discountId", reader)
                1 -> discountPercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountPercent", "discountPercent", reader)
                2 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    // The cleared bit matches the parameter position, e.g. reading only
                    // effectiveFromDateTime turns -1 into -5.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    days = listOfDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
                        "effectiveDays", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present
        if (mask0 == -29) {
            // -29 is all ones except bits 2, 3 and 4 (4 + 8 + 16 = 28), so all three defaulted
            // keys were read and the plain constructor can be used.
            return UpdateDiscount.Request(
                discountId = discountId ?: throw Util.missingProperty("discountId", "discountId", reader),
                discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent",
                    "discountPercent", reader),
                startDate = startDate,
                endDate = endDate,
                days = days as List<Date>
            )
        } else {
            // Otherwise Kotlin's defaults constructor receives the mask as an extra int, and each
            // set bit makes it use that parameter's default, e.g. a body with only discountId and
            // discountPercent keeps -1, so startDate, endDate and days all fall back.
            val localConstructor: Constructor<UpdateDiscount.Request> = this.constructorRef
                ?: UpdateDiscount.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Date::class.java, Date::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The required fields are still checked before the reflective call, so a missing one
            // raises Moshi's missing-property error instead of a reflection failure.
            return localConstructor.newInstance(
                discountId ?: throw Util.missingProperty("discountId", "discountId", reader),
                discountPercent ?: throw Util.missingProperty("discountPercent", "discountPercent",
                    reader),
                startDate,
                endDate,
                days,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateDiscount.Request?) {
        // A null value is rejected here; callers needing null output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys match the names fromJson reads, so written output parses back into an equal
        // Request.
        writer.beginObject()
        writer.name("discountId")
        longAdapter.toJson(writer, value.discountId)
        writer.name("discountPercent")
        intAdapter.toJson(writer, value.discountPercent)
        writer.name("effectiveFromDateTime")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("effectiveToDateTime")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("effectiveDays")
        listOfDateAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateDiscount.Request)"
}
