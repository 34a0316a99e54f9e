/*
 * Maps ChatInfo.Response to and from a JSON object of thirteen optional keys. fromJson walks the
 * object once, dispatching each key by its index in options to one of four shared type adapters
 * and clearing that key's bit in mask0. After the object closes, the mask decides between two
 * paths: if every key arrived, the primary constructor is called; otherwise the Kotlin defaults
 * constructor, found reflectively and cached in constructorRef, fills in the absent ones. toJson
 * writes all thirteen keys in the same order as options, renaming properties back to their JSON
 * names.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ChatInfo_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatInfo.Response>() {
    /**
     * Position in this list is the index selectName returns; the when branches in fromJson and the
     * bit each clears depend on it, so inserting a key in the middle shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "partnerUserId",
            "partnerDisplayName", "partnerProfileImageId", "userId", "userProfileImageId",
            "bookingFromDateTime", "bookingToDateTime", "roomName", "cityName",
            "isAllowSendMessage", "currentUserIsHost", "notificationMessage")

    /**
     * One Long adapter serves bookingId, partnerUserId, partnerImageId, myUserId and myImageId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "partnerName")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "fromDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isAllowMessaging")

    /**
     * Filled on the first partial object; concurrent first calls may each look up the constructor,
     * and whichever stores last is the one reused.
     */
    @Volatile
    private var constructorRef: Constructor<ChatInfo.Response>? = null

    override fun fromJson(reader: JsonReader): ChatInfo.Response {
        var bookingId: Long? = null
        var partnerUserId: Long? = null
        var partnerName: String? = null
        var partnerImageId: Long? = null
        var myUserId: Long? = null
        var myImageId: Long? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var roomName: String? = null
        var cityName: String? = null
        var isAllowMessaging: Boolean? = null
        var currentUserIsHost: Boolean? = null
        var notificationMessage: String? = null
        // Bit n stands for key n of options and starts set; a bit still set at construction time
        // means the key was never seen, so the default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed as a read
                    // value rather than as a default, with the same result here since every
                    // default is null.
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    partnerUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    partnerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    partnerImageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    myUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    myImageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    fromDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    toDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    isAllowMessaging = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    currentUserIsHost = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    notificationMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFE000 has the low 13 bits clear, meaning all thirteen keys were present. Example:
        // an object with only bookingId and roomName leaves 0xFFFFFFFF AND 0xFFFFFFFE AND
        // 0xFFFFFEFF = 0xFFFFFEFE, so the reflective branch runs.
        if (mask0 == 0xFFFFE000.toInt()) {
            return ChatInfo.Response(bookingId, partnerUserId, partnerName, partnerImageId, myUserId,
                    myImageId, fromDate, toDate, roomName, cityName, isAllowMessaging, currentUserIsHost,
                    notificationMessage)
        } else {
            // The parameter list mirrors the thirteen property types, followed by the Int mask and
            // the DefaultConstructorMarker class; changing a property type or order in
            // ChatInfo.Response requires the same change here.
            val localConstructor: Constructor<ChatInfo.Response> = this.constructorRef
                    ?: ChatInfo.Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Date::class.java,
                    Date::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask is passed as read, and the final null fills the marker parameter.
            return localConstructor.newInstance(bookingId, partnerUserId, partnerName, partnerImageId,
                    myUserId, myImageId, fromDate, toDate, roomName, cityName, isAllowMessaging,
                    currentUserIsHost, notificationMessage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatInfo.Response?) {
        // A null value throws instead of writing JSON null; callers that need null output wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("partnerUserId")
        // Property names are mapped back to the JSON names read by fromJson, such as partnerId to
        // partnerUserId, so a round trip keeps the keys.
        nullableLongAdapter.toJson(writer, value.partnerId)
        writer.name("partnerDisplayName")
        nullableStringAdapter.toJson(writer, value.partnerName)
        writer.name("partnerProfileImageId")
        nullableLongAdapter.toJson(writer, value.partnerImageId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.myUserId)
        writer.name("userProfileImageId")
        nullableLongAdapter.toJson(writer, value.myImageId)
        writer.name("bookingFromDateTime")
        nullableDateAdapter.toJson(writer, value.fromDate)
        writer.name("bookingToDateTime")
        nullableDateAdapter.toJson(writer, value.toDate)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value.roomName)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("isAllowSendMessage")
        nullableBooleanAdapter.toJson(writer, value.isAllowMessaging)
        writer.name("currentUserIsHost")
        nullableBooleanAdapter.toJson(writer, value.currentUserIsHost)
        writer.name("notificationMessage")
        nullableStringAdapter.toJson(writer, value.notificationMessage)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(ChatInfo.Response).
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ChatInfo.Response").append(')')
        }
}
