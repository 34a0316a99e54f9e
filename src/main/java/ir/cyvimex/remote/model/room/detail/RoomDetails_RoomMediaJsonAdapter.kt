/*
 * Converts RoomDetails.RoomMedia to and from a JSON object with Moshi. The key "fileName" fills
 * mainImageName and "galleryImages" fills galleryImagesName, and toJson writes the values back
 * under the same keys. Both directions share the two delegate adapters taken from the Moshi
 * instance at construction.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoomDetails_RoomMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomDetails.RoomMedia>() {
    /**
     * Positions here are the case numbers in fromJson: 0 is "fileName" and 1 is "galleryImages".
     * Reordering these strings without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileName",
            "galleryImages")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mainImageName")

    private val nullableListOfNullableGalleryImageAdapter:
            JsonAdapter<List<RoomDetails.RoomMedia.GalleryImage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RoomDetails.RoomMedia.GalleryImage::class.java), emptySet(), "galleryImagesName")

    override fun fromJson(reader: JsonReader): RoomDetails.RoomMedia? {
        var mainImageName: String? = null
        var galleryImages: List<RoomDetails.RoomMedia.GalleryImage>? = null
        reader.beginObject()
        // A key that never appears leaves its property null, and a repeated key keeps its last
        // value. Example: {"fileName":"a.jpg","x":1} gives mainImageName "a.jpg" and
        // galleryImagesName null, and "x" is skipped with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mainImageName = nullableStringAdapter.fromJson(reader)
                1 -> galleryImages = nullableListOfNullableGalleryImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomDetails.RoomMedia(
            mainImageName = mainImageName,
            galleryImagesName = galleryImages
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomDetails.RoomMedia?) {
        // fromJson never returns null itself and toJson refuses null, so callers that need JSON
        // null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.mainImageName)
        writer.name("galleryImages")
        nullableListOfNullableGalleryImageAdapter.toJson(writer,
                value_.galleryImagesName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.RoomMedia)"
}
