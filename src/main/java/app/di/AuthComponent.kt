package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import auth.api.AuthApi
import auth.v2.AuthV2ViewModel
import auth.v2.repository.AuthV2RepositoryImpl
import dagger.internal.Provider
import image.url.ImageUrlProvider

/**
 * The sign-in flow's component, on top of the app's. AuthV2Fragment builds it in onCreate and
 * hands it on to the flow's navigation graph.
 */
class AuthComponent(private val authModule: AuthModule, val app: AppComponent) : ComponentHolder {

    private val authV2ViewModelFactory = object : AuthV2ViewModel.Factory {
        override fun create(loginArg: app.deeplink.Arg): AuthV2ViewModel =
            AuthV2ViewModel(loginArg, app.getNavigator(), app.getCacheStore())
    }

    /** The flow's view model, kept in the hosting fragment's store. */
    val viewModelFactory: Provider<AuthV2ViewModel> = Provider {
        ViewModelProvider(authModule.fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                authV2ViewModelFactory.create(authModule.loginArg()) as T
        })[AuthV2ViewModel::class.java]
    }

    /** The sign-in API's repository, a new one on each call (as auth.v2.repository.ProviderFactory builds it). */
    fun authRepository(): AuthV2RepositoryImpl = AuthV2RepositoryImpl(
        app.getRetrofit().create(AuthApi::class.java), app.getCacheStore(), ImageUrlProvider(app.getAuthStore())
    )
}
