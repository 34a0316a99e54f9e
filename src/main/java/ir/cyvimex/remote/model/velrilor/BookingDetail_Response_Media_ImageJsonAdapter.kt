/*
 * Converts a single image reference, an object with one nullable "imageId" number, to and from
 * BookingDetail.Response.Media.Image.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDetail_Response_Media_ImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingDetail.Response.Media.Image>() {
    /**
     * With one name, index 0 is the only match; every other key reaches the -1 branch and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageId")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            (Long::class.javaObjectType),
            emptySet(),
            "imageId",
        )

    public override fun fromJson(reader: JsonReader): BookingDetail.Response.Media.Image? {
        reader.beginObject()
        var imageId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null reads as null. A missing key also leaves imageId null, because the
                // constructor below always receives the local.
                0 -> imageId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookingDetail.Response.Media.Image(
            imageId = imageId
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: BookingDetail.Response.Media.Image?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Always writes the one key, as null when imageId is null and the writer serializes nulls.
        writer.beginObject()
        writer.name("imageId")
        nullableLongAdapter.toJson(writer, value_.imageId)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetail.Response.Media.Image)"
}
