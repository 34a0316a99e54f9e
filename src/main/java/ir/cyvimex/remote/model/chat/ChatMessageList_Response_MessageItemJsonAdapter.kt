/*
 * Converts ChatMessageList.Response.MessageItem to and from JSON, mapping userId, createdOn and
 * isMessageRead onto senderId, date and isRead. fromJson tracks in a bitmask which of the five
 * keys were present. If all five were present, it calls the primary constructor. Otherwise it
 * reaches Kotlin's defaults-taking constructor by reflection, so absent fields take their declared
 * defaults. toJson writes all five keys in a fixed order under their JSON names.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.chat.ChatMessageList.Response.MessageItem
import com.squareup.moshi.internal.Util as ConstructorMarkers
import java.lang.reflect.Constructor
import java.util.Date

class ChatMessageList_Response_MessageItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId",
        "message",
        "userId",
        "createdOn",
        "isMessageRead"
    )

    /**
     * One Long adapter serves both messageId and userId, since both are nullable Longs.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "messageId"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message"
        )

    /**
     * The Moshi instance must be able to supply a java.util.Date adapter, because the lookup
     * happens when this adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<java.util.Date?> =
        moshi.adapter(
            java.util.Date::class.java,
            emptySet(),
            "date"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isRead"
        )

    @Volatile
    private var constructorRef: Constructor<MessageItem>? = null

    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(ChatMessageList.Response.MessageItem)") }

    override fun fromJson(reader: JsonReader): MessageItem {
        reader.beginObject()
        var messageId: Long? = null
        var message: String? = null
        var senderId: Long? = null
        var date: java.util.Date? = null
        var isRead: Boolean? = null
        // A cleared bit marks a property read from JSON; set bits fall back to defaults
        var state = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    messageId = nullableLongAdapter.fromJson(reader)
                    // Example: if only messageId and message are present, state ends as -1 with
                    // bits 0x1 and 0x2 cleared, which is 0xFFFFFFFC. The bits for senderId, date
                    // and isRead stay set.
                    state = state and 0x1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    state = state and 0x2.inv()
                }

                2 -> {
                    senderId = nullableLongAdapter.fromJson(reader)
                    state = state and 0x4.inv()
                }

                3 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    state = state and 0x8.inv()
                }

                4 -> {
                    isRead = nullableBooleanAdapter.fromJson(reader)
                    state = state and 0x10.inv()
                }

            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means all five low bits were cleared, so every key was present and no default
        // is needed. The upper bits are never cleared.
        if (state == 0xFFFFFFE0.toInt()) {
            return MessageItem(messageId, message, senderId, date, isRead)
        }

        // The extra Int parameter is the defaults mask, and the marker type picks out the
        // synthetic constructor. The parameter types must stay in the same order as MessageItem's
        // properties.
        val constructor = constructorRef ?: MessageItem::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            Long::class.javaObjectType,
            java.util.Date::class.java,
            Boolean::class.javaObjectType,
            Integer.TYPE,
            ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }

        // Passing state as the mask makes the constructor use the default, null, for each
        // parameter whose bit is still set. The trailing null fills the marker slot.
        return constructor.newInstance(
            messageId,
            message,
            senderId,
            date,
            isRead,
            state,
            null
        )
    }

    /**
     * Keys are written under their JSON names rather than the Kotlin property names, so the output
     * matches what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: MessageItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("messageId")
        nullableLongAdapter.toJson(writer, value_.messageId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.senderId)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("isMessageRead")
        nullableBooleanAdapter.toJson(writer, value_.isRead)
        writer.endObject()
    }
}
