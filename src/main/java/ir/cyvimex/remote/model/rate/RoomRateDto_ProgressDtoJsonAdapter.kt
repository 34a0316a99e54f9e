/*
 * Reads and writes RoomRateDto.ProgressDto as a JSON object with the keys count, progressPercent
 * and score. While parsing it clears one bit of mask0 per key seen. If all three are present it
 * calls the regular constructor. Otherwise it passes the mask to the reflectively found defaults
 * constructor, which fills the missing parameters. Serialization emits the same keys in
 * declaration order.
 */
package ir.cyvimex.remote.model.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomRateDto_ProgressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomRateDto.ProgressDto>() {
    /**
     * The positions 0, 1 and 2 returned by selectName map to count, progressPercent and score and
     * to bits 0x01, 0x02 and 0x04.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "progressPercent", "score")

    /**
     * count and score share this boxed Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "progressPercent")

    /**
     * Filled lazily on the first partial object and reused after that. A concurrent first use may
     * look it up twice, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<RoomRateDto.ProgressDto>? = null

    override fun fromJson(reader: JsonReader): RoomRateDto.ProgressDto {
        // -1 marks every parameter as absent until its key is read.
        var mask0 = -1
        reader.beginObject()

        var count: Int? = null
        var progressPercent: Double? = null
        var score: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values. A key that appears twice
                    // keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }


                1 -> {
                    progressPercent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }


                2 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }


            }
        }
        reader.endObject()
        // -8 is reached only when bits 0, 1 and 2 have all been cleared.
        return if (mask0 == 0xfffffff8.toInt()) {
            RoomRateDto.ProgressDto(
                count = count,
                progressPercent = progressPercent,
                score = score,
            )
        } else {
            // Integer::class.java matches the boxed Int? parameters, and Integer.TYPE is the
            // primitive mask slot. For example, {"count":3} leaves mask0 at -2 (0xfffffffe), so
            // progressPercent and score fall back to their defaults.
            val localConstructor = constructorRef ?: (RoomRateDto.ProgressDto::class.java.getDeclaredConstructor(
                Integer::class.java,
                Double::class.javaObjectType,
                Integer::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it })

            localConstructor.newInstance(
                count,
                progressPercent,
                score,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomRateDto.ProgressDto?) {
        // A null value is refused here. Wrapping the adapter with nullSafe() handles null before
        // this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("progressPercent")
        nullableDoubleAdapter.toJson(writer, value_.progressPercent)

        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(RoomRateDto.ProgressDto)") }
}
