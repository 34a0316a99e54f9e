/*
 * Converts CreateOrUpdateBookingBodyDto to and from a JSON object with Moshi, reusing five typed
 * adapters across the fourteen properties. fromJson accepts keys in any order and stores each
 * value in a local. A bit mask records which of the first twelve properties arrived. If all twelve
 * arrived, the DTO is built through the primary constructor; otherwise it goes through the cached
 * default-argument constructor. toJson writes all fourteen keys in declaration order.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOrUpdateBookingBodyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateOrUpdateBookingBodyDto>() {

    /**
     * A name's index here is its branch number in fromJson and, for the first twelve names, the
     * bit position cleared in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId", "extraPersonCount", "fromDateTime", "guest", "hasLanroLio",
        "isBookingForUser", "lanroLioHours", "personCount", "roomId", "toDateTime",
        "userId", "userNationalCode", "utmSource", "appInstanceId"
    )

    /**
     * Serves bookingId, roomId and userId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")
    /**
     * Serves extraPersonCount, lanroLioHours and personCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "extraPersonCount")
    /**
     * Serves fromDateTime, toDateTime, userNationalCode, utmSource and appInstanceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fromDateTime")
    /**
     * Hands the nested guest object to whatever adapter Moshi supplies for GuestDtoBody.
     */
    private val nullableGuestDtoBodyAdapter: JsonAdapter<GuestDtoBody?> =
        moshi.adapter(GuestDtoBody::class.java, emptySet(), "guest")
    /**
     * Serves hasLanroLio and isBookingForUser.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasLanroLio")

    /**
     * Looked up on the first read that lacks a defaulted key and reused after that; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateOrUpdateBookingBodyDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrUpdateBookingBodyDto)"

    /**
     * A repeated key overwrites the earlier value, and a key missing from the input leaves its
     * local at null.
     */
    override fun fromJson(reader: JsonReader): CreateOrUpdateBookingBodyDto {
        var bookingId: Long? = null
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

        // All bits start set, and branches 0 to 11 each clear bit n; for example, personCount at
        // index 7 clears 128 (1 shl 7).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    extraPersonCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    fromDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    guest = nullableGuestDtoBodyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    hasLanroLio = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    isBookingForUser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    lanroLioHours = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    personCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    toDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    userNationalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                // utmSource and appInstanceId clear no bit because their constructor parameters
                // have no default, so bits 12 and 13 stay set.
                12 -> {
                    utmSource = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    appInstanceId = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unmatched names are skipped together with their full value, so extra fields
                    // do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF000 has only the low twelve bits clear, which happens once every defaulted key
        // has appeared. If only guest was missing, bit 3 remains set, mask is 0xFFFFF008, and the
        // reflective path is taken.
        return if (mask == 0xFFFFF000.toInt()) {
            CreateOrUpdateBookingBodyDto(
                bookingId = bookingId,
                extraPersonCount = extraPersonCount,
                fromDateTime = fromDateTime,
                guest = guest,
                hasLanroLio = hasLanroLio,
                isBookingForUser = isBookingForUser,
                lanroLioHours = lanroLioHours,
                personCount = personCount,
                roomId = roomId,
                toDateTime = toDateTime,
                userId = userId,
                userNationalCode = userNationalCode,
                utmSource = utmSource,
                appInstanceId = appInstanceId
            )
        } else {
            val constructor = constructorRef.let {
                if (it == null) {
                    // The types are the fourteen parameters in declaration order, then the int
                    // mask and the marker class; any change to the data class's fields must be
                    // mirrored here.
                    CreateOrUpdateBookingBodyDto::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                } else it
            }
            // Parameters whose bit is still set get their null default, and the rest take the
            // values read; utmSource and appInstanceId are always taken as read, null if absent.
            constructor.newInstance(
                bookingId,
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

    override fun toJson(writer: JsonWriter, value: CreateOrUpdateBookingBodyDto?) {
        // Writing a null DTO throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether those null entries reach the output.
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("extraPersonCount")
        nullableIntAdapter.toJson(writer, value.extraPersonCount)
        writer.name("fromDateTime")
        nullableStringAdapter.toJson(writer, value.fromDateTime)
        writer.name("guest")
        nullableGuestDtoBodyAdapter.toJson(writer, value.guest)
        writer.name("hasLanroLio")
        nullableBooleanAdapter.toJson(writer, value.hasLanroLio)
        writer.name("isBookingForUser")
        nullableBooleanAdapter.toJson(writer, value.isBookingForUser)
        writer.name("lanroLioHours")
        nullableIntAdapter.toJson(writer, value.lanroLioHours)
        writer.name("personCount")
        nullableIntAdapter.toJson(writer, value.personCount)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("toDateTime")
        nullableStringAdapter.toJson(writer, value.toDateTime)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("userNationalCode")
        nullableStringAdapter.toJson(writer, value.userNationalCode)
        writer.name("utmSource")
        // utmSource and appInstanceId are written the same way as the defaulted fields, since the
        // mask plays no part in output.
        nullableStringAdapter.toJson(writer, value.utmSource)
        writer.name("appInstanceId")
        nullableStringAdapter.toJson(writer, value.appInstanceId)
        writer.endObject()
    }
}
