package ir.cyvimex.wallet

import app.hosting.remote.HostRoomRepository
import javax.inject.Provider

/** Written (it stands nowhere): the wallet screen's view model factory, over the wallet's source. */
class WalletFactoryProvider(private val source: Provider<HostRoomRepository>) : Provider<DepositViewModel.ViewModelFactory> {
    override fun get(): DepositViewModel.ViewModelFactory = DepositViewModel.ViewModelFactory(source.get())
}

/** The same provider under the names that the tickets screen and the wallet screen give it. */
typealias WalletViewModelFactoryProvider = WalletFactoryProvider
typealias ViewModelFactoryProvider = WalletFactoryProvider
