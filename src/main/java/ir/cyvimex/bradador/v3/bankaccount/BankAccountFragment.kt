/*
 * Shows BankAccountScreen for a registration step and reacts to the BankAccountViewModel's state:
 * errors become toasts, and completion moves navigation to the next step. onCreate builds the
 * RegistrationComponent once and takes both the ViewModel factory and the StepManager from it. It
 * then gets the ViewModel from the fragment's ViewModelStore under the default key. onViewCreated
 * sets the Compose content and collects state in the view lifecycle scope, so collection stops
 * when the view is destroyed and starts again with the next view.
 */
package ir.cyvimex.bradador.v3.bankaccount

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.appComponent as findAppComponent
import bank.BankAccountViewModel
import base.BaseFragment
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import registrationdi.ViewModelFactory
import toasts.toast
import ir.cyvimex.app.R
import stepnavigation.navigateToNextStep
import registration.StepManager
import app.theme.AppTheme
import viewutils.applyLayoutSize as setLayoutSize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BankAccountFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: BankAccountViewModel
    /**
     * Set in onCreate from the same component as the factory. In this file it is used only when
     * the completed value is handled.
     */
    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = findAppComponent(requireContext())
        val subComponent = FragmentModule(this)
        val component = RegistrationComponent(subComponent, appComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        viewModel = androidx.lifecycle.ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).let { provider ->
            // Same key that ViewModelProvider uses by default
            val modelClass = BankAccountViewModel::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            AppTheme {
                BankAccountScreen(viewModel)
            }
        }

        // Each emitted state is checked for an error and a completed value, and each is handled
        // through a block. The completed block shows a first-time toast when isFirstTime is set,
        // then navigates.
        viewModel.state
            .onEach { state ->
                state.error?.handle { toast(it, false) }
                state.completed?.handle {
                    if (state.isFirstTime) {
                        // The format string receives the text of bank_account_message_4 as its
                        // argument.
                        val message = getString(
                            R.string.bank_account_made_for_first_time,
                            getString(R.string.bank_account_message_4)
                        )
                        toast(message)
                    }
                    val navController = findNavController()
                    navigateToNextStep(navController, stepManager, navController)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
