/*
 * Runs the gift report's view model against an API that is started before and stopped after all
 * the tests of the class. A guest with one gift transaction is created but not signed in. waitFor
 * polls the view model's state while AppStart.idle lets pending work run.
 */
package app.ui.composables

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result2
import app.core.appComponent
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn

/**
 * The gift report's error path: a refused read (no sign-in) leaves the screen's state in error,
 * which its retry button (loadTransactions) reads again once the user is signed in.
 */
@RunWith(AndroidJUnit4::class)
class GiftTransactionsViewModelTest {
    /**
     * Returns the first non-null read. It tries up to 250 times, with AppStart.idle and a 20 ms
     * sleep between tries, then makes one last read or throws AssertionError.
     */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(250) {
            read()?.let { return it }
            AppStart.idle()
            Thread.sleep(20)
        }
        return read() ?: throw AssertionError("not reached")
    }

    @Test
    fun aRefusedGiftReportIsAnErrorAndTheRetryLoadsItOnceSignedIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val guest = GuestStart.newGuest(api, "09120007141")
        synchronized(api.store) {
            // Adds one transaction of 90000.0 and marks it isGift, under the store's lock.
            api.store.addTransaction(guest, 90000.0, 0.0, "Gift", "Gift card YALDA").also { it["isGift"] = true }
        }
        // No load is called before the wait, so the first load starts with the view model itself.
        val viewModel = GiftTransactionsViewModel(appComponent(app).getDispatcherProvider())
        waitFor { viewModel.uiState.value.transactions as? Result2.Error }

        GuestStart.signIn(api, guest)
        viewModel.loadTransactions()
        // Once Result2.Ok is present, its data is the list checked below.
        val items = waitFor { (viewModel.uiState.value.transactions as? Result2.Ok)?.data }
        assertEquals(listOf("Gift card YALDA"), items.map { it.title })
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
