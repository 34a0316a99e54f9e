/*
 * Converts SaveLocation.Request to and from a JSON object with twelve named fields. fromJson reads
 * the object once, matching each name against options and keeping each value in a local. It builds
 * the Request only after endObject, so a missing required field is reported after the whole object
 * has been read. Seven fields are required: the four ids, address, walkingPathway and dirtRoad.
 * The other fields become null when they are absent or null. toJson writes every field in one
 * fixed order, using one shared adapter per value type.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveLocation_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveLocation.Request>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; a new field needs both a name here and a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "countryId", "stateId",
            "cityId", "address", "zipCode", "latitude", "longitude", "walkingPathway",
            "walkingPathwayDescription", "dirtRoad", "dirtRoadDescription")

    /**
     * Built for the primitive long type and shared by all four id fields for both reading and
     * writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "roomId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "zipCode")

    /**
     * Uses the boxed Double type so latitude and longitude can be read or written as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "walkingPathway")

    override fun toString(): String = "GeneratedJsonAdapter(SaveLocation.Request)"

    override fun fromJson(reader: JsonReader): SaveLocation.Request {
        // Every local starts as null, so after the loop null means the name never appeared; a
        // repeated name simply overwrites the earlier value.
        var roomId: Long? = null
        var countryId: Long? = null
        var stateId: Long? = null
        var cityId: Long? = null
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
                // A JSON null for a required field fails here with unexpectedNull, while a field
                // that never appears fails later with missingProperty; for example {"roomId":null}
                // stops at this branch.
                0 -> roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                        "roomId", reader)
                1 -> countryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
                        "countryId", reader)
                2 -> stateId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateId",
                        "stateId", reader)
                3 -> cityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId",
                        "cityId", reader)
                4 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                5 -> zipCode = nullableStringAdapter.fromJson(reader)
                6 -> latitude = nullableDoubleAdapter.fromJson(reader)
                7 -> longitude = nullableDoubleAdapter.fromJson(reader)
                8 -> walkingPathway = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("walkingPathway", "walkingPathway", reader)
                9 -> walkingPathwayDescription = nullableStringAdapter.fromJson(reader)
                10 -> dirtRoad = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dirtRoad", "dirtRoad", reader)
                11 -> dirtRoadDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so the reader is
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding every required field but no zipCode yields a Request
        // whose zipCode is null, while one lacking cityId throws missingProperty for cityId.
        return SaveLocation.Request(
                roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                countryId = countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
                stateId = stateId ?: throw Util.missingProperty("stateId", "stateId", reader),
                cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                zipCode = zipCode,
                latitude = latitude,
                longitude = longitude,
                walkingPathway = walkingPathway ?: throw Util.missingProperty("walkingPathway",
                        "walkingPathway", reader),
                walkingPathwayDescription = walkingPathwayDescription,
                dirtRoad = dirtRoad ?: throw Util.missingProperty("dirtRoad", "dirtRoad", reader),
                dirtRoadDescription = dirtRoadDescription
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveLocation.Request?) {
        if (value_ == null) {
            // A null request cannot be written; the message points to nullSafe, which wraps this
            // adapter so that JSON null is emitted instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("countryId")
        longAdapter.toJson(writer, value_.countryId)
        writer.name("stateId")
        longAdapter.toJson(writer, value_.stateId)
        writer.name("cityId")
        longAdapter.toJson(writer, value_.cityId)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("zipCode")
        // Nullable fields are always passed to the writer, and the writer's serializeNulls setting
        // decides whether a null is written as null or its name is dropped.
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("walkingPathway")
        booleanAdapter.toJson(writer, value_.walkingPathway)
        writer.name("walkingPathwayDescription")
        nullableStringAdapter.toJson(writer, value_.walkingPathwayDescription)
        writer.name("dirtRoad")
        booleanAdapter.toJson(writer, value_.dirtRoad)
        writer.name("dirtRoadDescription")
        nullableStringAdapter.toJson(writer, value_.dirtRoadDescription)
        writer.endObject()
    }
}
