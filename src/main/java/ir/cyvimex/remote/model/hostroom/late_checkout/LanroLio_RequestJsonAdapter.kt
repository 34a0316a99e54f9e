/*
 * Reads and writes LanroLio.Request as a JSON object keyed dates, hasLanroLio and roomId. fromJson
 * hands each known value to a nullable per-type adapter and tracks in a bit mask which keys
 * appeared. When any key is absent, it builds the object through a cached reflective handle to
 * Kotlin's default-arguments constructor and passes that mask. toJson writes the three keys in a
 * fixed order.
 */
package ir.cyvimex.remote.model.hostroom.late_checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LanroLio_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanroLio.Request>() {

    /**
     * The index order 0, 1, 2 must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dates", "hasLanroLio",
        "roomId")

    private val nullableListOfDateAdapter: JsonAdapter<List<Date>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java),
        emptySet(), "dates")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasLanroLio")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    @Volatile
    private var constructorRef: Constructor<LanroLio.Request>? = null

    override fun fromJson(reader: JsonReader): LanroLio.Request {
        // Starts with all bits set. Reading a key clears its bit (bit 0 dates, bit 1 hasLanroLio,
        // bit 2 roomId), and a bit left set means use the default.
        var mask0 = -1
        var dates: List<Date>? = null
        var hasLanroLio: Boolean? = null
        var roomId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dates = this.nullableListOfDateAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the key counts as present
                    // with a null value.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasLanroLio = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    roomId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three properties were read, so the primary constructor can be used without defaults
        return if (mask0 == 0xfffffff8.toInt()) {
            LanroLio.Request(
                dates = dates,
                hasLanroLio = hasLanroLio,
                roomId = roomId,
            )
        } else {
            val localConstructor: Constructor<LanroLio.Request> = this.constructorRef ?:
                LanroLio.Request::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With that mask, bits 0 and 1 are still set, so dates and hasLanroLio take their null
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                dates,
                hasLanroLio,
                roomId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LanroLio.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        // Null properties still go through the nullable adapters; whether the key then appears
        // with null or is dropped depends on the writer's serializeNulls setting.
        this.nullableListOfDateAdapter.toJson(writer, value.dates)
        writer.name("hasLanroLio")
        this.nullableBooleanAdapter.toJson(writer, value.hasLanroLio)
        writer.name("roomId")
        this.nullableLongAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LanroLio.Request").append(')')
    }
}
