/*
 * Reads and writes the RoomMedia part of a room, which holds a main image id and a list of gallery
 * image ids, through Moshi's Long and List<Long> adapters. It keeps no presence mask, so every
 * decode calls the constructor directly and a missing key yields null rather than any default
 * declared on RoomMedia.
 */
package ir.cyvimex.remote.model.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Room_RoomMediaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Room.RoomMedia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mainImageId",
      "galleryImagesId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mainImageId")

  /**
   * Types.newParameterizedType supplies the Long element type that erasure would otherwise drop.
   */
  private val nullableListOfNullableLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "galleryImagesId")

  override fun fromJson(reader: JsonReader): Room.RoomMedia {
    reader.beginObject()
    var mainImageId: Long? = null
    var galleryImagesId: List<Long>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, and a JSON null is stored as null.
        0 -> mainImageId = nullableLongAdapter.fromJson(reader)
        1 -> galleryImagesId = nullableListOfNullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Room.RoomMedia(
        mainImageId = mainImageId,
        galleryImagesId = galleryImagesId,
    )
  }

  override fun toJson(writer: JsonWriter, value: Room.RoomMedia?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mainImageId")
    nullableLongAdapter.toJson(writer, value.mainImageId)
    writer.name("galleryImagesId")
    nullableListOfNullableLongAdapter.toJson(writer, value.galleryImagesId)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 for the prefix, 14 for Room.RoomMedia and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Room.RoomMedia").append(')')
    }
}
