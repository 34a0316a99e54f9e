package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import auth.api.AuthApi
import auth.v2.AuthV2ViewModel
import auth.v2.repository.AuthV2RepositoryImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ir.cyvimex.authentication.AuthenticationFragment
import ir.cyvimex.authentication.resetpassword.ResetCode2Fragment
import ir.cyvimex.authentication.resetpassword.ResetCodeFragment
import ir.cyvimex.authentication.resetpassword.ResetPassword2Fragment
import ir.cyvimex.authentication.resetpassword.ResetPasswordFragment
import viewmodel.AuthConfig
import viewmodel.AuthViewModel
import image.url.ImageUrlProvider

/**
 * The sign-in flow's component, on top of the app's. AuthV2Fragment builds it in onCreate and
 * hands it on to the flow's navigation graph; the older view-based flow's steps build it too.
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

    /**
     * The view-based flow's view model: one for the flow, kept in the store of its host
     * (AuthenticationFragment) when a step sits in it, else in the step's own.
     */
    val authViewModelProvider: javax.inject.Provider<AuthViewModel> = javax.inject.Provider {
        val owner = generateSequence(authModule.fragment) { it.parentFragment }
            .firstOrNull { it is AuthenticationFragment } ?: authModule.fragment
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthViewModel(
                authRepository(), app.getCacheStore(),
                AuthConfig(owner.arguments?.getBoolean(AuthConfig.USE_GRAPH2) ?: false),
            ) as T
        })[AuthViewModel::class.java]
    }

    /** What the view-based flow's steps take from the app. */
    val appComponent = AuthAppComponent(app)

    fun inject(fragment: ResetPasswordFragment) { fragment.viewModelProvider = DoubleCheck.lazy(authViewModelProvider) }
    fun inject(fragment: ResetPassword2Fragment) { fragment.viewModelProvider = DoubleCheck.lazy(authViewModelProvider) }
    fun inject(fragment: ResetCodeFragment) { fragment.viewModelProvider = DoubleCheck.lazy(authViewModelProvider) }
    fun inject(fragment: ResetCode2Fragment) { fragment.viewModelProvider = DoubleCheck.lazy(authViewModelProvider) }

    /** The sign-in API's repository, a new one on each call (as auth.v2.repository.ProviderFactory builds it). */
    fun authRepository(): AuthV2RepositoryImpl = AuthV2RepositoryImpl(
        app.getRetrofit().create(AuthApi::class.java), app.getCacheStore(), ImageUrlProvider(app.getAuthStore())
    )
}
