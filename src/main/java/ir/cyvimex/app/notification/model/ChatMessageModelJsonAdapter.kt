/*
 * Converts ChatMessageModel to and from JSON by streaming, without reflection over its fields.
 * fromJson matches each key against a prebuilt options table and decodes the value with the shared
 * nullable adapter for its type. For each key it reads, it clears one bit in a mask. If all ten
 * keys were seen, the primary constructor is called. Otherwise the synthetic default-argument
 * constructor is called by reflection, with the mask, so that the missing properties get their
 * declared defaults. toJson writes all ten keys in a fixed order, using the same names that
 * fromJson reads.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ChatMessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageModel>() {
    /**
     * The position of a name in this list is the index that selectName returns, so the order must
     * match the when branches, from 0 for bookingId to 9 for partnerProfileImageId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "messageId", "message", "userId",
            "createdOn", "isMessageRead", "cityName", "roomName", "partnerDisplayName",
            "partnerProfileImageId")

    /**
     * A single adapter is shared by bookingId, messageId, senderId and partnerImageId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "bookingId")

    /**
     * A single adapter is shared by message, cityName, roomName and partnerName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRead")

    /**
     * Caches the reflective constructor after the first lookup. Volatile lets other threads see it
     * once it is set, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageModel>? = null

    override fun fromJson(reader: JsonReader): ChatMessageModel {
        var bookingId: Long? = null
        var messageId: Long? = null
        var message: String? = null
        var senderId: Long? = null
        var date: Date? = null
        var isRead: Boolean? = null
        var cityName: String? = null
        var roomName: String? = null
        var partnerName: String? = null
        var partnerImageId: Long? = null
        // All bits start at 1, and reading key index i clears bit i. For example, reading only
        // "bookingId" and "message" clears bits 0 and 2, leaving 0xfffffffa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both the name and the value, so extra server
                    // fields do not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the key counts as present and
                    // the property is set to null rather than defaulted.
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    messageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    senderId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    isRead = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    partnerName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    partnerImageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits cleared, which means every key was read. If only
        // "cityName" (bit 6) is missing, the mask is 0xfffffc40 and the reflective branch runs
        // instead.
        if (mask == 0xfffffc00.toInt()) {
            return ChatMessageModel(bookingId, messageId, message, senderId, date, isRead, cityName,
                    roomName, partnerName, partnerImageId)
        } else {
            val localConstructor: Constructor<ChatMessageModel>? = this.constructorRef
            val constructorToUse: Constructor<ChatMessageModel> = if (localConstructor == null) {
                // The signature is the ten property types, then an Int mask, then the marker type.
                // Each set bit in the mask tells the constructor to use that parameter's default
                // value.
                ChatMessageModel::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        Date::class.java, Boolean::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            } else {
                localConstructor
            }
            // The mask is passed as it is, and the trailing null fills the marker parameter.
            return constructorToUse.newInstance(bookingId, messageId, message, senderId, date, isRead,
                    cityName, roomName, partnerName, partnerImageId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModel?) {
        // A null top-level value is rejected here; callers that need to write null must wrap the
        // adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("messageId")
        nullableLongAdapter.toJson(writer, value.messageId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.senderId)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("isMessageRead")
        nullableBooleanAdapter.toJson(writer, value.isRead)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value.roomName)
        writer.name("partnerDisplayName")
        nullableStringAdapter.toJson(writer, value.partnerName)
        writer.name("partnerProfileImageId")
        nullableLongAdapter.toJson(writer, value.partnerImageId)
        writer.endObject()
    }

    /**
     * The fixed label identifies this adapter in debugging output, and 38 is only the builder's
     * starting capacity.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel").append(')')
    }
}
