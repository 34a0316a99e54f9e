/*
 * Checks that the mappers turn API response models, read from JSON literals through Moshi, into
 * the app's models. The tests focus on what each mapper puts in place of a missing or unrecognised
 * field. Most tests parse a literal with the shared read helper and pass the result to a mapper,
 * while the room price and user profile tests also build API models directly. Expected image URLs
 * come from the same ImageUrlProvider instance the mappers receive. The tests therefore check
 * which provider method is used, not the URL's text.
 */
package app

import app.chat.ChatStatusMapper
import app.common.result.UInt
import app.mapper.BankAccountMapper
import app.mapper.BookingStatusMapper
import app.mapper.BookingTicketMapper
import app.mapper.RoomPriceMapper
import app.mapper.RoomStateMapper
import app.mapper.TicketItemMapper
import app.mapper.UserProfileMapper
import app.mapper.WithdrawTicketMapper
import app.mapper.EmptyPlaceholder
import app.mapper.PlaceholderMapperModule
import app.mapper.wallet.WalletTransactionMapper
import app.model.BookingStatus
import app.model.HostRoom
import app.model.UserProfile
import app.model.WithdrawResult.ServerWithdrawTicketStatus
import app.options.AppOptionsImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.authentication.UserProfileInfo
import ir.cyvimex.remote.model.booking.BookingTicket
import ir.cyvimex.remote.model.hostroom.price.UpdateDefaultRoomPrice
import ir.cyvimex.remote.model.wallet.BankAccountList
import ir.cyvimex.remote.model.wallet.TransactionsReport
import ir.cyvimex.remote.model.wallet.WithdrawTicketList
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mappers from the API's models (read from JSON as Retrofit reads them) to the app's. */
class MappersTest {
    /**
     * Dates need an explicit adapter here, and nullSafe lets a JSON null date read as null instead
     * of throwing.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
    private val images = ImageUrlProvider(AppOptionsImpl())

    /**
     * Builds an adapter for the reified class on each call, and the !! turns a literal that parses
     * to null into an immediate test failure.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun bankAccountsKeepIbanAndCardApartAndFallBackToTheBankIcon() {
        // The first account has no userBankAccountId or bankIconLink, and the second has no card,
        // sheba or holder fields, so together they cover both sides of each fallback.
        val list = read<BankAccountList.Response>(
            """{"value":[{"cardNumber":"6037","shebaNumber":"IR06","holderFirstName":"Ali",
               "holderLastName":"Rad","bankType":"Melli","bankTypeTitle":"Melli Bank"},
               {"userBankAccountId":7,"bankType":"Saman","bankIconLink":"https://x/icon.png"}]}"""
        )
        // Destructuring needs at least two mapped items, and the bound reference creates one
        // BankAccountMapper that is used for both.
        val (first, second) = list.bankAccounts!!.map(BankAccountMapper(images)::map)
        assertEquals("IR06", first.iban)
        assertEquals("6037", first.cardNumber)
        // The holder's first and last names are joined with one space, so Ali and Rad give Ali
        // Rad.
        assertEquals("Ali Rad", first.ownerFullName)
        // A missing account id becomes -1.
        assertEquals(-1L, first.accountId)
        // With no icon link, the URL is built from bankType, not from bankTypeTitle.
        assertEquals(images.bankIconUrl("Melli"), first.bankIconUrl)
        assertEquals(7L, second.accountId)
        // A link sent by the API is used unchanged.
        assertEquals("https://x/icon.png", second.bankIconUrl)
    }

    @Test
    fun withdrawTicketsReadTheirTitleAndStatus() {
        // The first ticket's status is spelled WaittingForApproval, which the mapper reads as
        // WaitingForApproval, while Paid is not recognised.
        val list = read<WithdrawTicketList.Response>(
            """{"value":[{"withdrawId":3,"requestStatus":"WaittingForApproval",
               "withdrawTypeTitle":"To card","amount":1500.0},{"requestStatus":"Paid"}]}"""
        )
        val (waiting, other) = list.withdrawTickets!!.map(WithdrawTicketMapper::toWithdrawTicket)
        assertEquals(ServerWithdrawTicketStatus.WaitingForApproval, waiting.status)
        assertEquals("To card", waiting.ticketTitle)
        assertEquals(1500.0, waiting.amount, 0.0)
        // An unrecognised status name gives Unknown, a missing id gives -1 and a missing amount
        // gives 0.0.
        assertEquals(ServerWithdrawTicketStatus.Unknown, other.status)
        assertEquals(-1L, other.ticketId)
        assertEquals(0.0, other.amount, 0.0)
    }

    @Test
    fun walletTransactionsKeepAMissingAmountMissing() {
        val report = read<TransactionsReport.Response>(
            """{"value":[{"id":4,"amount":12.7,"isGiftCard":true},{"title":"no amount"}]}"""
        )
        val (gift, none) = WalletTransactionMapper.toTransactionItems(report)
        // An amount of 12.7 becomes UInt(12), so the fraction is dropped rather than rounded up.
        assertEquals(UInt(12), gift.amount)
        assertEquals(true, gift.isGiftCard)
        // A missing amount stays null instead of becoming zero, while a missing id becomes 0.
        assertNull(none.amount)
        assertEquals(0, none.id)
        // The empty object's type is inferred from the parameter of toTransactionItems, and with
        // no value list the result is an empty list.
        assertTrue(WalletTransactionMapper.toTransactionItems(read("{}")).isEmpty())
    }

    @Test
    fun defaultRoomPricesGoEachToItsOwnField() {
        // The six prices are all different, so any swap between fields shows up. The leading 1 is
        // not among the compared values.
        val entity = RoomPriceMapper.toRoomPriceUpdate(UpdateDefaultRoomPrice(1, 100.0, 120.0, 130.0, 140.0, 150.0, 20.0))
        assertEquals(
            listOf(100.0, 120.0, 130.0, 140.0, 150.0, 20.0),
            with(entity) {
                // Five of the prices are wrapped and read through value, while extraPersonPrice is
                // a plain Double.
                listOf(basePrice.value, weekendPrice.value, nowruzPrice.value, summerPrice.value, holidayPrice.value, extraPersonPrice)
            }
        )
    }

    @Test
    fun userProfileReadsGenderAndMarriageByExactName() {
        val mapper = UserProfileMapper(images, EmptyPlaceholder(), PlaceholderMapperModule())
        // Gender and marriage names must match exactly: Female gives Woman and Married gives
        // Married.
        val profile = mapper.toUserProfile(read("""{"userId":9,"gender":"Female","marriageStatus":"Married"}"""))
        assertEquals(UserProfile.Gender.Woman, profile.gender)
        assertEquals(UserProfile.MaritalStatus.Married, profile.marraigeStatus)
        // Lower-case female is not matched, so gender falls to NotSpecified, and an unset marriage
        // status does the same.
        val unknown = mapper.toUserProfile(UserProfileInfo.Response(gender = "female"))
        assertEquals(UserProfile.Gender.NotSpecified, unknown.gender)
        assertEquals(UserProfile.MaritalStatus.NotSpecified, unknown.marraigeStatus)
        // A missing user id becomes -1 and a missing first name becomes an empty string.
        assertEquals(-1L, unknown.userId)
        assertEquals("", unknown.firstName)
    }

    @Test
    fun bookingTicketsMapStatusGuestAndChat() {
        // TicketItemMapper gets the chat and status mappers and the image provider, and
        // BookingTicketMapper applies it to each ticket in the response.
        val mapper = BookingTicketMapper(TicketItemMapper(ChatStatusMapper(), BookingStatusMapper(), images))
        val tickets = mapper.toTicketItems(
            read(
                """{"value":[{"bookingId":5,"bookingStatus":"UnpaidBooking","guestFirstName":"Sara",
                   "guestLastName":"Nik","allowChatStatus":"hostallowchat","bookingCode":"B-5",
                   "guestMobileNumber":"0912","fromDateTime":"2026-01-02T00:00:00Z"},
                   {"bookingStatus":"RejectBookingByHost","isAllowSendMessage":false}]}"""
            )
        )
        val (unpaid, rejected) = tickets
        assertSame(BookingStatus.Unpaid, unpaid.status)
        assertEquals("B-5", unpaid.code)
        // The booking code fills both code and bookingCode.
        assertEquals("B-5", unpaid.bookingCode)
        assertEquals("0912", unpaid.guestPhoneNumber)
        assertEquals("Sara Nik", unpaid.guest.fullName)
        assertTrue(unpaid.chatStatus.isChatAvailable)
        // The fromDateTime text is read by the RFC 3339 adapter set up on the Moshi instance and
        // becomes enterDate at the same instant.
        assertEquals(Date(1767312000000L), unpaid.enterDate)
        assertSame(BookingStatus.Rejected.ByHost, rejected.status)
        // A ticket without a booking code shows # as its code.
        assertEquals("#", rejected.code)
        // isAllowSendMessage false gives no chat, while the first ticket's hostallowchat status
        // gives chat.
        assertEquals(false, rejected.chatStatus.isChatAvailable)
        // A response whose list is null maps to an empty list.
        assertTrue(mapper.toTicketItems(BookingTicket.Response(null)).isEmpty())
    }
}
