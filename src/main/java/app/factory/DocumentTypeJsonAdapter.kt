/*
 * Converts MediaType2 values to and from the JSON strings used on the wire, one string per
 * constant, and reads and writes JSON null as Kotlin null. Reading any of the seven known strings
 * and writing the result back gives the same string.
 */
package app.factory

import app.media.MediaType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class DocumentTypeJsonAdapter : JsonAdapter<MediaType2>() {

    override fun fromJson(reader: JsonReader): MediaType2? {
        // The null token must be consumed with nextNull, which returns null here, so the reader
        // moves past it instead of staying on it.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Matching is exact and case-sensitive, so an unknown string such as "profileimage"
            // yields null instead of an error.
            when (reader.nextString()) {
                "ProfileImage" -> MediaType2.Avatar
                "MainImage" -> MediaType2.HostRoomMainImage
                "Gallery" -> MediaType2.HostRoomGalleryImage
                "HostEvidanceInfo" -> MediaType2.HostDocument
                "OwnerEvidenceInfo" -> MediaType2.OwnerDocument
                "RoomEvidanceInfo" -> MediaType2.OwnershipDocument
                "SatisfactionEvidenceInfo" -> MediaType2.AgreementDocument
                else -> null

            }
        }

    }

    override fun toJson(writer: JsonWriter, insertData: MediaType2?) {
        if (insertData == null) writer.nullValue() else writer.value(
            when (insertData) {
                MediaType2.Avatar -> "ProfileImage"
                MediaType2.HostRoomMainImage -> "MainImage"
                MediaType2.HostRoomGalleryImage -> "Gallery"
                MediaType2.HostDocument -> "HostEvidanceInfo"
                MediaType2.OwnerDocument -> "OwnerEvidenceInfo"
                MediaType2.OwnershipDocument -> "RoomEvidanceInfo"
                MediaType2.AgreementDocument -> "SatisfactionEvidenceInfo"
            }
        )
    }
}
