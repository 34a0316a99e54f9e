/*
 * Reads and writes GarviFenDto as a JSON object with one "garviFen" array, and hands the array to
 * a list adapter whose elements Moshi decodes with RoomItemDto's adapter. fromJson scans the
 * object's names and records in a bit mask whether "garviFen" was seen. It then calls either the
 * plain constructor or Kotlin's defaults constructor, which is found once by reflection and
 * cached. toJson writes the one field back under the same name.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GarviFenDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarviFenDto>() {

    /**
     * Built once so selectName can match the name without decoding it; index 0 here is bit 0 of
     * mask0.
     */
    private val options = JsonReader.Options.of("garviFen")

    /**
     * Types.newParameterizedType builds the List<RoomItemDto> type, so the returned adapter reads
     * each array element with whatever adapter Moshi resolves for RoomItemDto.
     */
    private val nullableListOfRoomItemDtoAdapter: JsonAdapter<List<RoomItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomItemDto::class.java
            ), emptySet(), "garviFen"
        )

    @Volatile
    private var constructorRef: Constructor<GarviFenDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GarviFenDto)"
    }

    override fun fromJson(reader: JsonReader): GarviFenDto {
        var garviFen: List<RoomItemDto>? = null

        // Bit 0 tracks garviFen and is cleared even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    garviFen = nullableListOfRoomItemDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning "garviFen" was read; if the name was
        // absent, mask0 stays -1 and the defaults constructor fills the field with its declared
        // default, null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GarviFenDto(
                garviFen = garviFen
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GarviFenDto> = this.constructorRef
                ?: GarviFenDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                garviFen,
                mask0,
                /*DefaultConstructorMarker*/
                null
            )
        }
    }

    /**
     * A null dto throws, while a null garviFen list is written as a null value.
     */
    override fun toJson(writer: JsonWriter, dto: GarviFenDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("garviFen")
        nullableListOfRoomItemDtoAdapter.toJson(writer, dto.garviFen)
        writer.endObject()
    }
}
