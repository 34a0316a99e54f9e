package wallet

import app.card.screen.WalletViewModel
import app.di3.AppComponent
import javax.inject.Provider

/**
 * The wallet screens' graph: the wallet's view model factory, whose view model reads the wallet
 * repository that the app component holds.
 */
class WalletComponent(private val appComponent: AppComponent) {
    val viewModelFactoryProvider: Provider<WalletViewModel.Factory> = Provider {
        WalletViewModel.Factory { WalletViewModel(appComponent.getDispatcherProvider()) }
    }
}
