/*
 * Hosts the late checkout dialog as a Compose screen. onCreate builds the view model's provider
 * chain by hand from the app component, stores it as a lazy and tracks the open event.
 * onCreateView returns an empty full-size ComposeView, and onViewCreated fills it with the themed
 * content. ApplyLateCheckoutAction reads viewModelLazy, so onCreate must have run before that
 * action is invoked.
 */
package ir.cyvimex.roommanagement.late_checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.BaseDialogFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.roommanagement.di.LateCheckoutViewModelProvider
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import app.session.SessionDeps
import app.core.appComponent as appComponentOf
import ir.cyvimex.roommanagement.RoomManagementViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import app.theme.AppTheme
import auth.v2.applyLayout
import lanrolio.ChangeLateCheckoutProvider
import lanrolio.ChangeLateCheckoutViewModel

class ChangeLanroLioDialog : BaseDialogFragment() {
    /**
     * Set only in onCreate, and reading it earlier throws because it is lateinit. DoubleCheck
     * creates the view model once, on the first get.
     */
    internal lateinit var viewModelLazy: Lazy<ChangeLateCheckoutViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the view model's dependencies from the app component
        val appComponent = appComponentOf(requireContext())
        // This holder wraps the fragment and is passed to the three providers below that take it.
        val module = SavedStateHolder(this)
        val repositoryProvider = RepositorySwitchingProvider(appComponent, 0)
        val modelProvider = ModelSwitchingProvider(appComponent, 0)
        val sharedFactory = SessionDeps(modelProvider, repositoryProvider)
        val sharedFactoryProvider = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(sharedFactory))
        val sharedViewModelProvider = RoomManagementFactoryProvider(module, sharedFactoryProvider)
        val roomManagementViewModelProvider = RoomManagementViewModelProvider(module, sharedViewModelProvider)
        val viewModelProvider = ChangeLateCheckoutProvider(roomManagementViewModelProvider)
        // The chain goes from the shared factory to the room management view model, then to the
        // late checkout provider. The cast narrows the provider type for DoubleCheck.
        viewModelLazy = DoubleCheck.lazy<ChangeLateCheckoutViewModel>(@Suppress("UNCHECKED_CAST") (LateCheckoutViewModelProvider(module, viewModelProvider, 0) as Provider<ChangeLateCheckoutViewModel>))
        // The config must not be null: checkNotNullFromComponent throws before anything is
        // tracked.
        val tracker = Preconditions.checkNotNullFromComponent(appComponent.getConfig())
        tracker.track("open set late checkout dialog", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(inflater.context)
        // Match parent in both directions
        applyLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // The composition is released when the view tree lifecycle is destroyed, not when the
            // ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(content = LateCheckoutContent(this@ChangeLanroLioDialog))
            }
        }
    }
}
