/*
 * Reads and writes RoomMediaV2, which holds a main image title and a list of gallery image titles,
 * mapping the JSON keys mainImageTitle and galleryImagesTitles to the properties mainImageName and
 * galleryImagesName. fromJson records which keys it saw in a two-bit mask. When both keys are
 * present it calls the constructor directly. When either is missing it calls the synthetic
 * defaults constructor through a cached reflective handle, so the declared defaults fill the gap.
 */
package ir.cyvimex.remote.model.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class Room_RoomMediaV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Room.RoomMediaV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "mainImageTitle",
    "galleryImagesTitles",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "mainImageName")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "galleryImagesName",
    )

  @Volatile
  private var constructorRef: Constructor<Room.RoomMediaV2>? = null

  override fun fromJson(reader: JsonReader): Room.RoomMediaV2 {
    reader.beginObject()
    var mainImageTitle: String? = null
    var galleryImagesTitles: List<String>? = null
    // Bit 0 stands for mainImageName and bit 1 for galleryImagesName; starting from -1, reading
    // both keys leaves 0xfffffffc.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mainImageTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          galleryImagesTitles = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only mainImageTitle leaves mask0 at 0xfffffffe with bit 1
    // still set, so the reflective branch runs and galleryImagesName takes its default. An
    // explicit JSON null still counts as present and passes null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Room.RoomMediaV2(
          mainImageName = mainImageTitle,
          galleryImagesName = galleryImagesTitles,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<Room.RoomMediaV2> = this.constructorRef ?:
          Room.RoomMediaV2::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor found by its two property types, the int mask and the marker
          // class; two threads missing at once each store an equivalent handle.
          this.constructorRef = it
        }
      // Arguments are positional, so mainImageTitle lands in mainImageName and galleryImagesTitles
      // in galleryImagesName; the final null fills the marker parameter.
      return localConstructor.newInstance(
          mainImageTitle,
          galleryImagesTitles,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Room.RoomMediaV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mainImageTitle")
    nullableStringAdapter.toJson(writer, value.mainImageName)
    writer.name("galleryImagesTitles")
    nullableListOfNullableStringAdapter.toJson(writer, value.galleryImagesName)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for the prefix, 16 for Room.RoomMediaV2 and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Room.RoomMediaV2").append(')')
    }
}
