/*
 * Reads the chat, city, province, comment and factor models from sample bodies, and writes the
 * chat message and rating requests. The checks cover renamed properties, default and null
 * handling, and the rule that a message request needs both of its fields. Dates go through Moshi's
 * RFC 3339 adapter, and each model's adapter comes from Moshi's own lookup.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ir.cyvimex.remote.model.chat.ChatInfo
import ir.cyvimex.remote.model.chat.ChatMessageList
import ir.cyvimex.remote.model.chat.SendChatMessage
import ir.cyvimex.remote.model.city.City
import ir.cyvimex.remote.model.city.Province
import ir.cyvimex.remote.model.comment.CommentDto
import ir.cyvimex.remote.model.comment.ReplyDto
import ir.cyvimex.remote.model.comment.RoomPointBodyDto
import ir.cyvimex.remote.model.factor.FactorTransaction
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ChatCommentModelsTest {
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    @Test
    fun readsAConversationAndSendsAMessage() {
        val info = moshi.adapter(ChatInfo.Response::class.java)
            .fromJson("""{"bookingId":3,"partnerUserId":8,"partnerDisplayName":"Ali","isAllowSendMessage":true}""")!!
        // partnerUserId, partnerDisplayName and isAllowSendMessage arrive as partnerId,
        // partnerName and isAllowMessaging. bookingId is read but not checked.
        assertEquals(listOf<Any?>(8L, "Ali", true), listOf(info.partnerId, info.partnerName, info.isAllowMessaging))
        // The message list keeps a null entry as null at index 1.
        val list = moshi.adapter(ChatMessageList.Response::class.java).fromJson(
            """{"value":[{"messageId":1,"message":"hi","userId":8,"createdOn":"2024-03-01T00:00:00Z","isMessageRead":false},null]}""")!!
        assertEquals(ChatMessageList.Response.MessageItem(1L, "hi", 8L, Date(1709251200000L), false), list.messageList!![0])
        assertNull(list.messageList!![1])

        val send = moshi.adapter(SendChatMessage.Request::class.java)
        // Writing uses exactly the two keys. Reading refuses a missing message and refuses an
        // explicit null one.
        assertEquals("""{"bookingId":3,"message":"hi"}""", send.toJson(SendChatMessage.Request(3L, "hi")))
        assertThrows(JsonDataException::class.java) { send.fromJson("""{"bookingId":3}""") }
        assertThrows(JsonDataException::class.java) { send.fromJson("""{"bookingId":3,"message":null}""") }
    }

    @Test
    fun readsCitiesAndProvinces() {
        // The item is compared whole, with id, faName, stateId, latitude and longitude in
        // constructor order.
        assertEquals(City.Response(listOf(City.Response.Item(1L, "Tehran", 2L, 35.7, 51.4))),
            moshi.adapter(City.Response::class.java)
                .fromJson("""{"value":[{"id":1,"faName":"Tehran","stateId":2,"latitude":35.7,"longitude":51.4}]}"""))
        // The province item's constructor order differs from the body: faName comes first and id
        // second. A third property, absent here, reads as null.
        assertEquals(Province.Response.Item("Gilan", 4L, null),
            moshi.adapter(Province.Response::class.java).fromJson("""{"value":[{"id":4,"faName":"Gilan"}]}""")!!.value!!.single())
    }

    @Test
    fun readsCommentsWithRepliesAndWritesARating() {
        val comment = moshi.adapter(CommentDto::class.java).fromJson(
            """{"commentId":5,"point":4.5,"positivePoints":["clean"],"replies":[{"body":null,"replyId":2}],"pdpMediaObject":[{"name":"m"}]}""")!!
        // The JSON 4.5 is read as the Float 4.5f, which is exact in binary.
        assertEquals(4.5f, comment.point)
        assertEquals(listOf("clean"), comment.positivePoints)
        // An absent key takes the default, an explicit null stays null.
        assertEquals(ReplyDto(body = null, creationDateTime = null, replyId = 2), comment.replies!!.single())
        // pdpMediaObject is a list of objects whose name is read.
        assertEquals("m", comment.pdpMediaObject!!.single().name)

        // Only cleaning and roomId are written, so every other property of the body is null and is
        // dropped on writing.
        assertEquals("""{"cleaning":5,"roomId":9}""",
            moshi.adapter(RoomPointBodyDto::class.java).toJson(RoomPointBodyDto(cleaning = 5, roomId = 9L)))
        // paymentReasonTypeTitle maps to title; debit is read but not checked.
        assertEquals("title", moshi.adapter(FactorTransaction::class.java)
            .fromJson("""{"paymentReasonTypeTitle":"title","debit":10.0}""")!!.title)
    }
}
