/*
 * Converts RoomRateDto.PointDto to and from a JSON object with the keys iconName, point and title.
 * fromJson accepts the keys in any order and records in a bitmask which ones it saw. It then calls
 * the plain constructor if all three were present. Otherwise it uses Kotlin's synthetic defaults
 * constructor, found by reflection and cached. toJson writes the three keys back in a fixed order.
 */
package ir.cyvimex.remote.model.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomRateDto_PointDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomRateDto.PointDto>() {
    /**
     * The index order here (0 iconName, 1 point, 2 title) must match the fromJson branches and the
     * bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconName", "point", "title")

    /**
     * A single string adapter serves both iconName and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "point")

    /**
     * Holds the reflective constructor once it is found. Volatile makes it visible to other
     * threads, and a race only means the lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<RoomRateDto.PointDto>? = null

    override fun fromJson(reader: JsonReader): RoomRateDto.PointDto {
        // Every bit starts set, and reading a key clears its bit. A bit still set at the end means
        // that parameter gets its default.
        var mask0 = -1
        reader.beginObject()

        var iconName: String? = null
        var point: Double? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    iconName = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is kept instead of the
                    // default.
                    mask0 = mask0 and 0x01.inv()
                }


                1 -> {
                    point = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }


                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }


            }
        }
        reader.endObject()
        // 0xfffffff8 (-8) has bits 0 to 2 cleared, which means all three keys were read.
        return if (mask0 == 0xfffffff8.toInt()) {
            RoomRateDto.PointDto(
                iconName = iconName,
                point = point,
                title = title,
            )
        } else {
            // For example, with only point present, mask0 is -1 & ~2 = -3. Bits 0 and 2 stay set,
            // so iconName and title take their defaults.
            val localConstructor = constructorRef ?: (RoomRateDto.PointDto::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it })

            localConstructor.newInstance(
                iconName,
                point,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomRateDto.PointDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("iconName")
        nullableStringAdapter.toJson(writer, value_.iconName)

        writer.name("point")
        nullableDoubleAdapter.toJson(writer, value_.point)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(RoomRateDto.PointDto)") }
}
