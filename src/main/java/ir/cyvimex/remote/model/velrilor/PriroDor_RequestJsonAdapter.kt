/*
 * Converts PriroDor.Request to and from JSON for Moshi, using one delegate adapter per property
 * type taken from the Moshi instance at construction. fromJson walks the object's keys, matches
 * them by index against options, decodes each known value with its delegate and clears one bit of
 * mask0 for it. After the object closes, mask0 chooses between the plain constructor and the
 * cached Kotlin synthetic defaults constructor. toJson writes all eight keys in a fixed order.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi is used only to look up the delegate adapters below; no reference to it is kept.
 */
class PriroDor_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<PriroDor.Request>() {
    /**
     * The order of these names fixes the index selectName returns, which the when branches and
     * mask bits in fromJson depend on, so adding or reordering a name must change those together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "personCount",
            "extraPersonCount", "couponCode", "lanroLioHours", "hasLanroLio",
            "fromDateTime", "toDateTime")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "roomId")

    /**
     * One Int adapter serves personCount, extraPersonCount and lanroLioHours; the name passed
     * is used only in error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "personCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "couponCode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasLanroLio")

    /**
     * Shared by fromDateTime and toDateTime, in the same way the Int adapter above is shared.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "fromDateTime")

    @Volatile
    private var constructorRef: Constructor<PriroDor.Request>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PriroDor.Request)"

    override fun fromJson(reader: JsonReader): PriroDor.Request {
        var roomId: Long? = null
        var personCount: Int? = null
        var extraPersonCount: Int? = null
        var couponCode: String? = null
        var lanroLioHours: Int? = null
        var hasLanroLio: Boolean? = null
        var fromDateTime: Date? = null
        var toDateTime: Date? = null
        // mask0 starts with all 32 bits set, and reading key i clears bit i (roomId is bit 0,
        // toDateTime bit 7), so a low bit still set afterwards marks a key never seen. A key given
        // as JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomId = this.nullableLongAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0; each later branch clears the next bit, up to
                    // 0xffffff7f for bit 7.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    personCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    extraPersonCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    couponCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    lanroLioHours = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hasLanroLio = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    fromDateTime = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    toDateTime = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        // Closing the object here leaves the reader after it, where an enclosing adapter expects
        // it.
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key appeared; for example, with
        // only roomId and personCount present mask0 ends as 0xfffffffc and the else branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PriroDor.Request(
                    roomId,
                    personCount,
                    extraPersonCount,
                    couponCode,
                    lanroLioHours,
                    hasLanroLio,
                    fromDateTime,
                    toDateTime
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using a cached reference
            val localConstructor = this.constructorRef ?:
                    PriroDor.Request::class.java.getDeclaredConstructor(java.lang.Long::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType, java.lang.Integer::class.javaObjectType,
                    java.lang.String::class.java, java.lang.Integer::class.javaObjectType,
                    java.lang.Boolean::class.javaObjectType, java.util.Date::class.java,
                    java.util.Date::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The synthetic constructor takes the eight values, then mask0, whose set bits make it
            // use the declared default (null here) for those parameters, then a null
            // DefaultConstructorMarker; with the 0xfffffffc example, parameters 2 to 7 take
            // defaults.
            return localConstructor.newInstance(
                    roomId,
                    personCount,
                    extraPersonCount,
                    couponCode,
                    lanroLioHours,
                    hasLanroLio,
                    fromDateTime,
                    toDateTime,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriroDor.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Unlike fromJson, which accepts keys in any order and tolerates missing ones, every key
        // is written in this fixed order even when its value is null; how a null is emitted is
        // left to each delegate and the writer.
        writer.beginObject()
        writer.name("roomId")
        this.nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("personCount")
        this.nullableIntAdapter.toJson(writer, value_.personCount)
        writer.name("extraPersonCount")
        this.nullableIntAdapter.toJson(writer, value_.extraPersonCount)
        writer.name("couponCode")
        this.nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("lanroLioHours")
        this.nullableIntAdapter.toJson(writer, value_.lanroLioHours)
        writer.name("hasLanroLio")
        this.nullableBooleanAdapter.toJson(writer, value_.hasLanroLio)
        writer.name("fromDateTime")
        this.nullableDateAdapter.toJson(writer, value_.fromDateTime)
        writer.name("toDateTime")
        this.nullableDateAdapter.toJson(writer, value_.toDateTime)
        writer.endObject()
    }
}
