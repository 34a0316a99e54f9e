/*
 * Hosts the rules step of registration as a Compose screen inside a fragment. onCreate builds the
 * registration component from this fragment and the app component, takes the view-model factory
 * and step manager from it, and resolves the RulesViewModel. onViewCreated fills the empty
 * ComposeView with the themed RulesScreen and collects the view model's state. A network error in
 * the state becomes a toast, and a saved result moves on to the next registration step. The screen
 * asks for confirmation through showConfirmDialog, which hands its callback to a ConfirmDialog.
 */
package ir.cyvimex.bradador.v3.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.appComponent
import base.BaseFragment
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import registrationdi.RoomRegistrationModule as RegistrationModule
import registrationdi.ViewModelFactory
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toasts.showMessage
import toasts.toast
import registration.ConfirmDialog
import registration.StepManager
import torvidex.RulesViewModel
import stepnavigation.navigateToNextStep as gotoNext
import app.theme.AppTheme

class RulesFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: RulesViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new component is built each time onCreate runs, and the module receives this fragment.
        val component = RegistrationComponent(RegistrationModule(this), appComponent(requireContext()))
        component.analyticsTracker()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Keyed on this fragment's viewModelStore, so the same instance is returned for as long as
        // the fragment's store lives; the factory must already be assigned, which the order above
        // ensures.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[RulesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view starts empty; onViewCreated casts it back to ComposeView, so this method must
        // keep returning a ComposeView.
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view rather than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RulesScreen(
                        viewModel = this@RulesFragment.viewModel,
                        onShowConfirmDialog = this@RulesFragment::showConfirmDialog,
                    )
                }
            }
        }
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and begins again with each new view; findNavController and getString in the
        // handler therefore run only while a view exists.
        viewModel.state
            .onEach { state ->
                state.networkError?.consume(this::toast)
                state.saved?.consume {
                    val navController = findNavController()
                    gotoNext(navController, stepManager, navController)
                    // The message is shown after navigation has been started, with the house rules
                    // dialog title inserted into the formatted string.
                    if (state.requireConfirmation) {
                        showMessage(getString(R.string.rulesV3_toast_perhaonTitle, getString(R.string.dialog_house_rules_title)))
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The screen calls this through a function reference; onConfirm is set as a property on the
     * dialog instance rather than passed through its arguments, and the dialog is shown in
     * childFragmentManager with no tag.
     */
    fun showConfirmDialog(title: String, message: String?, onConfirm: (Boolean) -> Unit) {
        val confirmText = getString(R.string.btn_delete)
        ConfirmDialog().apply {
            // The title, optional message and button text are packed into an Args value stored
            // under "ARG_KEY".
            arguments = bundleOf(
                "ARG_KEY" to ConfirmDialog.Args(
                    title, message,
                    confirmText
                )
            )
            this.onConfirm = onConfirm
        }
            .show(childFragmentManager, null)
    }
}
