package di

import app.hosting.remote.HostRoomRepository
import component.WalletComponentImpl
import javax.inject.Provider

/**
 * Written (it stands nowhere): the wallet component's provider; [id] names the wallet screen's
 * binding that asks (23 deposit, 26 wallet and withdraw, 27 withdraw tickets), and each of them takes
 * the wallet's source.
 */
class RepositoryProvider(private val component: WalletComponentImpl, val id: Int) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = component.walletSource()
}
