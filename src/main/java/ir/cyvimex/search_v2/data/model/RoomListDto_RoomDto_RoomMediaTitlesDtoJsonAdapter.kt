/*
 * Reads and writes the nested roomMediaTitles object of a room as
 * RoomListDto.RoomDto.RoomMediaTitlesDto, using the same scheme as the room adapter but with two
 * keys. Each key found clears one bit of a mask. When both keys were seen the constructor is
 * called directly. Otherwise a cached reflective default-arguments constructor gives the absent
 * property its declared default.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

public class RoomListDto_RoomDto_RoomMediaTitlesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomListDto.RoomDto.RoomMediaTitlesDto>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("galleryImagesTitles", "mainImageTitle")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "galleryImagesTitles")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mainImageTitle")

    @Volatile
    private var constructorRef: Constructor<RoomListDto.RoomDto.RoomMediaTitlesDto>? = null

    public override fun fromJson(reader: JsonReader): RoomListDto.RoomDto.RoomMediaTitlesDto? {
        var galleryImagesTitles: List<String>? = null
        var mainImageTitle: String? = null
        // Bit 0 tracks galleryImagesTitles and bit 1 tracks mainImageTitle. For example, if only
        // mainImageTitle appears, the mask ends at -3, so the reflective path runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    galleryImagesTitles = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mainImageTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                else -> {
                }
            }
        }

        reader.endObject()
        // -4 is 0xFFFFFFFC, meaning both keys were read, including when a key's value was an
        // explicit null.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            RoomListDto.RoomDto.RoomMediaTitlesDto(
                galleryImagesTitles = galleryImagesTitles, mainImageTitle = mainImageTitle
            )
        } else {
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is List, String, a primitive int mask and
                // DefaultConstructorMarker, which is the Kotlin synthetic default-arguments form
                // of the constructor.
                localConstructor = RoomListDto.RoomDto.RoomMediaTitlesDto::class.java.getDeclaredConstructor(
                    MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also{ constructorRef = it }
            }
            // Bits still set in mask0 make the constructor use declared defaults; the final null
            // fills the marker parameter.
            localConstructor.newInstance(galleryImagesTitles, mainImageTitle, mask0, null)
        }
    }

    /**
     * Throws on null instead of writing it, and writes both names in options order so the output
     * reads back through fromJson.
     */
    public override fun toJson(writer: JsonWriter, `value_`: RoomListDto.RoomDto.RoomMediaTitlesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("galleryImagesTitles")
        nullableListOfStringAdapter.toJson(writer, value_.galleryImagesTitles)
        writer.name("mainImageTitle")
        nullableStringAdapter.toJson(writer, value_.mainImageTitle)
        writer.endObject()
    }

    /**
     * The capacity 60 equals the 21 + 38 + 1 characters appended.
     */
    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("RoomListDto.RoomDto.RoomMediaTitlesDto")
            append(')') }
}
