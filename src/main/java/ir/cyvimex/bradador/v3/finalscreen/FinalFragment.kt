/*
 * Hosts the final registration step as a Compose screen inside a fragment. onCreate builds the
 * registration dependency graph from the activity's app component and gets a
 * RoomRegistrationViewModel through RoomRegistrationViewModelProvider. onCreateView returns an
 * empty full-size ComposeView, and onViewCreated fills it with FinalScreen bound to that view
 * model.
 */
package ir.cyvimex.bradador.v3.finalscreen

import base.BaseFragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import registration.RoomRegistrationViewModel
import app.core.appComponent as appComponentOf
import registrationdi.FragmentDependencyProvider as ViewModelOwnerProvider
import app.theme.AppTheme
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.RoomRegistrationViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class FinalFragment : BaseFragment() {

    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException;
     * onViewCreated is safe to read it because onCreate always runs first.
     */
    lateinit var viewModel: RoomRegistrationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponentOf(requireActivity())
        val module = RoomRegistrationModule(this)
        val component = RoomRegistrationComponent(module, appComponent)
        viewModel = RoomRegistrationViewModelProvider.provide(
            module,
            ViewModelOwnerProvider.provide(module),
            component.viewModelFactory()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the context of the fragment's layoutInflater is used. The screen is built in code,
        // and no layout is inflated.
        val context = layoutInflater.context
        return ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds only because onCreateView returns a ComposeView. Returning any other view
        // type there would make this line throw ClassCastException.
        val composeView = view as ComposeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                FinalScreen(viewModel = viewModel)
            }
        }
    }
}
