/*
 * Hosts the wallet flow as Compose content inside a fragment. onCreate builds the WalletComponent
 * from the app component, takes the view-model factory from it and creates the WalletViewModel in
 * the fragment's store. onCreateView returns an empty full-size ComposeView, and onViewCreated
 * fills it with WalletNavHost under the app colors and a right-to-left layout direction.
 * daggerComponent is lateinit, so the content can only be set after onCreate has run.
 */
package ir.cyvimex.wallet_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.card.screen.WalletViewModel
import app.ui.BaseFragment
import dagger.internal.Preconditions
import app.core.appComponent
import navhost.WalletNavHost
import app.theme.ThemeLocals.provideColors
import wallet.WalletComponent

class WalletV2Fragment : BaseFragment() {
    lateinit var daggerComponent: WalletComponent
    lateinit var viewModelFactory: WalletViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponent(requireContext())
        daggerComponent = WalletComponent(appComponent)
        viewModelFactory = daggerComponent.viewModelFactoryProvider.get()
        // Dagger's precondition check throws at once if the app component returns no navigator.
        Preconditions.checkNotNullFromComponent(appComponent.getNavigator())
        // The result is discarded; the call only makes sure a WalletViewModel built by the Dagger
        // factory exists in this fragment's ViewModelStore, so later lookups on the same store get
        // this instance.
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[WalletViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.context.let {
            ComposeView(it)
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, not merely until
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                provideColors {
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Rtl
                    ) {
                        // Up from the wallet's own screens goes through the fragment's navigation
                        // controller, which is separate from the Compose NavController passed
                        // here.
                        WalletNavHost(
                            navHostController = rememberNavController(),
                            daggerComponent = daggerComponent,
                            navigateUp = { this@WalletV2Fragment.findNavController().navigateUp() },
                        )
                    }
                }
            }
        }
    }
}
