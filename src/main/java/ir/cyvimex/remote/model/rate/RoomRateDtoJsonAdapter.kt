/*
 * Converts RoomRateDto to and from JSON with Moshi. It resolves one adapter per value type at
 * construction and reuses it for each field of that type. Reading walks the object, stores each
 * recognised key in a nullable local and skips the rest, then builds the DTO from whatever was
 * found, so no key is required. Writing emits all six keys in a fixed order.
 */
package ir.cyvimex.remote.model.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoomRateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomRateDto>() {

    /**
     * selectName returns a key's position in this list, from 0 for points to 5 for totalCount, and
     * the when in fromJson depends on it. Reordering these names means reordering the branches
     * too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "points",

        "progresses",

        "score",

        "subTitle",

        "title",

        "totalCount"

    )

    /**
     * The parameterized List type lets Moshi's collection support build a list adapter that reads
     * each element with the PointDto adapter.
     */
    private val nullableListOfPointDtoAdapter: JsonAdapter<List<RoomRateDto.PointDto>?> = moshi.adapter(

        Types.newParameterizedType(
            List::class.java,
            RoomRateDto.PointDto::class.java,
            ),

        emptySet(),

        "points"

    )

    /**
     * This is built the same way as the points adapter, but its elements are ProgressDto.
     */
    private val nullableListOfProgressDtoAdapter: JsonAdapter<List<RoomRateDto.ProgressDto>?> = moshi.adapter(

        Types.newParameterizedType(
            List::class.java,
            RoomRateDto.ProgressDto::class.java,
            ),

        emptySet(),

        "progresses"

    )

    /**
     * javaObjectType asks for the boxed type, so a null token reads as null instead of failing as a
     * primitive adapter would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(

        Double::class.javaObjectType,

        emptySet(),

        "score"

    )

    /**
     * subTitle and title share this adapter because they have the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(

        String::class.java,

        emptySet(),

        "subTitle"

    )

    /**
     * Boxed like the Double adapter above, so totalCount can read and write null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(

        Int::class.javaObjectType,

        emptySet(),

        "totalCount"

    )



    /**
     * Missing keys leave their locals null, and a repeated key keeps its last value. An empty
     * object {} therefore yields a DTO with every field null.
     */
    override fun fromJson(reader: JsonReader): RoomRateDto {

        var points: List<RoomRateDto.PointDto>? = null

        var progresses: List<RoomRateDto.ProgressDto>? = null

        var score: Double? = null

        var subTitle: String? = null

        var title: String? = null

        var totalCount: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> points = nullableListOfPointDtoAdapter.fromJson(reader)

                1 -> progresses = nullableListOfProgressDtoAdapter.fromJson(reader)

                2 -> score = nullableDoubleAdapter.fromJson(reader)

                3 -> subTitle = nullableStringAdapter.fromJson(reader)

                4 -> title = nullableStringAdapter.fromJson(reader)

                5 -> totalCount = nullableIntAdapter.fromJson(reader)

                 -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    // Drops the unknown key and its whole value, nested or not, before the next
                    // iteration.
                    reader.skipValue()

                  }

          }

        }

        reader.endObject()

        return RoomRateDto(

            points = points,

            progresses = progresses,

            score = score,

            subTitle = subTitle,

            title = title,

            totalCount = totalCount

        )

    }



    override fun toJson(writer: JsonWriter, value: RoomRateDto?) {

        if (value == null) {

            // The value must be non-null; nullable output needs this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        // Every name is written even when its value is null. Whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("points")

        nullableListOfPointDtoAdapter.toJson(writer, value.points)

        writer.name("progresses")

        nullableListOfProgressDtoAdapter.toJson(writer, value.progresses)

        writer.name("score")

        nullableDoubleAdapter.toJson(writer, value.score)

        writer.name("subTitle")

        nullableStringAdapter.toJson(writer, value.subTitle)

        writer.name("title")

        nullableStringAdapter.toJson(writer, value.title)

        writer.name("totalCount")

        nullableIntAdapter.toJson(writer, value.totalCount)

        writer.endObject()

    }



    /**
     * Capacity 33 is the exact length: a 21-character prefix, the 11 characters of RoomRateDto and
     * one parenthesis.
     */
    override fun toString(): String = buildString(33) {

        append("GeneratedJsonAdapter(").append("RoomRateDto").append(')')

    }

}
