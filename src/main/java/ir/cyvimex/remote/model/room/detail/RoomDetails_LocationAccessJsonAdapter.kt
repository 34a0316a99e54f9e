/*
 * Converts a LocationAccess to and from a JSON object with three string keys whose names match its
 * properties. fromJson reads the keys in any order into local variables and builds the object once
 * the object ends, and toJson writes the keys back in a fixed order. All three fields share one
 * nullable string adapter, so a non-string JSON value for any of them is rejected by that adapter.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.detail.RoomDetails.LocationAccess

class RoomDetails_LocationAccessJsonAdapter(moshi: Moshi) : JsonAdapter<LocationAccess>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so changing one without
     * the other would store values in the wrong field.
     */
    private val options = JsonReader.Options.of("locationAccess",
        "walkingDistanceTime",
        "drivingDistanceTime")

    /**
     * Serves all three fields; the name argument refers only to the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationAccess")

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.LocationAccess)"

    override fun fromJson(reader: JsonReader): LocationAccess {
        var locationAccess: String? = null
        var walkingDistanceTime: String? = null
        var drivingDistanceTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationAccess = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    walkingDistanceTime = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    drivingDistanceTime = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown names return -1 from selectName and are skipped here together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys and explicit JSON nulls both leave the property null, since there is no
        // defaults mask here; for example, an empty object gives three nulls.
        return LocationAccess(locationAccess = locationAccess,
            walkingDistanceTime = walkingDistanceTime,
            drivingDistanceTime = drivingDistanceTime)
    }

    /**
     * Throws on a null LocationAccess; null fields inside it are passed to the string adapter, and
     * the writer's serializeNulls setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: LocationAccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("locationAccess")
        nullableStringAdapter.toJson(writer, value_.locationAccess)
        writer.name("walkingDistanceTime")
        nullableStringAdapter.toJson(writer, value_.walkingDistanceTime)
        writer.name("drivingDistanceTime")
        nullableStringAdapter.toJson(writer, value_.drivingDistanceTime)
        writer.endObject()
    }
}
