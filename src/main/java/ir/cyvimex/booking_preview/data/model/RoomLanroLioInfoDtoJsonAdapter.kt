/*
 * Reads and writes RoomLanroLioInfoDto as a JSON object through Moshi. One nullable Double adapter
 * serves both prices, and one nullable Int adapter serves both hour limits. fromJson matches keys
 * against the fixed options list and clears a bit in mask for each key it sees. It then calls the
 * primary constructor, or the Kotlin default-argument constructor when any key was absent; that
 * constructor is found once by reflection and cached. toJson writes the four keys in the same
 * order as the options list.
 */
package ir.cyvimex.booking_preview.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomLanroLioInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomLanroLioInfoDto>() {

    /**
     * Indices 0 to 3 follow this order and pick the branches in fromJson, so reordering the names
     * means changing those branches and their mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lanroLioBasePrice",
        "lanroLioExtraHourlyPrice",
        "maxLanroLioHours",
        "minLanroLioHours"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "lanroLioBasePrice"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxLanroLioHours"
    )

    /**
     * Filled on the first read that lacks a key; two threads racing here each look up and store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoomLanroLioInfoDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RoomLanroLioInfoDto)"

    override fun fromJson(reader: JsonReader): RoomLanroLioInfoDto {
        var lanroLioBasePrice: Double? = null
        var lanroLioExtraHourlyPrice: Double? = null
        var maxLanroLioHours: Int? = null
        var minLanroLioHours: Int? = null

        // Starts with every bit set; reading option n clears bit n, so a key given as explicit
        // null still counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lanroLioBasePrice = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    lanroLioExtraHourlyPrice = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    maxLanroLioHours = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    minLanroLioHours = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are discarded: skipName drops the key and skipValue drops its
                    // whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low four bits are tracked, so 0xFFFFFFF0 means all four keys appeared and the
        // plain constructor can be used.
        return if (mask == 0xFFFFFFF0.toInt()) {
            RoomLanroLioInfoDto(
                lanroLioBasePrice = lanroLioBasePrice,
                lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice,
                maxLanroLioHours = maxLanroLioHours,
                minLanroLioHours = minLanroLioHours
            )
        } else {
            val constructor = constructorRef.let {
                if (it == null) {
                    // The types are the four properties in declaration order, then the int mask,
                    // then the marker class; they must match the data class exactly.
                    RoomLanroLioInfoDto::class.java.getDeclaredConstructor(
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                } else it
            }
            // Bits still set tell the synthetic constructor which parameters take their defaults.
            // For example, 0xFFFFFFF1 means only lanroLioBasePrice was absent. The trailing
            // null fills the marker slot.
            constructor.newInstance(
                lanroLioBasePrice,
                lanroLioExtraHourlyPrice,
                maxLanroLioHours,
                minLanroLioHours,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomLanroLioInfoDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Null properties go to the writer as well, so the writer's serializeNulls setting decides
        // whether they appear in the output.
        writer.name("lanroLioBasePrice")
        nullableDoubleAdapter.toJson(writer, value.lanroLioBasePrice)
        writer.name("lanroLioExtraHourlyPrice")
        nullableDoubleAdapter.toJson(writer, value.lanroLioExtraHourlyPrice)
        writer.name("maxLanroLioHours")
        nullableIntAdapter.toJson(writer, value.maxLanroLioHours)
        writer.name("minLanroLioHours")
        nullableIntAdapter.toJson(writer, value.minLanroLioHours)
        writer.endObject()
    }
}
