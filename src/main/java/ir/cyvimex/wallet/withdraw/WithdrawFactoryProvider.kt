package ir.cyvimex.wallet.withdraw

import app.hosting.remote.HostRoomRepository
import javax.inject.Provider

/** Written (it stands nowhere): the withdraw form's view model factory, over the wallet's source. */
class WithdrawFactoryProvider(private val source: Provider<HostRoomRepository>) : Provider<DepositViewModel.ViewModelFactory> {
    override fun get(): DepositViewModel.ViewModelFactory = DepositViewModel.ViewModelFactory(source.get())
}

/** The same provider under the names that the tickets screen and the wallet screen give it. */
typealias WithdrawViewModelFactoryProvider = WithdrawFactoryProvider
typealias ViewModelFactoryProvider = WithdrawFactoryProvider
