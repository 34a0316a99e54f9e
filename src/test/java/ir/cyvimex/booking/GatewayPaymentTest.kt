package ir.cyvimex.booking

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.text.AnnotatedString
import app.common.result.Result2
import app.model.BookingStatus
import app.mergedSemanticsNodes
import app.util.format.formatGrouped
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandIn
import stubs.server.map
import stubs.server.str

/**
 * Pay on the booking's screen opens the gateway's page (the site's payment page with the payment's
 * code, in the browser); when the guest comes back to the app after paying there, the screen reads
 * the booking again and shows it paid. The wallet's part leaves what a pending withdrawal holds; a
 * coupon (an unknown one is refused) comes off first.
 */
@RunWith(AndroidJUnit4::class)
class GatewayPaymentTest {

    @Test
    fun payOpensTheGatewayPageAndTheReturnShowsTheBookingPaid() {
        val (guestId, room) = GuestStart.guestWithABooking(api, "09120000461")
        val booking = synchronized(api.store) {
            api.store.addTransaction(guestId, 500000.0, 0.0, "Deposit", "Wallet charge")
            api.store.withdraws[api.store.nextId()] = linkedMapOf("userId" to guestId, "amount" to 200000.0, "requestStatus" to "WaittingForApproval")
            api.store.bookings.values.last { it["guestId"] == guestId }.apply { put("bookingStatus", "AcceptBookingByHost") }
        }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
            GuestStart.findCard(tabHost.requireView())!!.performClick()
            val viewModel = GuestStart.waitFor(activity) { (tabHost.childFragmentManager.primaryNavigationFragment as? BookingFlowFragment)?.viewModel }
            val pay = GuestStart.waitFor(activity) {
                mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Pay" } == true &&
                        n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
                }
            }
            // The coupon's field and its Apply (the first Apply: the gift card's is below it).
            val price = GuestStart.waitFor(activity) { viewModel.uiState.value.price }
            val couponLabel = activity.getString(R.string.booking_coupon_label)
            fun applyCoupon(code: String) {
                GuestStart.waitFor(activity) { mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
                    n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == couponLabel } == true
                } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
                GuestStart.waitFor(activity) { viewModel.uiState.value.couponCode.takeIf { it == code } }
                AppStart.idle()
                GuestStart.waitFor(activity) { mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Apply" } == true && n.config.getOrNull(SemanticsProperties.Disabled) == null
                } }.config[SemanticsActions.OnClick].action!!.invoke()
            }
            // An unknown code is refused with the stand-in's message under the field, and the amount stays.
            applyCoupon("NOPE")
            GuestStart.waitFor(activity) { (viewModel.uiState.value.couponResult as? Result2.Error)?.takeIf { AppStart.texts(activity).any { it.startsWith("کد تخفیف نامعتبر است") } } }
            assertEquals(price, viewModel.uiState.value.price)
            // A seeded one (TAKHFIF500, 500,000 off) lowers what is left to pay.
            applyCoupon("TAKHFIF500")
            GuestStart.waitFor(activity) { viewModel.uiState.value.price?.takeIf { it.value == price.value - 500000 } }
            // The summary's discount row is the coupon's.
            GuestStart.waitFor(activity) { activity.getString(R.string.booking_summary_coupon).takeIf { it in AppStart.texts(activity) } }
            // Back on the screen (from the chat, say), the booking is read again and the coupon's bill with it.
            val read = viewModel.uiState.value.detailRefreshedEvent
            GuestStart.controller.pause().stop().restart().start().resume()
            GuestStart.waitFor(activity) { viewModel.uiState.value.takeIf { it.detailRefreshedEvent !== read && it.price?.value == price.value - 500000 } }
            assertEquals(500000, viewModel.uiState.value.couponDiscount?.value)
            // The wallet pays what a pending withdrawal doesn't hold: 300,000 of its 500,000.
            val wallet = activity.getString(R.string.booking_wallet_toggle, 300000.formatGrouped())
            GuestStart.waitFor(activity) { mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == wallet } == true && n.config.getOrNull(SemanticsActions.OnClick) != null
            } }.config[SemanticsActions.OnClick].action!!.invoke()
            GuestStart.waitFor(activity) { viewModel.uiState.value.useWalletAndCredit.takeIf { it } }
            pay.config[SemanticsActions.OnClick].action!!.invoke()
            val code = GuestStart.waitFor(activity) { synchronized(api.store) { booking.map("pendingPayment")?.str("code") } }

            // The gateway's page opens in the browser, with the payment's code.
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            val page = GuestStart.waitFor(activity) { generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            assertEquals(listOf("payment", code), page.data!!.pathSegments)

            // The guest pays on the bank's page (the stand-in's gateway step) and comes back.
            OkHttpClient().newCall(Request.Builder().url(api.baseUrl + "standin/gateway/$code").build()).execute()
                .use { assertTrue(it.body!!.string(), it.isSuccessful) }
            val confirmed = activity.getString(R.string.booking_alert_notice)
            assertTrue(confirmed !in AppStart.texts(activity))
            GuestStart.controller.pause().stop().restart().start().resume()
            GuestStart.waitFor(activity) { viewModel.uiState.value.status.takeIf { it == BookingStatus.Confirmed } }
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { confirmed in it && "Pay" !in it } }
            // The paid booking, read again, keeps its coupon and the amount that it left to pay.
            assertEquals(500000, viewModel.uiState.value.couponDiscount?.value)
            assertEquals(price.value - 500000, viewModel.uiState.value.price?.value)
            assertEquals(200000.0, synchronized(api.store) { api.store.walletBalance(guestId) }, 0.0)
            // The gateway took what the coupon and the wallet left.
            val byGateway = synchronized(api.store) { api.store.transactions.single { it["userId"] == guestId && it["description"] == "پرداخت از درگاه" }["credit"] }
            assertEquals(price.value - 500000 - 300000.0, byGateway as Double, 0.0)
        }
    }

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
