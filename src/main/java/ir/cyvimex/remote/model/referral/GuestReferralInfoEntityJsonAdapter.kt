/*
 * Maps GuestReferralInfoEntity to and from JSON, using the wire names id, referralUrl and fullName
 * rather than the Kotlin property names. fromJson tracks the keys it has seen in a bitmask. If all
 * three are present it calls the constructor directly. Otherwise the defaults constructor, cached
 * after its first reflective lookup, lets the missing properties take their null defaults. toJson
 * writes the three wire names back in the same order.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GuestReferralInfoEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestReferralInfoEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "referralUrl", "fullName")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * The same adapter decodes both referralUrl and fullName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referralLink")

    @Volatile
    private var constructorRef: Constructor<GuestReferralInfoEntity>? = null

    override fun fromJson(reader: JsonReader): GuestReferralInfoEntity {
        var mask0 = -1
        reader.beginObject()

        var id: Long? = null
        var referralLink: String? = null
        // The local fullName holds the value for the name property.
        var fullName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 0 records that id was present, even when its value is null.
                    mask0 = mask0 and 0x01.inv()
                }


                1 -> {
                    referralLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }


                2 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }


            }
        }
        reader.endObject()
        // Reached only when all three keys appeared, which leaves mask0 at -8.
        return if (mask0 == 0xfffffff8.toInt()) {
            GuestReferralInfoEntity(
                id = id,
                referralLink = referralLink,
                name = fullName,
            )
        } else {
            // java.lang.Long is needed because the id parameter is a boxed Long. For example, an
            // empty object {} leaves mask0 at -1, so all three properties take their null
            // defaults.
            val localConstructor = constructorRef ?: (GuestReferralInfoEntity::class.java.getDeclaredConstructor(
                java.lang.Long::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it })

            localConstructor.newInstance(
                id,
                referralLink,
                fullName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GuestReferralInfoEntity?) {
        // Throws instead of writing anything when the value is null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        // The property referralLink is written under its wire name referralUrl.
        writer.name("referralUrl")
        nullableStringAdapter.toJson(writer, value_.referralLink)

        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(GuestReferralInfoEntity)") }
}
