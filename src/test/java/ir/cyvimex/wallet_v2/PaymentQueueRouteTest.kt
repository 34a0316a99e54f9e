/*
 * Seeds one withdraw request for the host user in the shared ApiStandIn store, then starts the
 * host app, opens its wallet tab and clicks the blocked-balance card. It waits until the
 * withdraw's title shows in the wallet's view, then checks that the current month's name is shown
 * too. The API runs once per class, from startApi to stopApi. The activity controller is torn down
 * in finally, so a failed wait still destroys it.
 */
package ir.cyvimex.wallet_v2

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.date.TimestampDate
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.SignInFlow
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.obj
import stubs.server.str

/**
 * The payment queue from the start: the host's wallet tab, its blocked balance card opens
 * "payment_queue" (navigation/PaymentRouteContent), which lists the host's withdraw requests as the
 * stand-in keeps them.
 */
@RunWith(AndroidJUnit4::class)
class PaymentQueueRouteTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theBlockedCardOpensTheHostsWithdrawRequests() {
        // The store is only read or changed while holding its own monitor, the same lock these
        // tests take around every use of api.store.
        synchronized(api.store) {
            val store = api.store
            // first throws if no user has this userName, and !! fails if that user has no id.
            val hostId = store.users.values.first { it.str("userName") == "09120000001" }.long("id")!!
            val id = store.nextId()
            // createdOn is the current time, which is why the month-name check below can expect
            // this month.
            store.withdraws[id] = obj("withdrawId" to id, "userId" to hostId, "userBankAccountId" to 1L, "amount" to 50_000.0,
                "requestStatus" to "WaittingForApproval", "withdrawTypeTitle" to "Payout to my card", "createdOn" to System.currentTimeMillis())
        }
        val (controller, host) = HostStart.start()
        try {
            val activity = host.requireActivity()
            val tab = HostStart.openTab(host, R.id.walletFragmentEntryPoint)
            // The lambda yields null until the tab's primary navigation fragment is a
            // WalletV2Fragment, and its non-null result is kept as wallet.
            val wallet = HostStart.waitFor(activity) { tab.childFragmentManager.primaryNavigationFragment as? WalletV2Fragment }
            HostStart.click(activity, app.getString(R.string.blocked_title))
            // takeIf gives null until the title is among the view's texts, so the wait goes on
            // until the queue has drawn the seeded request.
            HostStart.waitFor(activity) { SignInFlow.texts(wallet.requireView()).takeIf { "Payout to my card" in it } }
            assertTrue(SignInFlow.texts(wallet.requireView()).any { TimestampDate(System.currentTimeMillis()).monthName() in it })
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            // Runs once for the whole class, so every test in it shares this store and what it
            // seeds.
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
