/*
 * Drives the whole app from a booking deep link for a guest seeded into the shared ApiStandIn. It
 * seeds a user, a token, booking 900 and a wallet deposit, then writes the matching token to
 * preferences and launches MainActivity with the link. Next it waits for the room title and wallet
 * line and types a gift card code through Compose semantics actions. It presses Apply, waits for
 * the lowered amount, and checks that no alert dialog followed.
 */
package ir.cyvimex.booking

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.BookingDirection
import app.deeplink.BookingDirection.BookingData
import app.mergedSemanticsNodes
import app.util.format.formatAmount
import app.util.format.formatGrouped
import app.util.format.numberToPersian
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import money.Price
import navigation2.SourceScreen
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.ApiStandIn

/**
 * A signed-in guest opens the booking link: the app shows the booking screen with its room from the API and the guest's wallet;
 * a gift card applied there lowers the amount to pay, and its price preview is not refused.
 */
@RunWith(AndroidJUnit4::class)
class BookingFlowScreenTest {
    @Test
    fun theBookingLinkShowsTheBookedRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        // The id, token and booking are added under one lock on the store, the same lock every
        // store read here takes.
        val guest = synchronized(store) {
            val guest = store.nextId()
            store.users[guest] = linkedMapOf("id" to guest, "userName" to "09121234567", "firstName" to "Sara", "lastName" to "Karimi")
            store.tokens["guest-token"] = guest
            // Booking 900 is for room 600, already accepted and unpaid, with 6,000,000 to pay. The
            // link below opens it by this id.
            store.bookings[900L] = linkedMapOf("id" to 900L, "code" to "CV900", "roomId" to 600L, "hostId" to 500L, "guestId" to guest,
                "fromDate" to "2030-01-10", "toDate" to "2030-01-12", "personCount" to 2, "extraPersonCount" to 0,
                "itemPrices" to listOf<Any>(), "totalAmount" to 6000000.0, "totalPaymentAmount" to 6000000.0, "totalDiscountAmount" to 0.0,
                "bookingStatus" to "AcceptBookingByHost", "paymentStatus" to "Unpaid", "createdOn" to 1L)
            // The 250,000 deposit is the balance the booking_wallet_toggle line must show.
            store.addTransaction(guest, 250000.0, 0.0, "Deposit", "Wallet charge")
            guest
        }
        // commit() writes synchronously, so the token is stored before the launch below reads it.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "guest-token").putString("TOKEN_TYPE", "Bearer").commit()
        val link = BookingDirection(BookingData.WithId(900L, SourceScreen.booking_preview)).toUri(app)

        // setClass sends the VIEW intent straight to MainActivity rather than having it resolved.
        val activity = AppStart.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java)).get()

        // Room 600 is not seeded here, so its name is read from the store to know which title to
        // expect.
        val title = synchronized(store) { store.rooms[600L]!!["roomName"] as String }
        val wallet = app.getString(R.string.booking_wallet_toggle, 250000.formatGrouped())
        awaitTexts(activity, title, wallet)

        // The gift card's field (labelled with the discount code) and its Apply.
        val nodes = { mergedSemanticsNodes(activity.window.decorView) }
        val label = app.getString(R.string.booking_discount_label)
        // The field is the node that both accepts SetText and shows the discount label. The code
        // is typed by invoking SetText directly.
        nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("WELCOME100"))
        AppStart.idle()
        // The last enabled node reading "Apply" is the one clicked.
        nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Apply" } == true && n.config.getOrNull(SemanticsProperties.Disabled) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The expected 5,900,000 is 100,000 below the booking's 6,000,000, turned into Persian
        // digits and formatted as the screen shows amounts.
        awaitTexts(activity, formatAmount(numberToPersian(Price(5900000))))
        // About 400 ms more of idling gives a late error time to raise a dialog before the check
        // that none was shown.
        repeat(20) { AppStart.idle(); Thread.sleep(20) }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Polls up to 300 times, 20 ms apart, and returns once every text is on screen. On timeout,
     * the assertion message lists what the screen did show.
     */
    private fun awaitTexts(activity: Activity, vararg texts: String) {
        repeat(300) {
            if (AppStart.texts(activity).containsAll(texts.toList())) return
            AppStart.idle()
            Thread.sleep(20)
        }
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).containsAll(texts.toList()))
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
