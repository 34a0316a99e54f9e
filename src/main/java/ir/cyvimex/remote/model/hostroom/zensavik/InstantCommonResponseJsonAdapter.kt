/*
 * Converts InstantCommonResponse to and from a JSON object with five optional keys. fromJson reads
 * each known key through a nullable adapter for its type, skips unknown keys and records in a bit
 * mask which keys appeared. If all five appeared, it calls the primary constructor. Otherwise it
 * calls Kotlin's defaults constructor by reflection, so missing properties take their declared
 * defaults. toJson writes all five keys every time, and null values become JSON null.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class InstantCommonResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstantCommonResponse>() {
    private val options = JsonReader.Options.of("reserveTypeId", "endDateTime",
        "startDateTime", "isActive", "reserveType")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "instantId")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(),
        "endDateTime")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isActive")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "reserveType")

    @Volatile
    private var constructorRef: Constructor<InstantCommonResponse>? = null

    override fun fromJson(reader: JsonReader): InstantCommonResponse {
        var instantId: Long? = null
        var endDateTime: Date? = null
        var startDateTime: Date? = null
        var isActive: Boolean? = null
        var reserveType: String? = null
        // A set bit i means property i takes its default. Starting at -1, all bits are set, and
        // reading a key clears only that key's bit, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    instantId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    endDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    startDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    reserveType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys present, -1 with bits 0x1 through 0x10 cleared is -32. If only
        // reserveTypeId and isActive appeared, the mask is -1 & ~0x1 & ~0x8 = -10, and the other
        // three take defaults.
        return if (mask0 == -32) {
            InstantCommonResponse(instantId, endDateTime, startDateTime, isActive, reserveType)
        } else {
            // The looked-up signature is the five property types followed by the int mask and the
            // marker type, which is the shape Kotlin gives a constructor with defaults. The
            // trailing null in newInstance fills the marker slot.
            val localConstructor: Constructor<InstantCommonResponse> =
                this.constructorRef ?: InstantCommonResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, Date::class.java, Date::class.java, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(instantId, endDateTime, startDateTime, isActive, reserveType,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InstantCommonResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reserveTypeId")
        nullableLongAdapter.toJson(writer, value_.instantId)
        writer.name("endDateTime")
        nullableDateAdapter.toJson(writer, value_.endDateTime)
        writer.name("startDateTime")
        nullableDateAdapter.toJson(writer, value_.startDateTime)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("reserveType")
        nullableStringAdapter.toJson(writer, value_.reserveType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstantCommonResponse)"
}
