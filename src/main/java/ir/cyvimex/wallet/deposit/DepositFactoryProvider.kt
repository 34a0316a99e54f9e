package ir.cyvimex.wallet.deposit

import app.hosting.remote.HostRoomRepository
import javax.inject.Provider

/**
 * Written (it stands nowhere): the deposit's view model factory provider, which each wallet screen builds
 * beside its own, over the wallet's source.
 */
class DepositFactoryProvider(private val source: Provider<HostRoomRepository>) : Provider<DepositViewModel.Factory> {
    override fun get(): DepositViewModel.Factory = DepositViewModel.Factory(source.get())
}

/** The same provider under the names that the tickets screen and the wallet screen give it. */
typealias DepositViewModelFactoryProvider = DepositFactoryProvider
typealias ViewModelFactoryProvider = DepositFactoryProvider
typealias DepositProvider = DepositFactoryProvider
