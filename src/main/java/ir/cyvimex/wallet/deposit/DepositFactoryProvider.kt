package ir.cyvimex.wallet.deposit

import app.hosting.remote.HostRoomRepository
import javax.inject.Provider

/**
 * Written (it stands nowhere): the deposit's view model factory provider, which each wallet screen builds
 * beside its own. That view model is not in the build yet, so this hands on the wallet's source
 * that its factory takes.
 */
class DepositFactoryProvider(private val source: Provider<HostRoomRepository>) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = source.get()
}

/** The same provider under the names that the tickets screen and the wallet screen give it. */
typealias DepositViewModelFactoryProvider = DepositFactoryProvider
typealias ViewModelFactoryProvider = DepositFactoryProvider
