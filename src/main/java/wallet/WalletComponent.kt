package wallet

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.card.screen.WalletViewModel
import app.ui.composables.GiftTransactionsViewModel
import app.di.AppContainer
import app.di3.AppComponent
import javax.inject.Provider

/**
 * The wallet screens' graph: the wallet's view model factory, whose view model reads the wallet
 * repository that the app component holds.
 */
class WalletComponent(private val appComponent: AppComponent) : AppContainer {
    override val component: AppComponent get() = appComponent

    val viewModelFactoryProvider: Provider<WalletViewModel.Factory> = Provider {
        WalletViewModel.Factory { WalletViewModel(appComponent.getDispatcherProvider()) }
    }

    /** The gift card's transactions ("gift"), over the same wallet repository. */
    val giftTransactionsViewModelFactory = viewModelFactory {
        initializer { GiftTransactionsViewModel(appComponent.getDispatcherProvider()) }
    }
}
