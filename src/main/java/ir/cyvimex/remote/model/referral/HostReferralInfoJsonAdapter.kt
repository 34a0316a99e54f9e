/*
 * Serializes HostReferralInfo to JSON with the keys id, referralLink and referrerUserCount, and
 * builds it back from JSON. Each of the three fields has its own nullable adapter. While reading,
 * a bit is cleared in mask0 for each key found. The final mask decides between the direct
 * constructor and the reflected defaults constructor, which is stored after its first lookup.
 * Writing emits the three keys in declaration order.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class HostReferralInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostReferralInfo>() {
    /**
     * The order here sets both the when branch index and the mask bit for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "referralLink", "referrerUserCount")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referralLink")

    /**
     * A boxed Int adapter, so referrerUserCount may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "referrerUserCount")

    @Volatile
    private var constructorRef: Constructor<HostReferralInfo>? = null

    override fun fromJson(reader: JsonReader): HostReferralInfo {
        // All bits start at 1, and each key found resets its bit to 0.
        var mask0 = -1
        reader.beginObject()

        var id: Long? = null
        var referralLink: String? = null
        var referrerUserCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }


                1 -> {
                    referralLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }


                2 -> {
                    referrerUserCount = nullableIntAdapter.fromJson(reader)
                    // A duplicate referrerUserCount key overwrites the earlier value and clears
                    // the same bit again.
                    mask0 = mask0 and 0x04.inv()
                }


            }
        }
        reader.endObject()
        // Equal to -8 only when id, referralLink and referrerUserCount all appeared.
        return if (mask0 == 0xfffffff8.toInt()) {
            HostReferralInfo(
                id = id,
                referralLink = referralLink,
                referrerUserCount = referrerUserCount,
            )
        } else {
            // For example, a body with id and referralLink but no referrerUserCount gives mask0 =
            // -4 (0xfffffffc). Bit 2 stays set, so referrerUserCount takes its null default.
            val localConstructor = constructorRef ?: (HostReferralInfo::class.java.getDeclaredConstructor(
                java.lang.Long::class.java,
                String::class.java,
                Integer::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it })

            localConstructor.newInstance(
                id,
                referralLink,
                referrerUserCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HostReferralInfo?) {
        // A null value is rejected. Callers that need null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        // A null field is passed to the writer as null, which drops the key unless the writer
        // serializes nulls.
        writer.name("referralLink")
        nullableStringAdapter.toJson(writer, value_.referralLink)

        writer.name("referrerUserCount")
        nullableIntAdapter.toJson(writer, value_.referrerUserCount)

        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(HostReferralInfo)") }
}
