/*
 * Checks the booking models against JSON bodies shaped like the server's. Each test reads a sample
 * body through moshi.adapter and compares the renamed properties. Several tests then write the
 * value again and read it back to compare. Requests are checked for the exact keys and key order
 * they write, and for which keys a body may omit or set to null. assertRejected expects
 * JsonDataException for the keys that may not be omitted or null. Every test uses the one Moshi
 * built for the instance, so Date and TimeOfDay fields go through the app's own adapters.
 */
package ir.cyvimex.remote.model

import app.common.result.TimeOfDay
import app.model.CancellationTypeEntity
import app.model.Discounts
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.helper.TimeJsonAdapter
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import ir.cyvimex.remote.model.velrilor.BookingBill
import ir.cyvimex.remote.model.velrilor.BookingDetail
import ir.cyvimex.remote.model.velrilor.BookingNew
import ir.cyvimex.remote.model.velrilor.BookingOpen
import ir.cyvimex.remote.model.velrilor.BookingPayment
import ir.cyvimex.remote.model.velrilor.CalendarDayDataDto
import ir.cyvimex.remote.model.velrilor.NewBooking
import ir.cyvimex.remote.model.velrilor.PriroDor
import ir.cyvimex.remote.model.velrilor.RoomPrice
import ir.cyvimex.remote.model.velrilor.VelriLorList
import ir.cyvimex.remote.model.velrilor.passenger.PassengerList
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The booking API's models read and written through their own generated adapters, on a Moshi that
 * holds the app's Date and TimeOfDay adapters as the app's network module registers them.
 */
class BookingModelsJsonTest {
    /**
     * Registering Date and TimeOfDay here is what lets the models' date and time fields parse.
     * Each model class gets its own adapter from Moshi's lookup at the adapter(...) call.
     */
    private val moshi = Moshi.Builder()
        .add(Date::class.java, DateJsonAdapter())
        .add(TimeOfDay::class.java, TimeJsonAdapter())
        .build()

    /**
     * Passes only when the block throws JsonDataException. If the block returns, fail throws an
     * AssertionError that this catch does not take, so the test fails. Any other exception also
     * escapes.
     */
    private fun assertRejected(block: () -> Unit) {
        try {
            block()
            fail("JsonDataException expected")
        } catch (expected: JsonDataException) {
        }
    }

    @Test
    fun readsTheGuestsBookingListUnderItsServerKeys() {
        // The list body wraps its items under "value", and the properties carry names that differ
        // from the keys: roomTypeId becomes roomTypeCode, cityEnName becomes cityCode, and so on.
        val adapter = moshi.adapter(VelriLorList.Response::class.java)
        val item = adapter.fromJson(
            """{"value":[{"bookingId":7,"roomTypeId":"villa","cityEnName":"rasht",
            "fromDateTime":"2024-03-01T14:00:00+00:00","toDateTime":"2024-03-03T12:00:00+00:00",
            "isInstantBooking":true,"allowChatStatusDescription":"open","totalPaymentAmount":950.5,
            "extra":{"x":1}}]}"""
        )!!.value!!.single()
        // Reading got this far, so the unknown "extra" object was skipped rather than refused.
        assertEquals(7L, item.bookingId)
        assertEquals("villa", item.roomTypeCode)
        assertEquals("rasht", item.cityCode)
        // From 14:00 to 12:00 two days later is 48 h − 2 h = 46 h, or 165,600,000 ms. Comparing
        // the difference checks that both offsets were read, without depending on the machine's
        // time zone.
        assertEquals(2 * 86_400_000L - 2 * 3_600_000L, item.toDate!!.time - item.fromDate!!.time)
        assertEquals(true, item.isInstantBook)
        assertEquals("open", item.chatStatus)
        // totalPaymentAmount keeps its fraction, 950.5, with zero tolerance.
        assertEquals(950.5, item.paymentAmount!!, 0.0)
        // roomTitle has no key in the body and comes back null.
        assertNull(item.roomTitle)
        // A body without "value" gives no list at all, not an empty one.
        assertNull(adapter.fromJson("{}")!!.value)
        // Writing goes back to the server keys, not the Kotlin property names. The value read
        // again equals the first, so the mapping holds in both directions.
        val written = adapter.toJson(VelriLorList.Response(listOf(item)))
        assertTrue(written, written.contains("\"roomTypeId\":\"villa\"") && written.contains("\"cityEnName\":\"rasht\""))
        assertEquals(item, adapter.fromJson(written)!!.value!!.single())
    }

    @Test
    fun readsTheBookingDetailWithItsTimesNightsAndCancelRule() {
        // One detail body covers nested objects (roomMedia, syveMex, cancelRuleTypeDetails), lists
        // of prices and discounts, and strings that become enum constants.
        val adapter = moshi.adapter(BookingDetail.Response::class.java)
        val detail = adapter.fromJson(
            """{"bookingId":31,"checkInTime":"14:00","checkOutTime":null,"totalPaymentAmount":900,
            "payByCredit":100,"roomTypeId":4,"area":120,"cityEnName":"rasht","hostProfileImageId":77,
            "paymentReferenceNumber":"REF","isAllowSendMessage":true,"cashBackGiftAmount":20,
            "bookingItemPrices":[{"dateTime":"2024-03-01T00:00:00+00:00","price":450}],
            "bookingDiscounts":[{"discountType":"Host","totalDiscountAmount":50}],
            "roomMedia":{"mainImageId":5,"galleryImages":[{"imageId":6}]},"syveMex":{"petsAllowed":false},
            "cancelRuleType":"Strong","cancelRuleTypeDetails":{"cancelTypeDetails":[{"title":"t","typeDuration":"d"}]}}"""
        )!!
        // "14:00" goes through TimeJsonAdapter to TimeOfDay(14, 0). A JSON null checkOutTime stays
        // null rather than failing.
        assertEquals(TimeOfDay(14, 0), detail.checkInTime)
        assertNull(detail.checkOutTime)
        // Whole numbers in the body (900, 100, 20) arrive as the Doubles 900.0, 100.0 and 20.0
        // under renamed properties.
        assertEquals(listOf(900.0, 100.0, 20.0), listOf(detail.paymentAmount, detail.paidByCredit, detail.cashBackPrice))
        // Here roomTypeId is a number and reads as the Long 4, unlike the string roomTypeId of the
        // list item. area 120 stays an Int.
        assertEquals(listOf<Any?>(4L, 120, "rasht", 77L, "REF", true),
            listOf(detail.roomTypeCode, detail.buildingArea, detail.cityCode, detail.hostImageId, detail.referenceId, detail.isChatAvailable))
        assertEquals(450.0, detail.priceItems!!.single().price!!, 0.0)
        // The discountType and cancelRuleType strings map to enum constants by name: "Host"
        // becomes DiscountType.Host and "Strong" becomes CancellationTypeEntity.Strong.
        assertEquals(Discounts.DiscountType.Host, detail.discountItems!!.single().type)
        assertEquals(6L, detail.roomMedia!!.galleryImages!!.single().imageId)
        assertEquals(false, detail.syveMex!!.petsAllowed)
        assertEquals(CancellationTypeEntity.Strong, detail.cancelType)
        // The detail item's typeDuration key surfaces as type.
        assertEquals("d", detail.cancellationTypeDetails!!.items!!.single().type)
        // canceledNights is absent from the body and reads as null.
        assertNull(detail.canceledNights)
        // The whole detail, nested parts included, survives a write and a read with an equal
        // value.
        assertEquals(detail, adapter.fromJson(adapter.toJson(detail)))
    }

    @Test
    fun quotesThePriceOfTheChosenNights() {
        // The request writes exactly its three keys in constructor order and nothing else.
        val sent = moshi.adapter(PriroDor.Request::class.java).toJson(PriroDor.Request(roomId = 9, personCount = 2, hasLanroLio = true))
        assertEquals("""{"roomId":9,"personCount":2,"hasLanroLio":true}""", sent)
        val quote = moshi.adapter(PriroDor.Response::class.java).fromJson(
            """{"totalDiscountAmount":30,"totalPaymentAmount":270,"cashBackGiftAmount":5,"cancelRuleType":"Nowruz",
            "roomDiscountDetail":[{"discountType":"Cyvimex","totalDiscountAmount":30}],"itemPrices":[{"price":150},{"price":150}]}"""
        )!!
        // The quote names its amounts discountAmount, paymentAmount and cashBackPrice. The two
        // itemPrices entries become two price items.
        assertEquals(listOf(30.0, 270.0, 5.0), listOf(quote.discountAmount, quote.paymentAmount, quote.cashBackPrice))
        assertEquals(Discounts.DiscountType.Cyvimex, quote.discountItems!!.single().type)
        assertEquals(2, quote.priceItems!!.size)
        assertEquals(CancellationTypeEntity.Nowruz, quote.cancellationType)
        // isLanroLio is not in the body and reads as null, not false.
        assertNull(quote.isLanroLio)
    }

    @Test
    fun newBookingRequestWritesServerKeysAndRequiresItsCoreFields() {
        val adapter = moshi.adapter(NewBooking.Request::class.java)
        // The two dates are 172,800,000 ms apart, which is two days. The null eighth argument and
        // "web" fill the last slots by position.
        val request = NewBooking.Request(5, 2, 1, Date(1_700_000_000_000), Date(1_700_172_800_000), false, 42, null, "web")
        val json = adapter.toJson(request)
        // The written keys differ from the property names, and the written JSON reads back into an
        // equal request.
        assertTrue(json, json.contains("\"isBookingForUser\":false") && json.contains("\"guestId\":42"))
        assertEquals(request, adapter.fromJson(json))
        // The optional keys may be left out; a core one may be neither left out nor null.
        val core = """"roomId":5,"personCount":2,"extraPersonCount":0,"fromDateTime":"2024-01-01T00:00:00+00:00","toDateTime":"2024-01-02T00:00:00+00:00""""
        // With isBookingForUser present and guestId absent the read succeeds, so guestId may be
        // left out and is then null.
        assertNull(adapter.fromJson("""{$core,"isBookingForUser":true}""")!!.guestId)
        // isBookingForUser lies outside core, yet leaving it out is refused. Sending it as null is
        // refused on the next line as well.
        assertRejected { adapter.fromJson("{$core}") }
        assertRejected { adapter.fromJson("""{$core,"isBookingForUser":null}""") }
    }

    @Test
    fun roomPriceUsesTheCapitalisedDateKeysAndReadsEachDay() {
        val request = moshi.adapter(RoomPrice.Request::class.java)
        // Date(0) and Date(86_400_000) are one day apart. The dates go out under StartDate and
        // EndDate, capitalised unlike roomId.
        val json = request.toJson(RoomPrice.Request(9, Date(0), Date(86_400_000)))
        assertTrue(json, json.startsWith("{\"roomId\":9,\"StartDate\":\"") && json.contains("\"EndDate\":\""))
        assertEquals(RoomPrice.Request(9, Date(0), Date(86_400_000)), request.fromJson(json))
        // A body missing EndDate is refused, so the end date is required when reading.
        assertRejected { request.fromJson("""{"roomId":9,"StartDate":"2024-01-01T00:00:00+00:00"}""") }

        // The day list sits under "value" and may hold null entries. Each non-null day maps
        // beforeDiscountPrice to mainPrice.
        val days = moshi.adapter(RoomPrice.Response::class.java).fromJson(
            """{"value":[{"price":80,"beforeDiscountPrice":100,"isBlocked":false,"minNights":2},null]}"""
        )!!.daysPrice!!
        assertEquals(RoomPrice.Response.Day(price = 80.0, mainPrice = 100.0, isBlocked = false, minNights = 2), days[0])
        // The null element is kept in place rather than dropped, so days has the same length as
        // the body's list.
        assertNull(days[1])
    }

    @Test
    fun billAndPaymentCarryTheirRenamedAmountsAndRequiredFields() {
        // The bill's discount list also accepts a null element, which is kept as the second item.
        val bill = moshi.adapter(BookingBill.Response::class.java).fromJson(
            """{"payByCredit":10,"totalDiscountAmount":15,"totalPaymentAmount":85,
            "bookingDiscountDetail":[{"discountType":"Coupon","totalDiscountAmount":15},null]}"""
        )!!
        assertEquals(15.0, bill.discountAmount!!, 0.0)
        assertEquals(85.0, bill.paymentAmount!!, 0.0)
        // payByGift has no key in the body and reads as null.
        assertNull(bill.payByGift)
        assertEquals(Discounts.DiscountType.Coupon, bill.discountItems!![0]!!.type)
        assertNull(bill.discountItems!![1])
        // serializeNulls makes the nulls visible: couponCode and gatewayId are written as null, in
        // constructor order.
        assertEquals(
            """{"bookingId":3,"payByCredit":true,"couponCode":null,"gatewayId":null}""",
            moshi.adapter(BookingBill.Request::class.java).serializeNulls().toJson(BookingBill.Request(3, true, null, null))
        )

        val payment = moshi.adapter(BookingPayment.Request::class.java)
        // Without serializeNulls the null fourth argument leaves no key at all. "R1" is written
        // under refrenceNumber, spelled as the model names it.
        val sent = payment.toJson(BookingPayment.Request(3, 1, true, null, "R1"))
        assertEquals("""{"bookingId":3,"gatewayId":1,"payByCredit":true,"refrenceNumber":"R1"}""", sent)
        assertEquals(BookingPayment.Request(3, 1, true, null, "R1"), payment.fromJson(sent))
        // A body holding only bookingId is refused, and so is one whose bookingId is null even
        // with payByCredit set.
        assertRejected { payment.fromJson("""{"bookingId":3}""") }
        assertRejected { payment.fromJson("""{"bookingId":null,"payByCredit":true}""") }
        // paymentCode and referToGateway fill the first and third fields, and the absent middle
        // one reads as null.
        assertEquals(
            BookingPayment.Response("token", null, true),
            moshi.adapter(BookingPayment.Response::class.java).fromJson("""{"paymentCode":"token","referToGateway":true}""")
        )
    }

    @Test
    fun javaAdaptersOpenABookingAndReturnItsId() {
        val open = moshi.adapter(BookingOpen.Request::class.java)
        // bookingI, passengerId and isBookingForMySelf are written as bookingId, guestId and
        // isBookingForUser. The fourth property stays at its default and is not written.
        val json = open.toJson(BookingOpen.Request(bookingI = 4, passengerId = 8, isBookingForMySelf = false))
        assertEquals("""{"bookingId":4,"guestId":8,"isBookingForUser":false}""", json)
        // Reading the JSON back gives null for that fourth property.
        assertEquals(BookingOpen.Request(4, 8, false, null), open.fromJson(json))

        // An explicit null fromDateTime gives a request equal to one built from roomId alone. So
        // fromDateTime's default is null, and the absent keys take the constructor defaults.
        val created = moshi.adapter(BookingNew.Request::class.java).fromJson("""{"roomId":5,"fromDateTime":null}""")!!
        assertEquals(BookingNew.Request(roomId = 5), created)
        assertEquals(12L, moshi.adapter(BookingNew.Response::class.java).fromJson("""{"bookingId":12}""")!!.bookingId)
        // An empty body gives a response with a null bookingId instead of an error.
        assertNull(moshi.adapter(BookingNew.Response::class.java).fromJson("{}")!!.bookingId)
    }

    @Test
    fun calendarDaysAndPassengersReadTheirShortKeys() {
        // The day's keys are short: doM and doW read into dayOfMonth and dayOfWeek. isBlocked is
        // absent and stays null.
        val day = moshi.adapter(CalendarDayDataDto::class.java)
            .fromJson("""{"date":"2024-03-21T00:00:00+00:00","doM":21,"doW":4,"price":120,"hasLanroLio":true}""")!!
        assertEquals(21, day.dayOfMonth)
        assertEquals(4, day.dayOfWeek)
        assertEquals(true, day.hasLanroLio)
        assertNull(day.isBlocked)

        val passengers = moshi.adapter(PassengerList.Response::class.java)
            .fromJson("""{"value":[{"guestId":1,"fullName":"A B","sendSms":true},{}]}""")!!.passengers!!
        assertEquals(listOf(1L, null), passengers.map { it.guestId })
        assertEquals(true, passengers[0].sendSms)
    }
}
