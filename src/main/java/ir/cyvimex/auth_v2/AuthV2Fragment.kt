/*
 * Hosts a Compose authentication flow inside a fragment. onCreate builds an AuthComponent from
 * this fragment and the app component, wraps its view model factory in a memoizing provider, and
 * takes the user-info provider from the app component's navigator. onCreateView returns a
 * full-size ComposeView. onViewCreated fills it with a right-to-left themed Scaffold whose nav
 * graph comes from AuthNavigation. When the callback passed to that graph runs, the fragment
 * either navigates up, sends a guest to the host auth URI, or asks the view model to update a
 * host's role.
 */
package ir.cyvimex.auth_v2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.auth.navigation.AuthNavigation
import app.di.AuthComponent
import app.di.AuthModule
import app.di.parentAppComponent
import app.flowstate.collectAsStateWithLifecycle
import app.model.UserType
import app.network.UserInfoProvider
import app.theme.AppTheme
import app.ui.BaseFragment
import auth.v2.AuthV2ViewModel
import auth.v2.applyLayout
import dagger.internal.DoubleCheck
import javax.inject.Provider
import ir.cyvimex.app.R
import navigation2.buildNavOptions
import navigation2.navigateToUri
import kotlinx.coroutines.launch

class AuthV2Fragment : BaseFragment() {

    private lateinit var daggerComponent: AuthComponent

    private lateinit var viewModelLazy: Provider<AuthV2ViewModel>

    private lateinit var userInfoProvider: UserInfoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parentAppComponent = requireContext().parentAppComponent
        // The component is kept in a field because the nav graph built in onViewCreated receives
        // it as well.
        daggerComponent = AuthComponent(AuthModule(this), parentAppComponent)

        // DoubleCheck memoizes the provider, so every viewModelLazy.get() in the composition and
        // in the callbacks returns the same AuthV2ViewModel for this fragment instance. It is not
        // stored in a ViewModelStore, so a recreated fragment builds a new one.
        viewModelLazy = DoubleCheck.provider<Provider<AuthV2ViewModel>, AuthV2ViewModel>(daggerComponent.viewModelFactory)

        userInfoProvider = parentAppComponent.getNavigator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        applyLayout(
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.MATCH_PARENT,
            view = composeView
        )
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view as ComposeView
        // The composition is disposed when the fragment's view lifecycle is destroyed, rather than
        // when the view is detached from its window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            AppTheme {
                // Forces right-to-left layout for the whole flow, whatever the device locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    val navController = rememberNavController()
                    Scaffold(scaffoldState = rememberScaffoldState()) { paddingValues ->
                        Box(modifier = Modifier.padding(paddingValues))
                        {
                            // Thanks to the memoized provider, calling get on every recomposition
                            // returns the same instance rather than creating a new view model.
                            val viewModel = viewModelLazy.get()
                            val state by viewModel.state.collectAsStateWithLifecycle()
                            // The callback below captures internalLogin and logo from the state
                            // collected in the recomposition that built it.
                            val internalLogin = state.internalLogin
                            val logo = state.loginFlowImageUrl

                            AuthNavigation.buildNavGraph(
                                navController = navController,
                                daggerComponent = daggerComponent,
                                imageUrl = logo
                            ) {
                                if (internalLogin != null) {
                                    // This uses the fragment's own NavController, not the Compose
                                    // navController, so it leaves the auth screen entirely.
                                    findNavController().navigateUp()
                                } else {
                                    // The role is read when the callback runs, not when the
                                    // composition is built.
                                    when (userInfoProvider.getRole()) {
                                        UserType.Guest -> {
                                            loginAsHost(findNavController())
                                        }

                                        UserType.Host -> {
                                            val authViewModel = viewModelLazy.get()
                                            // The role update runs in the view model's coroutine
                                            // scope, so leaving the composition does not cancel
                                            // it.
                                            authViewModel.viewModelScope.launch {
                                                authViewModel.updateRole()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates to the host auth deep link from the string resource and pops the back stack up to
     * and including homeHostFragment, so Back does not return to that destination.
     */
    private fun loginAsHost(navController: NavController) {
        navController.navigateToUri(
            Uri.parse(getString(R.string.host_auth_uri)),
            buildNavOptions { popUpTo(R.id.homeHostFragment) { inclusive = true } }
        )
    }
}
