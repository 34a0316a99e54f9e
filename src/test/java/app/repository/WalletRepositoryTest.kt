/*
 * Seeds one wallet transaction for the first store user, signs that user in through a token in
 * store.tokens and in preferences, and reads the balance through WalletRepositoryImpl over the
 * HTTP repository. A second test reads the balance with no token saved and expects a failure.
 */
package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result
import app.common.result.UInt
import app.hosting.remote.HostRoomRepository
import app.network.UserInfoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule

/** The wallet's balance read from the API through HostRoomRepository, as the DI graph builds it. */
@RunWith(AndroidJUnit4::class)
class WalletRepositoryTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun balanceComesFromTheWalletAndCreditCalls() = runBlocking {
        val store = api.standIn.store
        synchronized(store) {
            val user = store.users.keys.first()
            store.tokens["wallet-token"] = user
            // The expected balances follow from this entry: 250,000 less 40,000 gives the 210,000
            // expected as total, withdrawable and credit, with nothing blocked.
            store.addTransaction(user, 250_000.0, 40_000.0, "Deposit", "charge")
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "wallet-token").putString("TOKEN_TYPE", "Bearer").commit()

        val balance = WalletRepositoryImpl(remoteSource(UserInfoProvider(app))).getAmenities()

        val value = (balance as Result.Success).value
        assertEquals(210_000.0, value.totalBalance, 0.0)
        assertEquals(210_000.0, value.withdrawableBalance, 0.0)
        assertEquals(0.0, value.blockedBalance, 0.0)
        assertEquals(UInt(210_000), value.credit)          // GetUserEtebar: the wallet balance
        assertEquals(UInt(0), value.organizationBalance)
    }

    @Test
    fun noSessionFailsTheBalance() = runBlocking {
        // This test writes no token to preferences, so the balance is requested without a session.
        val balance = WalletRepositoryImpl(remoteSource(UserInfoProvider(app))).getAmenities()
        assertEquals(true, balance is Result.Failure)
    }

    private fun remoteSource(users: UserInfoProvider) = standInRemoteSource(app, api.baseUrl, users)}
