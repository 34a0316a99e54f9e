/*
 * Converts HostRoomImage.Response to and from JSON with Moshi. fromJson walks the object's keys
 * and passes the allMedia value to a list adapter taken from the Moshi instance at construction.
 * It records in a bit mask whether allMedia appeared. toJson writes that single field back.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ir.cyvimex.bradador.data.remote.model.HostRoomImage.Response
import java.lang.reflect.Constructor

public class HostRoomImage_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Response>() {
    /**
     * selectName returns index 0 for allMedia and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allMedia")

    private val nullableListOfNullableImageAdapter: JsonAdapter<List<Response.Image?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Response.Image::class.java), emptySet(), "allMedia")

    /**
     * Caches the reflective constructor after its first lookup. The field is volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("HostRoomImage.Response").append(')') }

    public override fun fromJson(reader: JsonReader): Response {
        var allMedia: List<Response.Image?>? = null
        // Bit set for each property that was not present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // HostRoomImage.Response.allMedia
                    allMedia = nullableListOfNullableImageAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so allMedia counts as present
                    // and stays null.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 0).inv() is -2, because clearing bit 0 of the starting -1 leaves -2. This branch
        // runs only when allMedia was read. If the key was absent, mask0 stays -1 and the default
        // path below is taken.
        if (mask0 == (1 shl 0).inv()) {
            return Response(
                allMedia = allMedia,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<Response> = this.constructorRef
                ?: Response::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(allMedia, mask0, null)
        }
    }

    /**
     * allMedia is written even when it is null, so the output always contains that key.
     */
    public override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allMedia")
        nullableListOfNullableImageAdapter.toJson(writer, value_.allMedia)
        writer.endObject()
    }
}
