package app.card.screen

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bankcard.model.WithdrawMoney
import app.common.result.Result2
import app.network.UserInfoProvider
import app.repository.WalletRepositoryImpl
import app.repository.standInRemoteSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule
import stubs.server.obj
import java.time.Duration

/**
 * The withdraw rule (WalletViewModel, WithdrawInfoChange and Dismiss): an amount above the
 * withdrawable balance is marked as typed, and its submit keeps the mark and sends no withdraw
 * request.
 */
@RunWith(AndroidJUnit4::class)
class WithdrawRefusalTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun anAmountAboveTheWithdrawableBalanceIsRefused() {
        val store = api.standIn.store
        synchronized(store) {
            val user = store.users.keys.first()
            // Maps the bearer token to the user, so requests sent with "pay-token" act as that
            // user.
            store.tokens["pay-token"] = user
            store.addTransaction(user, 200_000.0, 0.0, "HostShare", "Host share")
            val id = store.nextId()
            // isArchived false makes this the user's active account, so the wallet loads it as Ok.
            store.bankAccounts[id] = obj("userBankAccountId" to id, "userId" to user, "shebaNumber" to "IR820540102680020817909002",
                "cardNumber" to "6037991234567893", "bankType" to "Melli", "holderFirstName" to "Sara", "holderLastName" to "Karimi",
                "isArchived" to false, "createdOn" to System.currentTimeMillis())
        }
        // commit writes synchronously, so the token is stored before the view model sends its
        // first request.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "pay-token").putString("TOKEN_TYPE", "Bearer").commit()
        val viewModel = WalletViewModel(WalletRepositoryImpl(standInRemoteSource(app, api.baseUrl, UserInfoProvider(app))))
        // Waits for both loads, since the refusal is judged against the loaded balance.
        await { viewModel.uiState.value.balance != null && viewModel.uiState.value.userBankAccountInfo is Result2.Ok }

        // 300,000 exceeds the 200,000 credited above, so the error appears at typing time.
        viewModel.onEvent(CardScreenEvent.WithdrawInfoChange(WithdrawMoney("300000")))
        assertNotNull(viewModel.uiState.value.withdrawMoneyData.amountError)
        val before = viewModel.uiState.value.withdrawResult
        viewModel.onEvent(CardScreenEvent.Dismiss)
        assertNotNull(viewModel.uiState.value.withdrawMoneyData.amountError)
        // The same instance means the submit produced no new withdraw result.
        assertSame(before, viewModel.uiState.value.withdrawResult)
        assertTrue(synchronized(store) { store.withdraws.isEmpty() })
        assertEquals("300000", viewModel.uiState.value.withdrawMoneyData.amount)
    }

    /** Runs the main looper until [done] (the API answers on another thread). */
    private fun await(done: () -> Boolean) {
        // At most 300 rounds of a 20 ms looper step plus a 20 ms sleep: about 12 seconds before
        // failing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not in time")
    }
}
