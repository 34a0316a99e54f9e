/*
 * Checks the booking ticket models. List and detail responses are read from sample bodies, and
 * accept and reject requests are written with the exact keys they send. Reads that drop or null a
 * required field must fail with JsonDataException. Dates use Moshi's RFC 3339 adapter, so the
 * sample strings end in Z.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ir.cyvimex.remote.model.booking.AcceptBookingTicket
import ir.cyvimex.remote.model.booking.BankEligibility
import ir.cyvimex.remote.model.booking.BookingTicket
import ir.cyvimex.remote.model.booking.BookingTicketDetail
import ir.cyvimex.remote.model.booking.RejectBookingTicket
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class BookingModelsTest {
    /**
     * Only Date needs a registered adapter; Moshi looks up each model's adapter for its class.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    @Test
    fun readsTheHostsTicketsAndATicketsDetail() {
        val list = moshi.adapter(BookingTicket.Response::class.java).fromJson(
            """{"value":[{"bookingId":3,"fromDateTime":"2024-03-01T00:00:00Z","totalAmount":1200.5,
               "allowChatStatusDescription":"open","roomTypeName":"Villa","cityFaName":"Rasht"}]}""")!!
        val item = list.ticketList!!.single()
        assertEquals(3L, item.bookingId)
        // The expected Date is the epoch milliseconds of the string's instant in UTC, so the Z
        // suffix is honoured.
        assertEquals(Date(1709251200000L), item.fromDateTime)
        assertEquals(listOf("open", "Villa", "Rasht"), listOf(item.allowChatStatusDescription, item.roomTypeName, item.cityFaName))
        // Without "value" the list is null, not empty.
        assertNull(moshi.adapter(BookingTicket.Response::class.java).fromJson("{}")!!.ticketList)

        val detail = moshi.adapter(BookingTicketDetail.Response::class.java).fromJson(
            """{"bookingId":3,"bookingItemPrices":[{"dateTime":"2024-03-01T00:00:00Z","isCancel":true}],"roomTypeName":"Villa"}""")!!
        // A bookingItemPrices entry reads into a DayPriceItem equal to one built from its date and
        // isCancel.
        assertEquals(BookingTicketDetail.Response.DayPriceItem(Date(1709251200000L), true), detail.bookingItemPrices!!.single())
        assertEquals("Villa", detail.roomTypeName)
    }

    @Test
    fun acceptAndRejectGoOutWithTheirWayOfChange() {
        // A request built from the id alone still writes changingWay "Api", a non-null default
        // that gets serialised.
        assertEquals("""{"bookingId":3,"changingWay":"Api"}""",
            moshi.adapter(AcceptBookingTicket.Request::class.java).toJson(AcceptBookingTicket.Request(3L)))
        val reject = moshi.adapter(RejectBookingTicket.Request::class.java)
        assertEquals("""{"bookingId":3,"reason":"r1","changingWay":"Api"}""", reject.toJson(RejectBookingTicket.Request(3L, "r1")))
        // Reading a body without changingWay fills in the same "Api" default.
        assertEquals(RejectBookingTicket.Request(3L, "r1", "Api"), reject.fromJson("""{"bookingId":3,"reason":"r1"}"""))
    }

    @Test
    fun requiredAndNonNullFieldsAreEnforced() {
        val reject = moshi.adapter(RejectBookingTicket.Request::class.java)
        // reason has no default, so leaving it out fails.
        assertThrows(JsonDataException::class.java) { reject.fromJson("""{"bookingId":3}""") }
        // An explicit null changingWay is refused even though the property has a default. Defaults
        // stand in only for absent keys.
        assertThrows(JsonDataException::class.java) { reject.fromJson("""{"bookingId":3,"reason":"r","changingWay":null}""") }
        assertThrows(JsonDataException::class.java) {
            moshi.adapter(AcceptBookingTicket.Request::class.java).fromJson("""{"bookingId":3,"changingWay":null}""")
        }
        // An internal model's generated adapter is found too; a null answer stays null, not false.
        assertEquals(BankEligibility.Response(null), moshi.adapter(BankEligibility.Response::class.java).fromJson("""{"isEligible":null}"""))
    }
}
