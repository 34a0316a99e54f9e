/*
 * Converts a media object, holding a main image id and a gallery list, to and from
 * BookingDetail.Response.Media. fromJson keeps no mask and always calls the constructor directly,
 * so a key absent from the JSON becomes null rather than any default the class declares. Gallery
 * elements are read and written by whatever adapter Moshi supplies for
 * BookingDetail.Response.Media.Image.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingDetail_Response_MediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingDetail.Response.Media>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mainImageId", "galleryImages")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter((Long::class.javaObjectType), emptySet(), "mainImageId")
    /**
     * The elements are typed non-null, while the list itself may be null.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<BookingDetail.Response.Media.Image>?> =
        moshi.adapter(
            Types.newParameterizedType(
                (List::class.java), (BookingDetail.Response.Media.Image::class.java)
            ),
            emptySet(),
            "galleryImages",
        )

    public override fun fromJson(reader: JsonReader): BookingDetail.Response.Media? {
        reader.beginObject()
        var mainImageId: Long? = null
        var galleryImages: List<BookingDetail.Response.Media.Image>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> mainImageId = nullableLongAdapter.fromJson(reader)
                1 -> galleryImages = nullableListOfImageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both arguments are passed even when their keys never appeared, in which case each is
        // null.
        return BookingDetail.Response.Media(
            mainImageId = mainImageId,
            galleryImages = galleryImages,
        )
    }

    /**
     * Writes both keys every time, mainImageId first and galleryImages second.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingDetail.Response.Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainImageId")
        nullableLongAdapter.toJson(writer, value_.mainImageId)
        writer.name("galleryImages")
        nullableListOfImageAdapter.toJson(writer, value_.galleryImages)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(BookingDetail.Response.Media)"
}
