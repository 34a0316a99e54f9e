package startup

import app.data.source.PageLocalSource
import app.network.UserInfoProvider
import app.repository2.SessionStore
import dagger.internal.Provider
import ir.cyvimex.splash.SplashViewModel

/** Builds a splash view model from the user info, session store and remote source providers. */
class SplashViewModelProvider(
    private val userInfoProvider: Provider<*>,
    private val preferencesRepository: Provider<*>,
    private val remoteSource: Provider<*>,
) : Provider<SplashViewModel> {
    override fun get(): SplashViewModel = SplashViewModel(
        userInfoProvider.get() as UserInfoProvider,
        preferencesRepository.get() as SessionStore,
        remoteSource.get() as PageLocalSource,
    )
}
