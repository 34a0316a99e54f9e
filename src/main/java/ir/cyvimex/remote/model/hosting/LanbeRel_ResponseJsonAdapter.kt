/*
 * Converts LanbeRel.Response to and from a JSON object with optional "date", "hasIncomingGuest"
 * and "hasOutGoingGuest" keys, using one nullable Date adapter and one nullable Boolean adapter
 * that serves both flags. fromJson clears one mask bit for each key it sees. A complete object
 * goes straight to the constructor, while a partial one goes through a cached, reflected
 * defaulting constructor that applies the class's defaults to the keys still flagged. toJson
 * writes all three names in order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LanbeRel_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanbeRel.Response>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "hasIncomingGuest", "hasOutGoingGuest")
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "date")
    /**
     * The boxed Boolean type is requested so that a JSON null maps to null instead of failing the
     * way a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasIncomingGuest")
    @Volatile
    private var constructorRef: Constructor<LanbeRel.Response>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(LanbeRel.Response)")
    }

    override fun fromJson(reader: JsonReader): LanbeRel.Response {
        var date: Date? = null
        var hasIncomingGuest: Boolean? = null
        var hasOutGoingGuest: Boolean? = null
        // Bits still set mark properties absent from the JSON, left to the defaulting constructor
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    date = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    hasIncomingGuest = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    hasOutGoingGuest = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. Example: {"date": ..., "hasIncomingGuest": null}
        // leaves -1 & ~1 & ~2 = -4. Bit 2 remains, so hasOutGoingGuest gets its default, while
        // hasIncomingGuest stays an explicit null.
        if (mask0 == (-8)) {
            return LanbeRel.Response(date, hasIncomingGuest, hasOutGoingGuest)
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The types must follow the constructor's parameter order, with the Int mask and the
            // marker last; newInstance below passes its arguments in the same order.
            localConstructor = LanbeRel.Response::class.java.getDeclaredConstructor(
                Date::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(date, hasIncomingGuest, hasOutGoingGuest, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LanbeRel.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are handed to the writer as nulls; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date")
        this.nullableDateAdapter.toJson(writer, value_.date)
        writer.name("hasIncomingGuest")
        this.nullableBooleanAdapter.toJson(writer, value_.hasIncomingGuest)
        writer.name("hasOutGoingGuest")
        this.nullableBooleanAdapter.toJson(writer, value_.hasOutGoingGuest)
        writer.endObject()
    }
}
