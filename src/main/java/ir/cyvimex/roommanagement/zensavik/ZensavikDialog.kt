/*
 * Hosts the instant-booking dialog as a fragment whose UI is written in Compose. onCreate wires
 * providers by hand from the app component into a lazily resolved InstantBookingViewModel, then
 * logs an open event. onCreateView returns an empty full-size ComposeView, and onViewCreated fills
 * it with DialogContent inside AppTheme. DialogContent, ConfirmAction and DismissAction all reach
 * the view model through viewModelLazy, so onCreate must have run before any of them.
 */
package ir.cyvimex.roommanagement.zensavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.BaseDialogFragment
import app.core.appComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.InstantBookingViewModelProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import ir.cyvimex.roommanagement.RoomManagementViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import app.session.SessionDeps
import app.theme.AppTheme
import zensavik.InstantBookingProvider
import zensavik.InstantBookingViewModel

class ZensavikDialog : BaseDialogFragment() {

    /**
     * Set in onCreate, and reading it earlier throws because it is lateinit. With
     * DoubleCheck.lazy, the first get() creates the view model and later calls return that same
     * instance.
     */
    internal lateinit var viewModelLazy: Lazy<InstantBookingViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the dependency graph by hand and keeps the view model lazily.
        val appComponent = appComponent(requireContext())
        val holder = SavedStateHolder(this)
        val dependencyProvider = ModelSwitchingProvider(appComponent, 0)
        val repositoryProvider = RepositorySwitchingProvider(appComponent, 0)
        val sessionDeps = SessionDeps(dependencyProvider, repositoryProvider)
        val stateProvider = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(sessionDeps))
        val factoryProvider = RoomManagementFactoryProvider(holder, stateProvider)
        val roomManagementProvider = RoomManagementViewModelProvider(holder, factoryProvider)
        val viewModelCreator = InstantBookingProvider(roomManagementProvider)
        // Nothing is built here; the view model is first created when DialogContent calls get()
        // during composition.
        viewModelLazy = DoubleCheck.lazy<InstantBookingViewModel>(@Suppress("UNCHECKED_CAST") (InstantBookingViewModelProvider(holder, viewModelCreator, 0) as Provider<InstantBookingViewModel>))
        // checkNotNullFromComponent throws if getConfig returns null, so the open event is then
        // not tracked.
        val eventLogger = Preconditions.checkNotNullFromComponent(appComponent.getConfig())
        eventLogger.track("open zensavik dialog", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Releases the composition when the view tree's lifecycle is destroyed, that is, with
            // the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The fragment itself is passed so the content can reach viewModelLazy and
                    // call dismiss.
                    DialogContent(this@ZensavikDialog)
                }
            }
        }
    }
}
