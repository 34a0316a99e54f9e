package ir.cyvimex.roommanagement.late_checkout

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.BaseDialogFragment
import common.Checks
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import di.LanroLioModule
import app.roommanagement.di.LanroLioViewModelProvider
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import di.SharedViewModelProvider
import factory.SharedViewModelFactory
import app.core.appComponent as appComponentOf
import ir.cyvimex.roommanagement.SharedViewModelFactoryImpl
import app.theme.AppTheme
import lanrolio.ChangeLanroLioViewModel
import viewmodel.ViewModelSwitchingProvider
import views.ViewLayouts

class ChangeLanroLioDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreate, so reading it earlier throws.
     */
    lateinit var viewModelLazy: Lazy<ChangeLanroLioViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the view model's dependencies from the app component
        val appComponent = appComponentOf(requireContext())
        val module = LanroLioModule(this)
        val repositoryProvider = RepositorySwitchingProvider(appComponent, 0)
        val modelProvider = ModelSwitchingProvider(appComponent, 0)
        val sharedFactory = SharedViewModelFactory(repositoryProvider, modelProvider)
        val sharedFactoryProvider = InstanceFactory.create(SharedViewModelFactoryImpl(sharedFactory))
        val sharedViewModelProvider = SharedViewModelProvider(module, sharedFactoryProvider)
        val roomManagementViewModelProvider = RoomManagementViewModelProvider(module, sharedViewModelProvider)
        val viewModelProvider = ViewModelSwitchingProvider(roomManagementViewModelProvider, 0)
        // DoubleCheck.lazy builds the view model on the first get() and returns that same instance
        // afterwards; the actions read it through viewModelLazy.
        viewModelLazy = DoubleCheck.lazy(LanroLioViewModelProvider(module, viewModelProvider, 0))
        Checks.checkNotNull(appComponent.tracker())
        Analytics.logEvent("open set late checkout dialog", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(inflater.context)
        // Match parent in both directions
        ViewLayouts.setSize(-1, -1, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties disposal to the view tree's lifecycle, so the composition is released when the
            // dialog's view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null, false, false, false, false, false) {
                    LanroLioContent(this@ChangeLanroLioDialog)
                }
            }
        }
    }
}
