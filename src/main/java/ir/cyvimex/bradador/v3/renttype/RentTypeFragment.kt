/*
 * Runs the rent type registration step as a Compose screen inside a fragment. onCreate builds a
 * screen-level component on the application component and takes the view model factory, the step
 * manager and the view model from it, so all three exist before any view is made. onCreateView
 * returns an empty full-size ComposeView, and onViewCreated fills it with RentTypeContent and
 * watches the view model's uiState. An error event shows a toast, while a success event may show
 * an "updated" toast and then moves on through the step navigation.
 */
package ir.cyvimex.bradador.v3.renttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import registrationdi.RoomRegistrationComponent as FragmentComponent
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.ViewModelFactory
import toasts.show
import toasts.toast
import app.core.appComponent as findAppComponent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import renttypeviewmodel.RentTypeViewModel
import registration.StepManager
import stepnavigation.navigateToNextStep as navigateToTheResultForFragment
import app.theme.AppTheme
import viewutils.applyLayoutSize

class RentTypeFragment : BaseFragment() {

    /**
     * Set only in onCreate; reading this or the two fields below any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: RentTypeViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = findAppComponent(requireActivity())
        // Screen-level component built on top of the application component
        val component = FragmentComponent(FragmentModule(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Keyed to this fragment's own viewModelStore, so the same instance comes back across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[RentTypeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(layoutInflater.context).apply {
            applyLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast holds only because onCreateView always returns a ComposeView.
        val composeView = (view as ComposeView)
        // The composition is released when the fragment's view tree lifecycle is destroyed, not
        // when the view detaches from the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                RentTypeContent(this@RentTypeFragment)
            }
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed; a
        // state whose events are both null does nothing here.
        viewModel.uiState.onEach { state ->
            state.errorEvent?.observe {
                toast(it, false)
            }

            state.successEvent?.observe {
                // Here the toast is shown before navigation starts.
                if (state.showToast) {
                    val message = getString(R.string.msg_updated_with_title, getString(R.string.title_rent_type))
                    show(message)
                }

                with(findNavController()) {
                    navigateToTheResultForFragment(stepManager, this)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
