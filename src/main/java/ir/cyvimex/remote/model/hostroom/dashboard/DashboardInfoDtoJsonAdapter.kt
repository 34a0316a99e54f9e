/*
 * Reads and writes DashboardInfoDto as a JSON object of four nullable Doubles through one shared
 * Double adapter. fromJson records in a bit mask which keys appeared. If all four appear, it calls
 * the ordinary constructor; otherwise it calls Kotlin's synthetic defaults constructor, which is
 * looked up once by reflection and then cached. toJson writes all four keys in a fixed order.
 */
package ir.cyvimex.remote.model.hostroom.dashboard

import com.squareup.moshi.internal.Util as ConstructorMarkers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class DashboardInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "financeInfoCompletePercentage",
        "furtherInfoCompletePercentage",
        "personalInfoCompletePercentage",
        "totalInfoCompletePercentage",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "financeInfoCompletePercentage",
        )

    @Volatile
    private var constructorRef: Constructor<DashboardInfoDto>? = null

    override fun fromJson(reader: JsonReader): DashboardInfoDto {
        var financeInfoCompletePercentage: Double? = null
        var furtherInfoCompletePercentage: Double? = null
        var personalInfoCompletePercentage: Double? = null
        var totalInfoCompletePercentage: Double? = null
        // The mask starts with all bits set. Bit n is cleared when the key at options index n is
        // read, and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    financeInfoCompletePercentage = nullableDoubleAdapter.fromJson(reader)
                    // -2 has every bit set except bit 0, and -3, -5 and -9 likewise clear bits 1,
                    // 2 and 3. A key given as JSON null still clears its bit, so the null is kept
                    // instead of the default.
                    mask = mask and -2
                }

                1 -> {
                    furtherInfoCompletePercentage = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    personalInfoCompletePercentage = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    totalInfoCompletePercentage = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -9
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Example: if only the finance and total keys appear, the mask is -1 and -2 and -9 = -10,
        // so the reflective branch runs with bits 1 and 2 still set.
        if (mask == -16 /* Java like hex : 0xfffffff0*/) {
            return DashboardInfoDto(
                financeInfoCompletePercentage = financeInfoCompletePercentage,
                furtherInfoCompletePercentage = furtherInfoCompletePercentage,
                personalInfoCompletePercentage = personalInfoCompletePercentage,
                totalInfoCompletePercentage = totalInfoCompletePercentage,
            )
        } else {
            // Missing values are filled in by the synthetic constructor that takes the defaults mask
            val localConstructor: Constructor<DashboardInfoDto> = this.constructorRef
                ?: DashboardInfoDto::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: four Doubles, the mask, then null for the
            // marker. Adding or removing DTO properties without updating that signature makes
            // getDeclaredConstructor throw NoSuchMethodException.
            return localConstructor.newInstance(
                financeInfoCompletePercentage,
                furtherInfoCompletePercentage,
                personalInfoCompletePercentage,
                totalInfoCompletePercentage,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * A null value is rejected here; wrapping with nullSafe handles nulls before this method is
     * called.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("financeInfoCompletePercentage")
        nullableDoubleAdapter.toJson(writer, value_.financeInfoCompletePercentage)
        writer.name("furtherInfoCompletePercentage")
        nullableDoubleAdapter.toJson(writer, value_.furtherInfoCompletePercentage)
        writer.name("personalInfoCompletePercentage")
        nullableDoubleAdapter.toJson(writer, value_.personalInfoCompletePercentage)
        writer.name("totalInfoCompletePercentage")
        nullableDoubleAdapter.toJson(writer, value_.totalInfoCompletePercentage)
        writer.endObject()
    }

    /**
     * 38 is the length of GeneratedJsonAdapter(DashboardInfoDto): 20 + 1 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter", "(", "DashboardInfoDto", ")")
    }
}
