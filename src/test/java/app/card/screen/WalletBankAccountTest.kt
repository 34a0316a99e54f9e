package app.card.screen

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bankcard.model.BankCardInfo
import app.common.result.Result2
import app.model.BankEntity
import app.network.UserInfoProvider
import app.repository.WalletRepositoryImpl
import app.repository.standInRemoteSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule
import java.time.Duration

/**
 * The wallet's bank account form (WalletViewModel, Refresh): with no account stored it adds the
 * entered one; with one stored it updates that account by its id (the API keeps one active
 * account: the old one is archived, the new details added).
 */
@RunWith(AndroidJUnit4::class)
class WalletBankAccountTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theFormAddsTheFirstAccountThenUpdatesItById() {
        val store = api.standIn.store
        val user = synchronized(store) {
            store.users.keys.first().also { store.tokens["bank-token"] = it }
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "bank-token").putString("TOKEN_TYPE", "Bearer").commit()
        val viewModel = WalletViewModel(WalletRepositoryImpl(standInRemoteSource(app, api.baseUrl, UserInfoProvider(app))))
        val bank = BankEntity("Melli", "Melli bank", "")
        fun activeAccounts() = synchronized(store) {
            store.bankAccounts.values.filter { it["userId"] == user && it["isArchived"] != true }.map { it["shebaNumber"] }
        }

        awaitLoaded(viewModel)
        viewModel.onEvent(CardScreenEvent.EditBankCardInfo(BankCardInfo(bank, "Sara", "Karimi", "IR820540102680020817909002", "6037991234567893")))
        viewModel.onEvent(CardScreenEvent.Refresh)
        awaitLoaded(viewModel)
        assertEquals(listOf("IR820540102680020817909002"), activeAccounts())
        val first = (viewModel.uiState.value.userBankAccountInfo as Result2.Ok).data.accountId
        // Going back reloads the wallet, which fills the form from the stored account.
        viewModel.onEvent(CardScreenEvent.NavigateBack)
        awaitLoaded(viewModel)
        // The form shows "IR" before the field, so the stored IBAN fills it without its "IR".
        assertEquals("820540102680020817909002", viewModel.uiState.value.newBankAccountInfo?.shebaNumber)

        viewModel.onEvent(CardScreenEvent.EditBankCardInfo(BankCardInfo(bank, "Sara", "Karimi", "IR290120000000004512345678", "6104331234567890")))
        viewModel.onEvent(CardScreenEvent.Refresh)
        awaitLoaded(viewModel)
        assertEquals(listOf("IR290120000000004512345678"), activeAccounts())
        assertEquals(true, synchronized(store) { store.bankAccounts[first]?.get("isArchived") })
    }

    /** Runs the main looper until the account is no longer loading (the API answers on another thread). */
    private fun awaitLoaded(viewModel: WalletViewModel) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (viewModel.uiState.value.userBankAccountInfo !is Result2.Loading) return
            Thread.sleep(20)
        }
        throw AssertionError("still loading: ${viewModel.uiState.value.userBankAccountInfo}")
    }
}
