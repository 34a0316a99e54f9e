/*
 * Converts SaveLocationInformationDto.Request to and from JSON with Moshi. Reading walks the
 * object once, stores each known key into a local, and records which keys appeared as cleared bits
 * in an int mask. If every key appeared, the primary constructor is called. Otherwise a
 * constructor that takes the mask is looked up once, cached, and left to fill the missing fields
 * with their declared defaults. Writing always emits all ten keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SaveLocationInformationDto_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveLocationInformationDto.Request>() {
    /**
     * The order of these names fixes the index selectName returns, and that index picks both the
     * when branch and the bit cleared in mask0, so all three must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "cityId", "countryId", "creationStep", "latitude", "longitude", "roomAreas",
        "roomId", "stateId", "zipCode")

    /**
     * One adapter per value type is shared by every field of that type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "cityId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "roomAreas")

    /**
     * Caches the reflective constructor after its first lookup. Two threads may both do the
     * lookup, but they find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SaveLocationInformationDto.Request>? = null

    override fun fromJson(reader: JsonReader): SaveLocationInformationDto.Request {
        // All bits start set, meaning every field is still absent; bit i is cleared when the key
        // at options index i is read.
        var mask0 = -1
        var address: String? = null
        var cityId: Long? = null
        var countryId: Long? = null
        var creationStep: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var roomAreas: List<Any>? = null
        var roomId: Long? = null
        var stateId: Long? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key given as an explicit JSON null still clears its bit, so it yields null, not
            // the default.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. The later branches clear bits 1 through 9 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cityId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    countryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    creationStep = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    roomAreas = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    stateId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields do not
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 9 are all cleared, meaning all ten keys were present, so no
        // defaults are needed.
        return if (mask0 == 0xfffffc00.toInt()) {
            SaveLocationInformationDto.Request(
                address,
                cityId,
                countryId,
                creationStep,
                latitude,
                longitude,
                roomAreas,
                roomId,
                stateId,
                zipCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?: SaveLocationInformationDto.Request::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // The mask's set bits mark the fields that take their defaults. For example, if only
            // address and roomId arrive, the mask is 0xffffff7e, so roomAreas becomes an empty
            // list and the other fields become null.
            localConstructor.newInstance(address, cityId, countryId, creationStep, latitude,
                longitude, roomAreas, roomId, stateId, zipCode, mask0, null)
        }
    }

    /**
     * Null properties are still passed to the writer; whether their keys appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SaveLocationInformationDto.Request?) {
        if (value_ == null) {
            // A null top-level value is refused; a nullSafe() wrapper writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("countryId")
        nullableLongAdapter.toJson(writer, value_.countryId)
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, value_.creationStep)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("roomAreas")
        nullableListOfAnyAdapter.toJson(writer, value_.roomAreas)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("stateId")
        nullableLongAdapter.toJson(writer, value_.stateId)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type, for debugging output.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SaveLocationInformationDto.Request").append(')')
    }
}
