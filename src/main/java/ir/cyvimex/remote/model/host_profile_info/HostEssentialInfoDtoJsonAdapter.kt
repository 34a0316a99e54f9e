/*
 * Converts HostEssentialInfoDto to and from JSON for Moshi. Reading matches each key against a
 * fixed name table, decodes its value with a shared String or Long adapter and clears that
 * property's bit in a mask; unknown keys are skipped. The mask then chooses between the plain
 * constructor and a defaults constructor that is found by reflection and cached. Writing emits all
 * eight keys in a fixed order.
 */
package ir.cyvimex.remote.model.host_profile_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class HostEssentialInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostEssentialInfoDto>() {

    /**
     * Positions here are the cases matched in fromJson and the bit numbers in the mask, so
     * reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankType", "bankTypeTitle", "emergencyPhoneNumber",
        "holderFirstName", "holderLastName", "iban", "imageId", "userId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bankType")

    /**
     * This adapter is used for both ids, while the String adapter above serves all six text
     * fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(java.lang.Long::class.java, emptySet(), "imageId")

    /**
     * Filled on the first read that misses a key; concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<HostEssentialInfoDto>? = null

    override fun fromJson(reader: JsonReader): HostEssentialInfoDto {
        @Suppress("UNCHECKED_CAST")
        reader.beginObject()
        // Starts with all bits set, and each decoded key clears its bit (bankType is bit 0 through
        // userId bit 7), so an explicit JSON null still counts as present.
        var mask = -1
        var bankType: String? = null
        var bankTypeTitle: String? = null
        var emergencyPhoneNumber: String? = null
        var holderFirstName: String? = null
        var holderLastName: String? = null
        var iban: String? = null
        var imageId: Long? = null
        var userId: Long? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> { bankType = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { bankTypeTitle = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { emergencyPhoneNumber = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { holderFirstName = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { holderLastName = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { iban = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { imageId = nullableLongAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { userId = nullableLongAdapter.fromJson(reader); mask = mask and 128.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every property was present in the JSON
        if (mask == -256) {
            // With all eight keys read, the mask is -1 with its low eight bits cleared, which is
            // -256.
            return HostEssentialInfoDto(
                bankType, bankTypeTitle, emergencyPhoneNumber, holderFirstName,
                holderLastName, iban, imageId, userId
            )
        }
        // Some properties were missing: go through the defaults constructor with the mask
        val ctor = constructorRef ?: HostEssentialInfoDto::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // Set bits tell the constructor to use the declared default for that parameter. With only
        // bankType and iban read, the mask is -1 & ~1 & ~32 = -34, so the other six take null. The
        // trailing null fills the marker argument.
        return ctor.newInstance(
            bankType, bankTypeTitle, emergencyPhoneNumber, holderFirstName, holderLastName,
            iban, imageId, userId, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: HostEssentialInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankType"); nullableStringAdapter.toJson(writer, value_.bankType)
        writer.name("bankTypeTitle"); nullableStringAdapter.toJson(writer, value_.bankTypeTitle)
        writer.name("emergencyPhoneNumber"); nullableStringAdapter.toJson(writer, value_.emergencyPhoneNumber)
        writer.name("holderFirstName"); nullableStringAdapter.toJson(writer, value_.holderFirstName)
        writer.name("holderLastName"); nullableStringAdapter.toJson(writer, value_.holderLastName)
        writer.name("iban"); nullableStringAdapter.toJson(writer, value_.iban)
        writer.name("imageId"); nullableLongAdapter.toJson(writer, value_.imageId)
        writer.name("userId"); nullableLongAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HostEssentialInfoDto)"
}
