package ir.cyvimex.wallet.withdrawtickets

import app.hosting.remote.HostRoomRepository
import javax.inject.Provider

/** Written (it stands nowhere): the withdraw tickets' view model factory, over the wallet's source. */
class WithdrawTicketsFactoryProvider(private val source: Provider<HostRoomRepository>) : Provider<WithdrawTicketsViewModel.Factory> {
    override fun get(): WithdrawTicketsViewModel.Factory = WithdrawTicketsViewModel.Factory(source.get())
}

/** The same provider under the names that the tickets screen and the wallet screen give it. */
typealias WithdrawTicketsViewModelFactoryProvider = WithdrawTicketsFactoryProvider
typealias ViewModelFactoryProvider = WithdrawTicketsFactoryProvider
