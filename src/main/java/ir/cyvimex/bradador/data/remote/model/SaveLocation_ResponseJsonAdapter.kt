/*
 * Converts SaveLocation.Response to and from a JSON object with fifteen named fields, all of them
 * nullable. fromJson reads each known name into a local and clears that field's bit in mask0, so
 * after the loop mask0 records which names were absent. When no name was absent, the Response is
 * built directly. Otherwise, the constructor that takes a default mask is looked up, cached in
 * constructorRef and called, so absent fields take the class's defaults. toJson writes all fifteen
 * fields in a fixed order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveLocation_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveLocation.Response>() {
    /**
     * Index i here pairs with branch i in fromJson and with bit 1 shl i in mask0, so reordering
     * the names changes which bit each field clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "countryId",
            "countryName", "stateId", "stateName", "cityId", "cityName", "address", "zipCode",
            "latitude", "longitude", "walkingPathway", "walkingPathwayDescription", "dirtRoad",
            "dirtRoadDescription")

    /**
     * Uses boxed Long so a JSON null comes back as null instead of being rejected; this one
     * instance reads and writes all three id fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "roomId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countryName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "walkingPathway")

    @Volatile
    private var constructorRef: Constructor<SaveLocation.Response>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SaveLocation.Response)"

    override fun fromJson(reader: JsonReader): SaveLocation.Response {
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        var roomId: Long? = null
        var countryId: Long? = null
        var countryName: String? = null
        var stateId: Long? = null
        var stateName: String? = null
        var cityId: Long? = null
        var cityName: String? = null
        var address: String? = null
        var zipCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var walkingPathway: Boolean? = null
        var walkingPathwayDescription: String? = null
        var dirtRoad: Boolean? = null
        var dirtRoadDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A name present with an explicit null still clears its bit, so that null is
                    // kept and the default is not applied; only an absent name leaves its bit set.
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    countryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    countryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    stateId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    stateName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cityId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    walkingPathway = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    walkingPathwayDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    dirtRoad = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    dirtRoadDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                -1 -> {
                    // Unknown names and their values are skipped and clear no bit.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 through 14 cleared (0xFFFF8000 as an Int), the value left when
        // all fifteen names appeared. For example, if only zipCode is absent, bit 8 stays set and
        // mask0 is -32512, so the else branch runs.
        if (mask0 == -32768) {
            // All properties were present, so the primary constructor can be called directly
            return SaveLocation.Response(
                    roomId = roomId,
                    countryId = countryId,
                    countryName = countryName,
                    stateId = stateId,
                    stateName = stateName,
                    cityId = cityId,
                    cityName = cityName,
                    address = address,
                    zipCode = zipCode,
                    latitude = latitude,
                    longitude = longitude,
                    walkingPathway = walkingPathway,
                    walkingPathwayDescription = walkingPathwayDescription,
                    dirtRoad = dirtRoad,
                    dirtRoadDescription = dirtRoadDescription
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<SaveLocation.Response> = this.constructorRef
                    ?: SaveLocation.Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes in as the int argument, and each set bit makes the constructor use
            // that parameter's default while ignoring the value passed for it. The trailing null
            // fills the marker parameter. Because constructorRef is filled on the first call that
            // needs it, reflection runs once per adapter.
            return localConstructor.newInstance(
                    roomId,
                    countryId,
                    countryName,
                    stateId,
                    stateName,
                    cityId,
                    cityName,
                    address,
                    zipCode,
                    latitude,
                    longitude,
                    walkingPathway,
                    walkingPathwayDescription,
                    dirtRoad,
                    dirtRoadDescription,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaveLocation.Response?) {
        // Writing a null response throws instead of emitting JSON null; callers wrap the adapter
        // with nullSafe for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        // Every field goes through a nullable adapter, so a null property is handed to the writer
        // like any other value, and the writer's serializeNulls setting decides whether it
        // appears.
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("countryId")
        nullableLongAdapter.toJson(writer, value_.countryId)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.name("stateId")
        nullableLongAdapter.toJson(writer, value_.stateId)
        writer.name("stateName")
        nullableStringAdapter.toJson(writer, value_.stateName)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("walkingPathway")
        nullableBooleanAdapter.toJson(writer, value_.walkingPathway)
        writer.name("walkingPathwayDescription")
        nullableStringAdapter.toJson(writer, value_.walkingPathwayDescription)
        writer.name("dirtRoad")
        nullableBooleanAdapter.toJson(writer, value_.dirtRoad)
        writer.name("dirtRoadDescription")
        nullableStringAdapter.toJson(writer, value_.dirtRoadDescription)
        writer.endObject()
    }
}
