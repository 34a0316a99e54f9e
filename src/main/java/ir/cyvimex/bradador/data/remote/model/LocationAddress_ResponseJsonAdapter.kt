/*
 * Converts between a JSON object and LocationAddress.Response. fromJson reads "latitude" and
 * "longitude" in any order and skips other keys. It builds the object with the plain constructor
 * when both keys were present, and otherwise with the reflective defaults constructor. toJson
 * writes both keys.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantNullableReturnType")
class LocationAddress_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationAddress.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * One boxed Double adapter serves both coordinates, since they share a type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "latitude"
    )

    @Volatile
    private var constructorRef: Constructor<LocationAddress.Response>? = null

    override fun fromJson(reader: JsonReader): LocationAddress.Response? {
        var latitude: Double? = null
        var longitude: Double? = null
        // Bit 1 clears when latitude is read and bit 2 when longitude is read. A JSON null still
        // counts as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with both low bits cleared. Example: an object with only latitude
        // leaves mask0 at -2, so the constructor below gets mask -2 and longitude takes its
        // declared default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            LocationAddress.Response(
                latitude = latitude,
                longitude = longitude
            )
        } else {
            // The constructor is looked up once by reflection, using the field types plus an Int
            // mask and a marker parameter, and is then cached in the volatile constructorRef.
            val localConstructor: Constructor<LocationAddress.Response> =
                this.constructorRef ?:
                LocationAddress.Response::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                latitude, longitude,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationAddress.Response?) {
        // Nullable payloads must go through nullSafe(), because this adapter rejects a null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LocationAddress.Response")
        append(')')
    }
}
