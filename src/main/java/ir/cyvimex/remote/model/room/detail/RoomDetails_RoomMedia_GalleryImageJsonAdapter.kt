/*
 * Converts RoomDetails.RoomMedia.GalleryImage to and from JSON, mapping "fileName" to imageName
 * and "imageDescription" to itself. fromJson records in a bit mask whether "imageDescription"
 * appeared. When it did, fromJson calls the constructor directly; when it did not, it calls the
 * class's defaults constructor through reflection, so the property takes its declared default
 * instead of null. The reflected constructor is kept in constructorRef for later calls.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ir.cyvimex.remote.model.room.detail.RoomDetails.RoomMedia.GalleryImage
import java.lang.reflect.Constructor

class RoomDetails_RoomMedia_GalleryImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalleryImage>() {
    @Volatile
    private var constructorRef: Constructor<GalleryImage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("fileName",
            "imageDescription")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageName")

    override fun fromJson(reader: JsonReader): GalleryImage? {
        var imageName: String? = null
        var imageDescription: String? = null
        // -1 has every bit set, and a set bit asks the defaults constructor for that parameter's
        // default; bit 1 (value 2) stands for imageDescription.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageName = nullableStringAdapter.fromJson(reader)
                // An explicit null still clears the bit, so {"imageDescription":null} yields null
                // rather than the declared default.
                1 -> {
                    imageDescription = nullableStringAdapter.fromJson(reader)
                    // Mark the defaulted second parameter as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"fileName":"a.jpg","imageDescription":"x"} clears bit 1, leaving mask0 equal
        // to 0xfffffffd, so the direct call runs. {"fileName":"a.jpg"} leaves mask0 at -1 and
        // takes the reflective path.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return GalleryImage(
                imageName = imageName,
                imageDescription = imageDescription
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing values.
            val localConstructor: Constructor<GalleryImage> = this.constructorRef
                    ?: GalleryImage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: both values, the mask, then null for the
            // marker. The parameter list given to getDeclaredConstructor must track GalleryImage's
            // parameters, or the lookup throws NoSuchMethodException.
            return localConstructor.newInstance(imageName, imageDescription, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalleryImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.imageName)
        writer.name("imageDescription")
        nullableStringAdapter.toJson(writer, value_.imageDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.RoomMedia.GalleryImage)"
}
