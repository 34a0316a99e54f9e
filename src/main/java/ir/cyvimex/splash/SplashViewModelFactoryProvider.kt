package ir.cyvimex.splash

import androidx.lifecycle.ViewModelProvider
import dagger.internal.Provider
import startup.SplashViewModelProvider

/** Gives the splash view model's factory, built on the view model provider. */
class SplashViewModelFactoryProvider(
    private val viewModelProvider: SplashViewModelProvider,
) : Provider<ViewModelProvider.Factory> {
    override fun get(): ViewModelProvider.Factory = SplashViewModel.ViewModelFactory(viewModelProvider)
}
