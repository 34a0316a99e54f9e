package ir.cyvimex.bankaccount

import accounts.ViewModelProviderLambda
import app.di3.AppComponent
import app.provider.ValueProvider

/**
 * BankAccountFragment's component (no Dagger code generation in this build): it fills the
 * fragment's view-model factory, tracker and options from the app component.
 */
class DaggerBankAccountComponent private constructor(private val appComponent: AppComponent) {

    fun inject(fragment: BankAccountFragment) {
        fragment.viewModelFactory = BankAccountViewModel.ViewModelFactory(ViewModelProviderLambda(ValueProvider(appComponent, 0), 0))
        fragment.tracker = appComponent.getConfig()
        fragment.appOptionsProvider = appComponent.getAuthStore()
    }

    /** The older Java new account form's view model factory (`addaccount`). */
    @JvmField
    val viewModelFactoryProvider: javax.inject.Provider<app.core.bankaccount.NewAccountViewModel.ViewModelFactory> =
        javax.inject.Provider { app.core.bankaccount.NewAccountViewModel.ViewModelFactory(appComponent.getDispatcherProvider()) }

    /** How the older Java form builds the component. */
    class Builder {
        @JvmField
        var appComponent: AppComponent? = null

        fun build(): DaggerBankAccountComponent = DaggerBankAccountComponent(checkNotNull(appComponent))
    }

    class Factory {
        fun create(appComponent: AppComponent): DaggerBankAccountComponent = DaggerBankAccountComponent(appComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
