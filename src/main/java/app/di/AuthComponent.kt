package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import auth.v2.AuthV2ViewModel
import dagger.internal.Provider

/**
 * The sign-in flow's component, on top of the app's. AuthV2Fragment builds it in onCreate and
 * hands it on to the flow's navigation graph.
 */
class AuthComponent(private val authModule: AuthModule, val app: AppComponent) {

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
}
