/*
 * Converts CreateBookingDtoBody to and from JSON through Moshi. fromJson walks the object's names,
 * matches each against options by index, reads the value with the shared adapter for its type, and
 * clears one mask bit for each defaulted parameter it saw. When all eleven defaulted parameters
 * were present it calls the normal constructor. Otherwise it looks up Kotlin's defaults
 * constructor by reflection, caches it in constructorRef, and passes the mask so that missing
 * fields take their defaults. toJson writes all thirteen properties in a fixed order.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CreateBookingDtoBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateBookingDtoBody>() {

    /**
     * fromJson depends on this order: selectName returns the position in this list, so position 0
     * is extraPersonCount and also mask bit 0. Reordering names without updating the when branches
     * and masks puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "extraPersonCount",
        "fromDateTime",
        "guest",
        "hasLanroLio",
        "isBookingForUser",
        "lanroLioHours",
        "personCount",
        "roomId",
        "toDateTime",
        "userId",
        "userNationalCode",
        "utmSource",
        "appInstanceId"
    )

    /**
     * One Int? adapter serves extraPersonCount, lanroLioHours and personCount, and each adapter
     * below is likewise shared by every property of its type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "extraPersonCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fromDateTime")

    private val nullableGuestDtoBodyAdapter: JsonAdapter<GuestDtoBody?> =
        moshi.adapter(GuestDtoBody::class.java, emptySet(), "guest")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasLanroLio")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    @Volatile
    private var constructorRef: Constructor<CreateBookingDtoBody>? = null

    override fun fromJson(reader: JsonReader): CreateBookingDtoBody? {
        reader.beginObject()

        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        // Every local starts null, so a field missing from the JSON stays null here, and its
        // still-set mask bit makes the constructor substitute the declared default.
        var extraPersonCount: Int? = null
        var fromDateTime: String? = null
        var guest: GuestDtoBody? = null
        var hasLanroLio: Boolean? = null
        var isBookingForUser: Boolean? = null
        var lanroLioHours: Int? = null
        var personCount: Int? = null
        var roomId: Long? = null
        var toDateTime: String? = null
        var userId: Long? = null
        var userNationalCode: String? = null
        var utmSource: String? = null
        var appInstanceId: String? = null

        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for a name that is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value together, so extra keys do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    extraPersonCount = nullableIntAdapter.fromJson(reader)
                    // Bit i stands for parameter i. Starting from -1, where every bit is set,
                    // and-ing with 0xfffffffe clears bit 0. A JSON null still clears the bit
                    // because the key was present, and a repeated key clears the same bit again
                    // while its later value wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    fromDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    guest = nullableGuestDtoBodyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    hasLanroLio = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isBookingForUser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    lanroLioHours = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    personCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    toDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    userNationalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    // utmSource and appInstanceId have no default, so they touch no bit, and if
                    // absent they reach the constructor as null.
                    utmSource = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    appInstanceId = nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // 0xfffff800 has bits 0 to 10 cleared, which happens only when all eleven defaulted names
        // were read. Example: with personCount missing, bit 6 stays set, the mask is 0xfffff840,
        // and the reflective branch runs.
        return if (mask == 0xfffff800.toInt()) {
            CreateBookingDtoBody(
                extraPersonCount,
                fromDateTime,
                guest,
                hasLanroLio,
                isBookingForUser,
                lanroLioHours,
                personCount,
                roomId,
                toDateTime,
                userId,
                userNationalCode,
                utmSource,
                appInstanceId
            )
        } else {
            // Kotlin's defaults constructor takes the thirteen parameters plus an int bit mask and
            // a DefaultConstructorMarker. These types must match the declaration exactly, or the
            // lookup throws NoSuchMethodException.
            val constructor = constructorRef ?: CreateBookingDtoBody::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                GuestDtoBody::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }

            // The marker argument is null, and the set bits in mask tell the constructor which
            // passed values to replace with defaults.
            constructor.newInstance(
                extraPersonCount,
                fromDateTime,
                guest,
                hasLanroLio,
                isBookingForUser,
                lanroLioHours,
                personCount,
                roomId,
                toDateTime,
                userId,
                userNationalCode,
                utmSource,
                appInstanceId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateBookingDtoBody?) {
        // A null instance is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // These literal names must match the @Json names and the options list for the output to
        // read back through fromJson.
        writer.name("extraPersonCount")
        nullableIntAdapter.toJson(writer, value_.extraPersonCount)

        writer.name("fromDateTime")
        nullableStringAdapter.toJson(writer, value_.fromDateTime)

        writer.name("guest")
        nullableGuestDtoBodyAdapter.toJson(writer, value_.guest)

        writer.name("hasLanroLio")
        nullableBooleanAdapter.toJson(writer, value_.hasLanroLio)

        writer.name("isBookingForUser")
        nullableBooleanAdapter.toJson(writer, value_.isBookingForUser)

        writer.name("lanroLioHours")
        nullableIntAdapter.toJson(writer, value_.lanroLioHours)

        writer.name("personCount")
        nullableIntAdapter.toJson(writer, value_.personCount)

        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)

        writer.name("toDateTime")
        nullableStringAdapter.toJson(writer, value_.toDateTime)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)

        writer.name("userNationalCode")
        nullableStringAdapter.toJson(writer, value_.userNationalCode)

        writer.name("utmSource")
        nullableStringAdapter.toJson(writer, value_.utmSource)

        writer.name("appInstanceId")
        nullableStringAdapter.toJson(writer, value_.appInstanceId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateBookingDtoBody)"
    }
}
