/*
 * Converts SimilarRooms.Request to and from a JSON object with the keys roomId, personCount,
 * checkIn and checkOut, using Moshi adapters resolved once in the init block. fromJson accepts the
 * keys in any order and records in a bit mask which ones appeared. It then calls the plain
 * constructor when all four appeared, or else a Kotlin defaults constructor that is found by
 * reflection and cached. toJson writes all four keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

class SimilarRooms_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimilarRooms.Request>() {
    /**
     * The key order here sets the indexes 0 to 3 that selectName returns, so reordering it means
     * changing the when branches too.
     */
    private val options: JsonReader.Options

    private val nullableLongAdapter: JsonAdapter<Long?>

    private val nullableIntAdapter: JsonAdapter<Int?>

    /**
     * checkIn and checkOut share this adapter, and the Moshi instance must be able to supply one
     * for Date when this class is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?>

    /**
     * A first call from two threads at once may look the constructor up twice, but both lookups
     * return the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SimilarRooms.Request>? = null

    init {
        val emptySet = emptySet<Annotation>()
        this.options = JsonReader.Options.of("roomId", "personCount", "checkIn", "checkOut")
        this.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet, "roomId")
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "personCount")
        this.nullableDateAdapter = moshi.adapter(Date::class.java, emptySet, "checkIn")
    }

    override fun fromJson(reader: JsonReader): SimilarRooms.Request {
        var roomId: Long? = null
        var personCount: Int? = null
        var checkIn: Date? = null
        var checkOut: Date? = null
        reader.beginObject()
        // Every bit starts set, and each key read clears its own bit (1, 2, 4, 8). A key sent with
        // an explicit null still clears its bit and passes null instead of the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {

                    // Unknown keys are skipped together with their values, so extra fields do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    roomId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {

                    personCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {

                    checkIn = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {

                    checkOut = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared. Example: a body with only roomId and checkIn
        // gives -1 & ~1 & ~4 = -6, so the defaults constructor runs and personCount and checkOut
        // keep their defaults.
        return if (mask0 == -16) {
            SimilarRooms.Request(roomId, personCount, checkIn, checkOut)
        } else {
            // The mask tells the synthetic defaults constructor which properties were not read
            val localConstructor = this.constructorRef
                ?: SimilarRooms.Request::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, Int::class.javaObjectType, Date::class.java, Date::class.java, Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(roomId, personCount, checkIn, checkOut, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimilarRooms.Request?) {
        // A null value is reached only through nullSafe(); this adapter itself writes objects
        // only.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        this.nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("personCount")
        this.nullableIntAdapter.toJson(writer, value_.personCount)
        writer.name("checkIn")
        this.nullableDateAdapter.toJson(writer, value_.checkIn)
        writer.name("checkOut")
        this.nullableDateAdapter.toJson(writer, value_.checkOut)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(").append("SimilarRooms.Request").append(')') }
    }
}
