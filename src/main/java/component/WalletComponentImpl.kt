package component

import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): the wallet screens' component, over the app's: it hands out the wallet's source. */
class WalletComponentImpl(private val appComponent: AppComponent) {
    fun walletSource(): HostRoomRepository = appComponent.getEventTracker()
}
