/*
 * Checks that the remote models read and write JSON under the server's key names through one
 * shared Moshi instance. That instance carries three adapters the tests rely on: an RFC 3339
 * adapter for dates, the app's TimeItem adapter and its CancellationMethod adapter. The tests
 * cover the host room's fields, lenient reading of times and cancel types, errors for missing or
 * null required values, and the wallet and referral lists. Error cases go through failure, which
 * hands back the JsonDataException message so each test can check which key it names.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ir.cyvimex.domain.entity.RoomGuideline.CancellationMethod
import ir.cyvimex.remote.model.hosting.CancellationMethodJsonAdapter
import ir.cyvimex.remote.model.hosting.HostRoom
import ir.cyvimex.remote.model.hosting.HostingNote
import ir.cyvimex.remote.model.hosting.LanbeRel
import ir.cyvimex.remote.model.hosting.TimeItemJsonAdapter
import ir.cyvimex.remote.model.referral.HostReferralUserList
import ir.cyvimex.remote.model.referral.SendReferralSms
import ir.cyvimex.remote.model.wallet.NewWithdrawTicket
import ir.cyvimex.remote.model.wallet.PaymentGateway
import ir.cyvimex.remote.model.wallet.TransactionList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class ModelRulesTest {
    /**
     * The date adapter is wrapped in nullSafe, so a JSON null date reads as null rather than
     * throwing inside the date adapter; a non-null property then rejects that null.
     */
    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(HostRoom.Response.TimeItem::class.java, TimeItemJsonAdapter())
        .add(CancellationMethodJsonAdapter())
        .build()

    /**
     * The assertion's message is the caught exception itself, so a wrong exception type shows up
     * in the failure report. If the block throws nothing, e is null and the assertion fails before
     * the double-bang dereference.
     */
    private fun failure(block: () -> Unit): String {
        val e = runCatching(block).exceptionOrNull()
        assertTrue("$e", e is JsonDataException)
        return e!!.message!!
    }

    @Test
    fun hostRoomReadsTheServersKeysTimesAndCancelType() {
        val adapter = moshi.adapter(HostRoom.Response::class.java)
        // The "extra" key matches no property and must be skipped; "8:5" has single-digit parts on
        // purpose.
        val room = adapter.fromJson(
            """{"roomId":7,"stateId":3,"bedRoom":2,"checkIn":"14:00","checkOut":"8:5","cancelType":"Strong",
               "roomPrice":{"basePrice":1000.0},"syveMex":[{"ruleId":1,"text":"t","value":true}],
               "cynoVo":[{"attributeId":4,"text":"2","value":false}],"roomMedia":[{"mediaId":9,"order":1}],"extra":[1]}"""
        )!!
        assertEquals(HostRoom.Response.TimeItem(14, 0), room.checkInTime)
        // stateId 3 arrives as the Long provinceId 3L, and bedRoom 2 arrives as the Int
        // bedRoomCount.
        assertEquals(listOf<Any>(3L, 2), listOf(room.provinceId, room.bedRoomCount))
        assertEquals(CancellationMethod.Strong, room.cancelType)
        assertEquals(1000.0, room.pricing!!.basePrice)
        // The server's syveMex array is read into the guideline property.
        assertEquals(HostRoom.Response.SyveMexItem(1, "t", true), room.guideline!!.single())
        assertEquals(HostRoom.Response.RoomAttributeItem(4, "2", false), room.cynoVo!!.single())
        assertEquals(9L, room.allMedia!!.single().mediaId)
        // The "8:5" read in is written back as "08:05", so the time adapter pads hours and minutes
        // to two digits on write.
        assertTrue(adapter.toJson(room).contains(""""checkIn":"14:00","checkOut":"08:05""""))
    }

    @Test
    fun timesAndCancelTypesOutsideTheFormatReadAsNullOrUnknown() {
        // A string with no colon, non-numeric parts, or JSON null all read as a null TimeItem
        // instead of failing.
        val times = moshi.adapter(HostRoom.Response.TimeItem::class.java)
        assertNull(times.fromJson("\"14\""))
        assertNull(times.fromJson("\"a:b\""))
        assertNull(times.fromJson("null"))
        val methods = moshi.adapter(CancellationMethod::class.java)
        // An unrecognised cancel type becomes Unknown rather than an error.
        assertEquals(CancellationMethod.Unknown, methods.fromJson("\"easy\""))
        assertEquals(CancellationMethod.Medium, methods.fromJson("\"Medium\""))
        assertNull(methods.fromJson("null"))
        // Unknown is written as JSON null, and null reads back as null (as asserted above), so
        // Unknown does not survive a round trip.
        assertEquals("null", methods.toJson(CancellationMethod.Unknown))
    }

    @Test
    fun requiredValuesNameTheirKeyWhenMissingOrNull() {
        val note = moshi.adapter(HostingNote.Request::class.java)
        // For a renamed property the message gives both the Kotlin name and the JSON name: date is
        // read from "dateOfTheNote".
        assertTrue(failure { note.fromJson("""{"note":"n"}""") }.contains("'date' (JSON name 'dateOfTheNote')"))
        assertTrue(failure { note.fromJson("""{"dateOfTheNote":"2024-01-02T00:00:00Z"}""") }.contains("'note'"))
        // An explicit null fails with the "Non-null value" message, not with the missing-key one.
        assertTrue(failure { note.fromJson("""{"dateOfTheNote":null,"note":"n"}""") }.startsWith("Non-null value 'date'"))
        val range = moshi.adapter(LanbeRel.Request::class.java)
        assertTrue(failure { range.fromJson("""{"startDate":"2024-01-02T00:00:00Z"}""") }.contains("'endDate'"))
        val sms = moshi.adapter(SendReferralSms::class.java)
        assertEquals("""{"UserName":"0912"}""", sms.toJson(SendReferralSms("0912")))
        assertTrue(failure { sms.fromJson("""{"UserName":null}""") }.startsWith("Non-null value 'UserName'"))
    }

    @Test
    fun walletAndReferralListsReadTheirRenamedKeysAndNulls() {
        // The list sits under "value"; paymentReasonTypeTitle maps to title, and createdOn maps to
        // createdDate.
        val list = moshi.adapter(TransactionList.Response::class.java).fromJson(
            """{"value":[{"transactionId":5,"paymentReasonTypeTitle":"Deposit","debit":null,"createdOn":"2024-01-02T03:04:05Z"}]}"""
        )!!.transaction!!.single()
        assertEquals(listOf<Any?>(5L, "Deposit", null), listOf(list.transactionId, list.title, list.debit))
        // 2024-01-02T03:04:05Z is 1704153600 s for midnight plus 11045 s, which gives
        // 1704164645000 ms.
        assertEquals(Date(1704164645000L), list.createdDate)
        val gateway = moshi.adapter(PaymentGateway.Response::class.java)
            .fromJson("""{"bankGatewayId":2,"gatewayFaName":"g","eligible":true}""")!!
        // bankGatewayId maps to gatewayId, and gatewayFaName maps to faName.
        assertEquals(PaymentGateway.Response(gatewayId = 2, faName = "g", eligible = true), gateway)
        assertEquals(
            """{"amount":500,"userBankAccountId":3}""",
            moshi.adapter(NewWithdrawTicket.Request::class.java).toJson(NewWithdrawTicket.Request(500, 3)),
        )
        // Null elements in the "value" array stay null, so the users list holds nullable items.
        val users = moshi.adapter(HostReferralUserList.Response::class.java).fromJson("""{"value":[null,{"userId":1}]}""")!!
        assertEquals(listOf(null, 1L), users.users!!.map { it?.userId })
    }
}
