/*
 * Checks that PaymentQueueViewModel pages the user's withdraw requests from the ApiStandInRule
 * server through WalletRepositoryImpl. The first test seeds twelve requests under a known token,
 * then stores that token in shared preferences for the repository to send. It then calls
 * loadNextPage three times and polls the state after each call. The second test stores no token
 * and expects an ErrorState. Main is swapped for a test dispatcher around each test, and
 * awaitLoaded polls from the test thread because the results arrive asynchronously.
 */
package app.search.results

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.PagedState
import app.network.UserInfoProvider
import app.repository.WalletRepositoryImpl
import app.repository.standInRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule

/** The withdraw requests' queue pages through the user's requests, ten a page, from the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class PaymentQueueViewModelTest {
    @get:Rule val api = ApiStandInRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Replaces Dispatchers.Main so the view model's Main-bound coroutines can run in a JVM test;
     * tearDown restores it.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun pagesLoadTenAtATimeUntilAnEmptyPageEndsTheQueue() {
        val store = api.standIn.store
        // The store is locked while it is seeded, since the server reads the same maps when it
        // answers requests.
        synchronized(store) {
            val user = store.users.keys.first()
            // Maps the token stored below to the seeded requests' user.
            store.tokens["queue-token"] = user
            // Twelve requests with amounts from 1000 up to 12000 give one full page of ten and a
            // second page of two.
            repeat(12) {
                val id = store.nextId()
                store.withdraws[id] = mutableMapOf("withdrawId" to id, "userId" to user, "userBankAccountId" to 1L, "amount" to 1000.0 * (it + 1),
                    "requestStatus" to "WaittingForApproval", "withdrawTypeTitle" to "withdraw", "createdOn" to System.currentTimeMillis())
            }
        }
        // commit() writes at once, so the token is saved before the view model's first request.
        // Mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "queue-token").putString("TOKEN_TYPE", "Bearer").commit()
        val viewModel = PaymentQueueViewModel(WalletRepositoryImpl(standInRemoteSource(app, api.baseUrl, UserInfoProvider(app))))

        viewModel.loadNextPage()
        assertEquals(10, awaitPage(viewModel, 1).getItems().size)
        viewModel.loadNextPage()
        // getItems() is cumulative, so 10 from page one plus 2 from page two gives 12.
        assertEquals(12, awaitPage(viewModel, 2).getItems().size)
        viewModel.loadNextPage()
        // The third page comes back empty, so hasMore turns false and pageCount stays at 2.
        val last = awaitLoaded { viewModel.state.value.transactions.takeIf { it is PagedState.PopulatedState && !it.hasMore } }
        assertEquals(2, last.pageCount)
        // With nothing more, a further request leaves the queue as it is.
        viewModel.loadNextPage()
        // Checks identity, not equality: the view model must not publish a new state object once
        // hasMore is false.
        assertTrue(viewModel.state.value.transactions === last)
    }

    @Test
    fun withoutASessionTheQueueShowsTheError() {
        val viewModel = PaymentQueueViewModel(WalletRepositoryImpl(standInRemoteSource(app, api.baseUrl, UserInfoProvider(app))))
        viewModel.loadNextPage()
        val failed = awaitLoaded { viewModel.state.value.transactions as? PagedState.ErrorState }
        // The error state holds no items but keeps hasMore true.
        assertEquals(0, failed.getItems().size)
        assertTrue(failed.hasMore)
    }

    private fun awaitPage(viewModel: PaymentQueueViewModel, pages: Int) =
        awaitLoaded { viewModel.state.value.transactions.takeIf { it is PagedState.PopulatedState && it.pageCount == pages } }

    /**
     * Polls up to 500 times, 20 ms apart, so about ten seconds pass before error() throws an
     * IllegalStateException.
     */
    private fun <T : Any> awaitLoaded(read: () -> T?): T {
        repeat(500) {
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("not loaded in time")
    }
}
