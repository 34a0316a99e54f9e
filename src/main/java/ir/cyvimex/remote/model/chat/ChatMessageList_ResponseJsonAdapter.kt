/*
 * Reads and writes ChatMessageList.Response as a JSON object with the single key "value". The
 * array under that key is handed to a list adapter that Moshi resolves for MessageItem elements.
 * Each element is then read by the MessageItem adapter. Both directions go through that same list
 * adapter.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.chat.ChatMessageList.Response
import ir.cyvimex.remote.model.chat.ChatMessageList.Response.MessageItem

class ChatMessageList_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Resolved once, from the Moshi passed to the constructor. The "messageList" name only labels
     * this property in Moshi's error messages.
     */
    private val nullableListOfNullableMessageItemAdapter: JsonAdapter<List<MessageItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MessageItem::class.java),
            emptySet(),
            "messageList"
        )

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(ChatMessageList.Response)") }

    override fun fromJson(reader: JsonReader): Response {
        reader.beginObject()
        var messageList: List<MessageItem?>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. An unknown
            // key is skipped along with its value, so extra fields never fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null and a missing "value" key both leave messageList null. If the key
                // repeats, the last value read wins.
                0 -> messageList = nullableListOfNullableMessageItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Response(messageList)
    }

    /**
     * Only a non-null Response can be written. A null messageList is passed on to the list adapter
     * as null.
     */
    override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableMessageItemAdapter.toJson(writer, value_.messageList)
        writer.endObject()
    }
}
